/*
 * Keeps one process-wide interstitial ready for fixed show points; shows and failures are only
 * logged, with no callback to the caller. showAd shows a ready ad at once, or remembers the latest
 * ad code and loads. The load callback shows for that code if the activity is not finishing. Each
 * close clears the ad and starts the next load, and preloadAd starts the first load early.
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
import unnamed.Logger2

/**
 * The interstitial shown at fixed points of the pages (the ad code says which). One ad is kept
 * loaded; a show asked for before it arrives is made on arrival, and each shown ad is replaced.
 */
class InterFullSinglePresenter private constructor(private var activity: Activity) {

    private val tag = "InterFullSinglePresenter"
    private var interFullAd: GMInterstitialFullAd? = null
    private var loading = false
    private var pendingAdCode: Int? = null

    companion object {
        private var instance: InterFullSinglePresenter? = null

        @JvmStatic
        fun getInstance(activity: Activity): InterFullSinglePresenter =
            instance ?: InterFullSinglePresenter(activity).also { instance = it }

        @JvmStatic
        fun preloadAd(activity: Activity) {
            getInstance(activity).loadAd()
        }
    }

    fun loadAd() {
        // Returns early while a load is in flight or an ad is ready, so repeated preloadAd calls
        // start nothing new; a failed or shown ad gets replaced.
        if (loading || interFullAd?.isReady() == true) return
        loading = true
        val ad = GMInterstitialFullAd(activity, AdCodeIdUtils.getCqpId())
        interFullAd = ad
        ad.loadAd(GMAdSlotInterstitialFull.Builder().build(), object : GMInterstitialFullAdLoadCallback {
            override fun onInterstitialFullAdLoad() {
                loading = false
                // No waiting code means a plain preload, and the ad stays ready for the next
                // showAd.
                val adCode = pendingAdCode ?: return
                pendingAdCode = null
                // On a finishing page the show is dropped, but the ad stays loaded for the next
                // showAd.
                if (!activity.isFinishing) show(adCode)
            }

            override fun onInterstitialFullLoadFail(adError: AdError) {
                loading = false
                // A failed load also drops the waiting code, so that show never happens, and
                // nothing reloads until the next showAd or preload.
                pendingAdCode = null
                Logger2.info(tag, "load error ${adError.code} ${adError.message}")
            }
        })
    }

    fun showAd(adCode: Int, activity: Activity) {
        this.activity = activity
        if (interFullAd?.isReady() == true) {
            show(adCode)
        } else {
            pendingAdCode = adCode
            loadAd()
        }
    }

    private fun show(adCode: Int) {
        val ad = interFullAd ?: return
        ad.setAdInterstitialFullListener(object : GMInterstitialFullAdListener {
            override fun onInterstitialFullShow() {
                Logger2.info(tag, "show adCode = $adCode")
            }

            override fun onInterstitialFullShowFail(adError: AdError) {
                Logger2.info(tag, "show error adCode = $adCode ${adError.message}")
            }

            override fun onInterstitialFullClick() {}

            override fun onRewardVerify(rewardItem: RewardItem) {}

            override fun onInterstitialFullClosed() {
                interFullAd = null
                loadAd()
            }
        })
        ad.showAd(activity)
    }
}
