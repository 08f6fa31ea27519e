/*
 * Holds the profile page's user data and logout state as LiveData for the view to observe.
 * fetchUserInfo publishes loading, success or error through NetworkResource, keeping loaded data
 * on screen while it refreshes and after a failed refresh. logout sets exiting while the request
 * runs and reports the outcome in exitResult.
 */
package com.garrilix.tool_cyllk.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.ExitLoginBean
import com.garrilix.common.bean.ToolMineBean
import com.garrilix.common.network.NetworkResource
import com.garrilix.common.network.ResultCallbacks
import com.garrilix.common.network.ToolRequestManager
import com.garrilix.tool_cyllk.R
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.Callback3
import unnamed.ExitLoginCallback

/**
 * 我的
 */
class ToolMineViewModel : BaseViewModel() {
    //用户信息
    val userInfo = MutableLiveData<NetworkResource<ToolMineBean>>()
    //退出登录结果
    val exitResult = MutableLiveData<Boolean?>()
    //退出中
    val exiting = MutableLiveData<Boolean?>()

    fun fetchUserInfo() {
        // Loading shows only when there is no data yet; a refresh keeps the old data visible until
        // the reply.
        if (userInfo.value?.data == null) {
            userInfo.value = NetworkResource.loading(null)
        }
        ToolRequestManager.create(this).mineInfo(ResultCallbacks({
            userInfo.value = NetworkResource.success(it)
        }, {
            // A failed refresh keeps earlier data; the no-network error replaces only an empty
            // state.
            if (userInfo.value?.data == null) {
                userInfo.value = NetworkResource.error("网络连接失败", null, "请检查你的网络", R.drawable.tool_bg_no_network)
            }
        }))
    }

    fun logout() {
        // exiting is reset to false on both outcomes before exitResult is set.
        exiting.value = true
        ExitLoginCallback(object : Callback3<ExitLoginBean> {
            override fun onSuccess(t: ExitLoginBean?, requestId: Int) {
                exiting.value = false
                exitResult.value = true
            }

            override fun onError(msg: String?, requestId: Int) {
                exiting.value = false
                exitResult.value = false
            }
        }).requestExitLogin()
    }
}
