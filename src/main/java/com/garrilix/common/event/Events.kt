package com.garrilix.common.event

/** The WeChat auth code, tagged with the auth request's source ([AdEventCodes.BIND_WX], …). */
class BindWXEvent(val code: String?, val type: String?)

/** A finished reward ad: the controller type and the ad position. */
class ContinueEvent(val type: Int, val position: Int) {
    companion object {
        const val GUESS_IDIOM = 4000
    }
}

class UserVerifyEvent(val isSuccess: Boolean, val position: Int)

class UpdateResultEvent(val hasUpdate: Boolean)

class AppUpdateEvent(private val update: Boolean) {
    fun shouldUpdate(): Boolean = update
}

class NewUserRedPacketEvent(val isDouble: Boolean)

class AnswerBackEvent

class RefreshEvent

class GuideEvent(val isShow: Boolean)

class GuideFinishEvent

class AppExitRedPacketEvent

class WithdrawSuccessEvent

class AdSkipEvent

class AdStatusEvent(val position: Int, val type: Int)

class PostRewardEvent(val position: Int)

class VideoDoubleEvent(val position: Int, val type: Int, val msg: String)

class NotifyRefreshAnswerHomeEvent(val isRefresh: Boolean)

class RewardVideoEvent(val position: Int)

/** The task list's reward ad (type 19000) as the controller posts it. */
typealias AnswerDialogTaskEvent = PopupTaskRewardEvent

/** The new-user sign-in's reward ad (type 20000) as the controller posts it. */
typealias AnswerHomeSignInEvent = NewUserSignInEvent

class SignCalendarRemindEvent(val isOpen: Boolean)

/** Reward-ad results of a task: the task id and the ad position. */
open class TaskRewardEvent(val taskId: String, val position: Int)

class SignInRewardEvent(taskId: String, position: Int) : TaskRewardEvent(taskId, position)
class FreeEnergyRewardEvent(taskId: String, position: Int) : TaskRewardEvent(taskId, position)
class WithdrawApplyEvent(taskId: String, position: Int) : TaskRewardEvent(taskId, position)
class WalletWithdrawEvent(taskId: String, position: Int) : TaskRewardEvent(taskId, position)
class TreeShakeRewardEvent(taskId: String, position: Int) : TaskRewardEvent(taskId, position)
class PopupTaskRewardEvent(taskId: String, position: Int) : TaskRewardEvent(taskId, position)
class NewUserSignInEvent(taskId: String, position: Int) : TaskRewardEvent(taskId, position)
class FreeStrengthEvent(taskId: String, position: Int) : TaskRewardEvent(taskId, position)
class NewUserDoubleEvent(taskId: String, position: Int) : TaskRewardEvent(taskId, position)
class StrengthPopupRewardEvent(taskId: String, position: Int) : TaskRewardEvent(taskId, position)
