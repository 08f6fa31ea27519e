/*
 * Drives one splash ad on a page. It loads with a 3-second time-out at screen size, shows in the
 * container on success, and reveals the bottom bar and skip button when the ad appears. Every way
 * out goes through end, which reports to the listener once. While the page is paused, end is only
 * recorded, and resume runs it.
 */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash
import unnamed.AdCodeIdUtils
import unnamed.AdDismissListener
import unnamed.Logger2

/**
 * The splash ad: loads it into the container, shows the bottom bar and the skip button with it,
 * and tells the page once when it is over (shown to its end, skipped, failed, or left through a
 * click). An end that comes while the page is paused is told when it resumes.
 */
class SplashAdPresenter(
    private val activity: Activity,
    private val adContainer: FrameLayout?,
    private val bottomLayout: RelativeLayout?,
    private val listener: AdDismissListener,
    private val skipView: TextView?
) {

    private val tag = "SplashAdPresenter"
    private var splashAd: GMSplashAd? = null
    private var paused = false
    private var clicked = false
    private var endPending = false
    private var ended = false

    fun loadAd() {
        // A reload destroys the previous ad first, so only one splash ad is alive.
        splashAd?.destroy()
        val ad = GMSplashAd(activity, AdCodeIdUtils.getSplashId())
        splashAd = ad
        ad.setAdSplashListener(object : GMSplashAdListener {
            override fun onAdShow() {
                bottomLayout?.visibility = View.VISIBLE
                skipView?.visibility = View.VISIBLE
                // Skip goes through the same end as dismissal, so the listener still hears only
                // once.
                skipView?.setOnClickListener { end() }
                listener.onAdShow()
            }

            override fun onAdClicked() {
                // A click only sets the flag; resume then ends the splash even if the ad sent no
                // dismissal.
                clicked = true
            }

            override fun onAdDismiss() {
                end()
            }
        })
        val metrics = activity.resources.displayMetrics
        val slot = GMAdSlotSplash.Builder()
            .setImageAdSize(metrics.widthPixels, metrics.heightPixels)
            .setTimeOut(3000)
            .build()
        ad.loadAd(slot, object : GMSplashAdLoadCallback {
            override fun onSplashAdLoadSuccess() {
                // No show once the splash has ended or the page is finishing.
                if (!ended && !activity.isFinishing) ad.showAd(adContainer)
            }

            override fun onSplashAdLoadFail(adError: AdError) {
                Logger2.info(tag, "load error ${adError.code} ${adError.message}")
                end()
            }
        })
    }

    private fun end() {
        if (ended) return
        // While paused, the end is only recorded; resume calls end again once paused is false, and
        // only then is the listener told.
        if (paused) {
            endPending = true
            return
        }
        ended = true
        splashAd?.destroy()
        listener.onAdDismiss()
    }

    fun pause() {
        paused = true
    }

    fun resume() {
        paused = false
        if (endPending || clicked) end()
    }

    /**
     * Destroys the ad without telling the listener and leaves ended unset, so a later end still
     * reports.
     */
    fun stop() {
        splashAd?.destroy()
        splashAd = null
    }
}
