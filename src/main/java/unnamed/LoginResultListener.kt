package unnamed

/**
 * 一键登录结果回调：成功带 token 与运营商 accessCode，失败为两个空串。
 */
interface LoginResultListener {
    fun onSuccess(token: String, accessCode: String)

    fun onFailure(token: String, msg: String)
}
