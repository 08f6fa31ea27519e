package unnamed

import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter

/**
 * Hands a watched reward ad to its task: a close that follows the reward runs the controller's
 * reward callback; a close without it (or an error) grants nothing.
 */
open class AdListenerAdapter(private val controller: RewardTaskController) : BestInterFullRewardAdPresenter.AdListener {

    private var rewarded = false

    override fun onAdReward(ecpm: Int, eventPosition: String) {
        rewarded = true
    }

    override fun onAdClosed(ecpm: Int, eventPosition: String) {
        if (!rewarded) return
        rewarded = false
        controller.onRewardCallback(controller.type, controller.position, controller.taskId, eventPosition)
    }

    override fun onAdError(code: Int, message: String?) {
        Logger2.log("AdListenerAdapter", "reward ad error code = $code message = $message")
    }
}
