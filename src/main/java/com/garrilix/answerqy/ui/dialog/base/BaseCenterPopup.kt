/*
 * Serves as a base for centered popups and adds two ad helpers to BaseCenterPopupView. showFeedAd
 * either hides the given container when the app is ad-free or lets FeedAdNativeSinglePresenter
 * fill it. showRewardVideo follows the same path as the bottom popup's version, but on a granted
 * reward it also runs the optional constructor callback. The reward presenter is fetched in
 * onCreate and again on demand if it is still null.
 */
package com.garrilix.answerqy.ui.dialog.base

import android.app.Activity
import android.widget.FrameLayout

import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.ad.msdk.presenter.FeedAdNativeSinglePresenter
import com.garrilix.common.app.JlApp
import com.garrilix.common.bean.BottomADParam
import com.garrilix.common.bean.RewardVideoParam

import me.hgj.jetpackmvvm.ext.view.gone

import org.greenrobot.eventbus.EventBus

import unnamed.AdListenerAdapter
import unnamed.RewardTaskController
import unnamed.RewardView

/**
 * 页面中间的弹窗
 */
abstract class BaseCenterPopup(private val mActivity: Activity, private val callback: (() -> Unit)?= null) : BaseCenterPopupView(mActivity) {

    /**
     * This is null until onCreate or the first showRewardVideo call sets it.
     */
    private var rewardAdPresenter: BestInterFullRewardAdPresenter?= null

    override fun onCreate() {
        super.onCreate()
        rewardAdPresenter = BestInterFullRewardAdPresenter.getInstance(mActivity)
    }

    /**
     * A null container is simply skipped on the ad-free path, because gone() is called through ?.
     */
    fun showFeedAd(adContainer: FrameLayout?, bottomADParam: BottomADParam){
        // The app-wide ad-free flag decides the branch, so no feed ad is requested at all when it
        // is set.
        if (JlApp.mApp.isAdFree()) {
            adContainer?.gone()
        } else {
            FeedAdNativeSinglePresenter.getInstance(mActivity).apply {
                // The style comes from BottomADParam's isDialog, module_type and did, and it is
                // applied to the instance before showFeedAd runs.
                setAdStyle(bottomADParam.isDialog, bottomADParam.module_type, bottomADParam.did)
            }.showFeedAd(adContainer, mActivity)
        }
    }

    fun showRewardVideo(rewardVideoParam: RewardVideoParam){
        if (rewardAdPresenter == null){
            rewardAdPresenter = BestInterFullRewardAdPresenter.getInstance(mActivity)
        }
        RewardTaskController(
            mActivity,
            rewardVideoParam.type
        ).apply {
            setTaskInfo(rewardVideoParam.position, rewardVideoParam.taskId, rewardVideoParam.did)
            setCallback(object : RewardView {
                override fun showReward(amount: String, did: String) {
                    // The optional callback runs before dismiss, on reward grant only, never on
                    // progress.
                    callback?.invoke()
                    this@BaseCenterPopup.dismiss()
                }

                // Errors are swallowed, so the popup stays open and the callback does not run.
                override fun showError(msg: String) {
                }
            })
        }.let { view->
            rewardAdPresenter?.showAd(mActivity, view.getTitle(),AdListenerAdapter(view))
        }
    }
    override fun onDestroy() {
        // Unregisters before super.onDestroy, and only if registered.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
