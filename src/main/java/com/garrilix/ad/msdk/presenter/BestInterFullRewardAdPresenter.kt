/*
 * Keeps two mediation ads loading, a reward video and an interstitial full-screen ad, in one
 * process-wide instance, and serves show requests from whichever is ready. When neither is ready,
 * showAd stores a single PendingShow and starts loads. The load callbacks then show that request
 * on the first usable arrival, or fail it once both loads have ended with nothing ready. Each
 * close drops the shown ad and starts loading its replacement.
 */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.reward.RewardItem
import com.bytedance.msdk.api.v2.GMAdEcpmInfo
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialFullAd
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialFullAdListener
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialFullAdLoadCallback
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo
import unnamed.AdCodeIdUtils
import unnamed.ClickGuard
import unnamed.Logger2

/**
 * Reward placements. Keeps a reward video and an interstitial/full-screen ad loading and shows the
 * ready one with the better price (the reward video on a tie). The listener hears show, reward and
 * close; a show asked for while nothing is ready is made when the first ad arrives.
 */
class BestInterFullRewardAdPresenter private constructor(private var activity: Activity) {

    /**
     * Every callback has an empty default, so a caller overrides only what it needs; ecpm is the
     * price read when show picks the ad, and eventPosition is the title given to showAd.
     */
    interface AdListener {
        fun onAdShow(ecpm: Int, eventPosition: String) {}
        fun onAdReward(ecpm: Int, eventPosition: String) {}
        fun onAdClosed(ecpm: Int, eventPosition: String) {}
        fun onAdError(code: Int, message: String?) {}
    }

    private class PendingShow(val activity: Activity, val title: String, val listener: AdListener)

    private val tag = "BestInterFullRewardAd"
    private var rewardAd: GMRewardAd? = null
    private var interFullAd: GMInterstitialFullAd? = null
    private var rewardLoading = false
    private var interFullLoading = false
    private var pending: PendingShow? = null

    companion object {
        private var instance: BestInterFullRewardAdPresenter? = null

        /**
         * The first caller's activity is kept until showAd replaces it; later getInstance
         * arguments are ignored.
         */
        @JvmStatic
        fun getInstance(activity: Activity): BestInterFullRewardAdPresenter =
            instance ?: BestInterFullRewardAdPresenter(activity).also { instance = it }
    }

    fun isReady(): Boolean = rewardReady() || interFullReady()

    /** A reward video counts for an hour after it loaded. */
    private fun rewardReady() = rewardAd?.isReady() == true && ClickGuard.isRewardVideoCacheValid()

    private fun interFullReady() = interFullAd?.isReady() == true

    /** Starts loading whichever of the two ads is neither ready nor loading. */
    fun loadAd() {
        // The loading flags stop a second load of the same kind while one is in flight, and an ad
        // that is already ready is not replaced here.
        if (!rewardReady() && !rewardLoading) loadRewardAd()
        if (!interFullReady() && !interFullLoading) loadInterFullAd()
    }

    fun showAd(activity: Activity, title: String, listener: AdListener) {
        this.activity = activity
        if (isReady()) {
            show(activity, title, listener)
        } else {
            // Only one waiting request is kept: a second showAd before any ad arrives overwrites
            // the first, whose listener then hears nothing.
            pending = PendingShow(activity, title, listener)
            loadAd()
        }
    }

    private fun loadRewardAd() {
        rewardLoading = true
        // Built with the activity last passed to showAd, or the one from getInstance if showAd has
        // not run yet.
        val ad = GMRewardAd(activity, AdCodeIdUtils.getRewardId())
        rewardAd = ad
        ad.loadAd(GMAdSlotRewardVideo.Builder().build(), object : GMRewardedAdLoadCallback {
            override fun onRewardVideoAdLoad() {
                rewardLoading = false
                ClickGuard.checkTTRewardVideoCache()
                onAdArrived()
            }

            override fun onRewardVideoLoadFail(adError: AdError) {
                rewardLoading = false
                onLoadFailed(adError)
            }
        })
    }

    private fun loadInterFullAd() {
        interFullLoading = true
        val ad = GMInterstitialFullAd(activity, AdCodeIdUtils.getCqpHjId())
        interFullAd = ad
        ad.loadAd(GMAdSlotInterstitialFull.Builder().build(), object : GMInterstitialFullAdLoadCallback {
            override fun onInterstitialFullAdLoad() {
                interFullLoading = false
                onAdArrived()
            }

            override fun onInterstitialFullLoadFail(adError: AdError) {
                interFullLoading = false
                onLoadFailed(adError)
            }
        })
    }

    private fun onAdArrived() {
        val waiting = pending ?: return
        // If the arrival still leaves nothing usable, such as a reward video outside its cache
        // window, or the waiting page is finishing, the request stays pending for the next
        // arrival.
        if (!isReady() || waiting.activity.isFinishing) return
        pending = null
        show(waiting.activity, waiting.title, waiting.listener)
    }

    /** A waiting show fails once neither ad is loading any more and none is ready. */
    private fun onLoadFailed(adError: AdError) {
        Logger2.info(tag, "load error ${adError.code} ${adError.message}")
        val waiting = pending ?: return
        // A failure ends the wait only when neither ad is loading and none is ready. For example,
        // if the reward video fails while the interstitial is still loading, the request waits for
        // the interstitial.
        if (rewardLoading || interFullLoading || isReady()) return
        pending = null
        waiting.listener.onAdError(adError.code, adError.message)
    }

    private fun show(activity: Activity, title: String, listener: AdListener) {
        val rewardEcpm = ecpmOf(rewardAd?.getShowEcpm())
        val interFullEcpm = ecpmOf(interFullAd?.getShowEcpm())
        val reward = rewardAd
        val interFull = interFullAd
        // The reward video wins when it is ready and the interstitial is either not ready or
        // priced no higher. Reward 120 against interstitial 150 shows the interstitial; 150
        // against 150 shows the reward video.
        if (reward != null && rewardReady() && (!interFullReady() || rewardEcpm >= interFullEcpm)) {
            Logger2.info(tag, "show reward video ecpm = $rewardEcpm title = $title")
            reward.setRewardAdListener(object : GMRewardedAdListener {
                override fun onRewardedAdShow() = listener.onAdShow(rewardEcpm, title)

                override fun onRewardedAdShowFail(adError: AdError) = listener.onAdError(adError.code, adError.message)

                override fun onRewardClick() {}

                override fun onRewardVerify(rewardItem: RewardItem) {
                    // Only a verified reward reaches the listener.
                    if (rewardItem.rewardVerify()) listener.onAdReward(rewardEcpm, title)
                }

                override fun onRewardedAdClosed() {
                    listener.onAdClosed(rewardEcpm, title)
                    // Clearing the shown ad makes rewardReady false, so the loadAd that follows
                    // starts a fresh reward video.
                    rewardAd = null
                    loadAd()
                }
            })
            reward.showRewardAd(activity)
        } else if (interFull != null) {
            Logger2.info(tag, "show interstitial full ecpm = $interFullEcpm title = $title")
            interFull.setAdInterstitialFullListener(object : GMInterstitialFullAdListener {
                override fun onInterstitialFullShow() = listener.onAdShow(interFullEcpm, title)

                override fun onInterstitialFullShowFail(adError: AdError) = listener.onAdError(adError.code, adError.message)

                override fun onInterstitialFullClick() {}

                override fun onRewardVerify(rewardItem: RewardItem) {
                    if (rewardItem.rewardVerify()) listener.onAdReward(interFullEcpm, title)
                }

                override fun onInterstitialFullClosed() {
                    listener.onAdClosed(interFullEcpm, title)
                    interFullAd = null
                    loadAd()
                }
            })
            interFull.showAd(activity)
        }
    }

    /**
     * Parses the pre-show eCPM text as a double and truncates it, so "87.6" gives 87; a missing
     * ad, missing info or unparsable text gives 0.
     */
    private fun ecpmOf(info: GMAdEcpmInfo?): Int = info?.getPreEcpm()?.toDoubleOrNull()?.toInt() ?: 0
}
