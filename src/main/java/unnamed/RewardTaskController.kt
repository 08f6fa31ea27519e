/*
 * Routes the completion of a rewarded task to the part of the app that pays it out. A caller sets
 * the task data with setTaskInfo, may attach a RewardView, and then calls onRewardCallback with a
 * numeric callback code. Most codes post a matching EventBus event, while 2000 runs a
 * gold-doubling request that reports back through the RewardView. getModuleTitle maps the same
 * codes, plus a sub code, to a display label, and every callback ends by recording an analytics
 * event.
 */
package unnamed

import android.app.Activity
import android.util.Log
import com.garrilix.common.app.JlApp
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.event.AdEventCodes
import com.garrilix.common.event.ContinueEvent
import com.garrilix.common.event.FreeEnergyRewardEvent
import com.garrilix.common.event.FreeStrengthEvent
import com.garrilix.common.event.NewUserDoubleEvent
import com.garrilix.common.event.NewUserRedPacketEvent
import com.garrilix.common.event.NewUserSignInEvent
import com.garrilix.common.event.PopupTaskRewardEvent
import com.garrilix.common.event.PostRewardEvent
import com.garrilix.common.event.SignInRewardEvent
import com.garrilix.common.event.StrengthPopupRewardEvent
import com.garrilix.common.event.TreeShakeRewardEvent
import com.garrilix.common.event.VideoDoubleEvent
import com.garrilix.common.event.WalletWithdrawEvent
import com.garrilix.common.event.WithdrawApplyEvent
import com.garrilix.common.event.AppExitRedPacketEvent
import org.greenrobot.eventbus.EventBus

/**
 * type is the code that getTitle labels; onRewardCallback takes its own code as a parameter and
 * does not read this field.
 */
class RewardTaskController(val activity: Activity, val type: Int) {
    
    private val TAG = RewardTaskController::class.java.simpleName

    /**
     * Only requestDoubleGold reads this value, sending it along with taskId; it stays "" until
     * setTaskInfo runs.
     */
    private var did = ""

    /**
     * Every use goes through a safe call, so if no callback is attached, the doubling result and
     * any errors are dropped without notice.
     */
    private var callback: RewardView? = null

    /**
     * Set only through setTaskInfo; a null id is stored as "".
     */
    var taskId: String = ""
        private set

    /**
     * Also used as the sub code that getTitle passes to getModuleTitle.
     */
    var position:Int = 0
        private set

    fun setCallback(callback: RewardView?) {
        this.callback = callback
    }

    fun getTitle(): String {
        return getModuleTitle(type, position)
    }


    /**
     * Call this before onRewardCallback with code 2000, because the doubling request reads taskId
     * and did from these fields.
     */
    fun setTaskInfo(newPosition: Int, newTaskId: String?, newDid: String?) {
        position = newPosition
        taskId = newTaskId ?: ""
        did = newDid ?: ""
        Logger2.info(TAG, "Position = $position taskId = $taskId")

    }

    private fun requestDoubleGold() {
        Logger2.log(TAG, "---------- did =$did mTaskId = $taskId");
        // Returns before any network call when ActivityChecker rejects the activity, so neither
        // showReward nor showError fires.
        if (!ActivityChecker.isValid(activity)) return
        val model = AddGoldDoubleModel(object : Callback3<GoldBean?> {
            override fun onError(errMsg: String, code: Int) {
                // Every transport failure shows the same fixed message, whatever errMsg and code
                // contain.
                callback?.showError("网络错误、请稍后重试")
            }

            override fun onSuccess(t: GoldBean?, code: Int) {
                // A null body ends the call with no UI feedback.
                if (t == null) return
                // Only status 200 counts as success; for any other code, the bean's msg goes both
                // to a toast and to showError.
                if (code == 200) {
                    callback?.showReward(t.gold, "double")
                } else {
                    ToastUtils.show(t.msg)
                    callback?.showError(t.msg)
                }
            }
        })
        // The user id is read from UserIdManager at call time rather than stored in this
        // controller.
        model.requestDoubleGold(UserIdManager.getInstance().uid, did, taskId)

    }


    fun getModuleTitle(callBackType: Int, subType: Int): String {
        // This default survives only for code 5000 with WITHDRAW_PAGE or WITHDRAW_PAGE_DEFAULT,
        // whose branch is empty; an unknown code, or an unmatched sub code under 1000 or 5000,
        // yields "".
        var module_type = "提现界面"
        when (callBackType) {
            // Under 1000, only FLIP_CARD has a label; for example, getModuleTitle(1000, any other
            // sub code) returns "".
            1000 -> {
                when (subType) {
                    AdEventCodes.FLIP_CARD -> module_type = "翻牌"
                    else -> module_type = ""
                }
            }

            1005 -> module_type = "答题首页签到"

            1006 -> module_type = "答题首页免费能量"

            1007 -> module_type = "答题申请提现"

            1014 -> module_type = "我的钱包申请提现"

            // 2000 never yields "": NEW_USER_DOUBLE gets its own label, and every other sub code
            // falls back to the generic doubling label.
            2000 -> {
                when (subType) {
                    AdEventCodes.NEW_USER_DOUBLE -> module_type = "新人红包翻倍"
                    else -> module_type = "翻倍"
                }
            }

            4000 -> module_type = "猜成语"

            // 5000 is the only code whose label depends on many sub codes, all taken from
            // AdEventCodes.
            5000 -> {
                when (subType) {
                    AdEventCodes.WITHDRAW_PAGE, AdEventCodes.WITHDRAW_PAGE_DEFAULT -> {
                    }

                    AdEventCodes.MAD_ANSWER_KING -> module_type = "疯狂答题王"

                    AdEventCodes.GUESS_IDIOM_FAST_MONEY -> module_type = "猜成语赚钱快"

                    AdEventCodes.HUNDRED_CASH_DAILY -> module_type = "百元现金天天领"

                    AdEventCodes.RANDOM_WITHDRAW_POPUP -> module_type = "随机提现弹窗"

                    AdEventCodes.WITHDRAW_REWARD_VIDEO_POPUP -> module_type = "提现激励视频任务弹窗"

                    AdEventCodes.WITHDRAW_BANNER -> module_type = "提现界面随机提现banner"

                    AdEventCodes.WITHDRAW_SIGNIN -> module_type = "提现界面随机提现签到"

                    AdEventCodes.THOUSAND_ANSWER_AD_FREE3 -> module_type = "千元闯关答题界面看广告免3关"

                    AdEventCodes.ZERO_THRESHOLD_DOUBLE -> module_type = "零门槛红包翻倍"

                    AdEventCodes.LOTTERY_ENERGY_DOUBLE -> module_type = "抽奖赢道具界面能量翻倍"

                    AdEventCodes.LOTTERY_DRAW_BUTTON -> module_type = "抽奖赢道具界面抽奖按钮"

                    AdEventCodes.THOUSAND_SIGNIN_POPUP -> module_type = "千元闯关答题界面签到弹窗"

                    AdEventCodes.THOUSAND_LEVEL_RED_PACKET -> module_type = "千元闯关答题界面闯关红包"

                    AdEventCodes.CLASSIC_LEVEL_RED_PACKET -> module_type = "经典答题界面闯关红包"

                    AdEventCodes.FAST_WITHDRAW_POPUP -> module_type = "极速提现弹窗"

                    AdEventCodes.ROLE_UPGRADE_HOME -> module_type = "答题首页角色升级"

                    AdEventCodes.THOUSAND_WITHDRAW_PRIVILEGE -> module_type = "千元闯关答题界面提现特权弹窗"

                    AdEventCodes.CLASSIC_ROLE_UPGRADE -> module_type = "经典答题界面角色升级"

                    AdEventCodes.CLASSIC_STRENGTH_POPUP -> module_type = "经典答题界面获取体力弹窗"

                    AdEventCodes.CLASSIC_SPLIT_RED_PACKET -> module_type = "经典答题界面拆红包"

                    AdEventCodes.CLASSIC_WITHDRAW_QUALIFY -> module_type = "经典答题界面抽提现资格"

                    else -> module_type = ""
                }
            }

            // From here down, each code has one fixed label and subType is ignored.
            7000 -> module_type = "流量兑换"

            11000 -> module_type = "新人红包"

            12000 -> module_type = "答题首页摇钱树"

            13000 -> module_type = "答题首页摇一摇"

            14000 -> module_type = "红包雨界面"

            15000 -> module_type = "随机红包任务"

            16000 -> module_type = "刷视频翻倍领取"

            17000 -> module_type = "退出App红包"

            19000 -> module_type = "答题首页弹窗任务"

            20000 -> module_type = "答题首页新人签到"

            21000 -> module_type = "答题首页领免费体力"

            22000 -> module_type = "新人红包翻倍"

            23000 -> module_type = "我的体力值弹窗领免费体力"

            else -> module_type = ""

        }

        // Codes that onRewardCallback handles but this table lacks, such as 8000, 9000, 11001 and
        // 18000, arrive here as "".
        Log.d(TAG, "setModuleType  module_type = " + module_type + " callBackType = " + callBackType)
        return module_type
    }

    /**
     * mPosition and mTaskId are forwarded into the events as given, and extra is not read; the
     * fields set by setTaskInfo are used only by the 2000 branch.
     */
    fun onRewardCallback(callbackType: Int, mPosition: Int, mTaskId: String, extra: String?) {
        // Runs first for every code, before any event is posted.
        JlApp.mApp.setFlag(false)
        Logger2.log(TAG, "setCallback type = $callbackType mPosition = $mPosition")
        //加钱
        when (callbackType) {
            // Each branch below posts one event on the default EventBus; the crediting itself is
            // left to whatever subscribes to it.
            1005 -> {//签到
                EventBus.getDefault().post(SignInRewardEvent(mTaskId, mPosition))
            }
            1006 -> { //免费能量
                EventBus.getDefault().post(
                    FreeEnergyRewardEvent(
                        mTaskId,
                        mPosition
                    )
                )
            }
            1007 -> {
                EventBus.getDefault().post(WithdrawApplyEvent(mTaskId, mPosition))
            }
            1014 -> {
                EventBus.getDefault().post(WalletWithdrawEvent(mTaskId, mPosition))
            }
            // 2000 posts nothing; it starts the server doubling request, whose result arrives
            // asynchronously through the RewardView.
            2000 -> {
                requestDoubleGold()
            }

            4000 -> {//猜成语
                EventBus.getDefault().post(ContinueEvent(ContinueEvent.GUESS_IDIOM, mPosition))
            }

            // 5000 and 7000 reuse ContinueEvent with the raw code as its kind, while 4000 uses the
            // named GUESS_IDIOM constant.
            5000 -> {
                EventBus.getDefault().post(ContinueEvent(5000, mPosition))
            }

            7000 -> {
                EventBus.getDefault().post(ContinueEvent(7000, mPosition))
            }

            8000 -> {
                EventBus.getDefault().post(PostRewardEvent(mPosition))
            }

            9000 -> {
                // 9000 posts an AdEventCodes instance built with the default ad code and an empty
                // last argument, not a dedicated event type.
                EventBus.getDefault().post(AdEventCodes(true, "ad", AdEventCodes.AD_CODE_DEFAULT, ""))
            }

            // 11000 and 11001 post the same event type and differ only in the boolean flag.
            11000 -> {
                EventBus.getDefault().post(NewUserRedPacketEvent(false))
            }

            11001 -> {
                EventBus.getDefault().post(NewUserRedPacketEvent(true))
            }

            // These four codes post the same event, built only from the task id and position; the
            // code itself is not passed on.
            12000, 13000, 14000, 18000 -> {
                EventBus.getDefault().post(TreeShakeRewardEvent(mTaskId, mPosition))
            }

            // Only the position is forwarded; the other two arguments are fixed at 1 and "".
            16000 -> {
                EventBus.getDefault().post(VideoDoubleEvent(mPosition, 1, ""))
            }

            // Carries no task data.
            17000 -> {
                EventBus.getDefault().post(AppExitRedPacketEvent())
            }

            19000 -> {
                EventBus.getDefault().post(PopupTaskRewardEvent(mTaskId, mPosition))
            }

            20000 -> {
                EventBus.getDefault().post(NewUserSignInEvent(mTaskId, mPosition))
            }

            21000 -> {
                EventBus.getDefault().post(FreeStrengthEvent(mTaskId, mPosition))
            }

            22000 -> {
                EventBus.getDefault().post(NewUserDoubleEvent(mTaskId, mPosition))
            }

            23000 -> {
                EventBus.getDefault().post(StrengthPopupRewardEvent(mTaskId, mPosition))
            }
        }
        //激励视频播放完成统计
        Analytics.getInstance().trackEvent(JlApp.mApp,
            "count_reward_video_play_complete",
            if (AdCodeIdUtils.isOldUser()) "old" else "new"
        )

        // The completion analytics above is recorded for every code, including unmatched ones that
        // posted nothing, and is tagged "old" or "new" by AdCodeIdUtils.isOldUser().
        Logger2.log(TAG, "rewardVideoAd Callback")
    }


}
