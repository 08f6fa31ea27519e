/*
 * Holds one process-wide full-screen interstitial that starts loading as soon as the instance is
 * built. showAd shows it when it is ready and ClickGuard accepts it. Otherwise showAd records one
 * waiting request, drops an idle ad and loads again. The load callback either shows that request
 * or reports failure for its event, and each close drops the ad and starts a new load.
 */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.reward.RewardItem
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialFullAd
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialFullAdListener
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialFullAdLoadCallback
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull
import unnamed.AdCodeIdUtils
import unnamed.ClickGuard
import unnamed.FullScreenListener
import unnamed.Logger2

/**
 * Full-screen video ads for page events. Getting the presenter starts a load; a loaded ad is used
 * for 30 minutes, after that a fresh one is loaded and shown when it arrives. The listener hears
 * each step with the event code it was shown for.
 */
class FullScreenPresenter private constructor(private var activity: Activity) {

    private class PendingShow(val activity: Activity, val event: Int, val listener: FullScreenListener)

    private val tag = "FullScreenPresenter"
    private var fullScreenAd: GMInterstitialFullAd? = null
    private var loading = false
    private var pending: PendingShow? = null

    companion object {
        private var instance: FullScreenPresenter? = null

        @JvmStatic
        fun getInstance(activity: Activity): FullScreenPresenter =
            instance ?: FullScreenPresenter(activity).also { instance = it }
    }

    /**
     * Runs inside getInstance's first construction, so the first load uses that caller's activity.
     */
    init {
        loadAd()
    }

    private fun loadAd() {
        // A call while loading is ignored; the load in flight serves any waiting request.
        if (loading) return
        loading = true
        val ad = GMInterstitialFullAd(activity, AdCodeIdUtils.getFullScreenId())
        fullScreenAd = ad
        ad.loadAd(GMAdSlotInterstitialFull.Builder().build(), object : GMInterstitialFullAdLoadCallback {
            override fun onInterstitialFullAdLoad() {
                loading = false
                ClickGuard.checkTTFullScreenVideoCache()
                // With no waiting request, the loaded ad simply stays in fullScreenAd for a later
                // showAd.
                val waiting = pending ?: return
                pending = null
                show(waiting.activity, waiting.event, waiting.listener)
            }

            override fun onInterstitialFullLoadFail(adError: AdError) {
                loading = false
                Logger2.info(tag, "load error ${adError.code} ${adError.message}")
                val waiting = pending ?: return
                pending = null
                waiting.listener.onAdFailed(waiting.event)
            }
        })
    }

    fun showAd(activity: Activity, event: Int, listener: FullScreenListener) {
        this.activity = activity
        // The ClickGuard result decides whether a ready ad may still be used; when it is false,
        // the ad is treated as stale and replaced.
        if (fullScreenAd?.isReady() == true && ClickGuard.checkTTFullScreenVideoCache()) {
            show(activity, event, listener)
        } else {
            pending = PendingShow(activity, event, listener)
            // Only an idle ad is discarded; while a load is in flight, that ad is kept so its
            // callback can serve the request.
            if (!loading) fullScreenAd = null
            loadAd()
        }
    }

    private fun show(activity: Activity, event: Int, listener: FullScreenListener) {
        val ad = fullScreenAd ?: return
        ad.setAdInterstitialFullListener(object : GMInterstitialFullAdListener {
            override fun onInterstitialFullShow() = listener.onAdShown(event)

            // A failed show is reported as a dismissal, so the page moves on as if the ad had
            // closed.
            override fun onInterstitialFullShowFail(adError: AdError) = listener.onAdDismissed(event)

            override fun onInterstitialFullClick() {}

            override fun onRewardVerify(rewardItem: RewardItem) {
                if (rewardItem.rewardVerify()) listener.onAdReward(event)
            }

            override fun onInterstitialFullClosed() {
                listener.onAdClosed(event)
                // Cleared so a later showAd cannot reuse the closed ad; loading is false by now,
                // so loadAd goes ahead.
                fullScreenAd = null
                loadAd()
            }
        })
        ad.showAd(activity)
    }
}
