/*
 * Serves as a base for popups anchored at the bottom of the page that can play a rewarded video
 * and close themselves when the reward is granted. showRewardVideo makes sure the presenter
 * exists, builds a RewardTaskController from the RewardVideoParam fields, attaches a RewardView,
 * and hands the controller, wrapped in AdListenerAdapter, to the presenter's showAd. onDestroy
 * removes any EventBus registration before the parent teardown.
 */
package com.garrilix.answerqy.ui.dialog.base

import android.app.Activity

import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.bean.RewardVideoParam
import com.lxj.xpopup.core.BottomPopupView

import org.greenrobot.eventbus.EventBus

import unnamed.AdListenerAdapter
import unnamed.RewardTaskController
import unnamed.RewardView

/**
 * 页面底部的弹窗
 */
abstract class BaseBottomPopup(private val mActivity: Activity) : BottomPopupView(mActivity) {
    /**
     * Created lazily in showRewardVideo and replaced on every onCreate.
     */
    private var rewardAdPresenter: BestInterFullRewardAdPresenter?= null

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
    fun showRewardVideo(rewardVideoParam: RewardVideoParam){
        // Covers calls made before onCreate has created the presenter.
        if (rewardAdPresenter == null){
            rewardAdPresenter = BestInterFullRewardAdPresenter.getInstance(mActivity)
        }
        RewardTaskController(
            mActivity,
            rewardVideoParam.type
        ).apply {
            setTaskInfo(rewardVideoParam.position, rewardVideoParam.taskId, rewardVideoParam.did)
            setCallback(object : RewardView {
                // The reward amount and did are ignored, and granting a reward only closes this
                // popup.
                override fun showReward(amount: String, did: String) {
                    this@BaseBottomPopup.dismiss()
                }

                override fun showError(msg: String) {
                }
            })
        }.let { view->
            rewardAdPresenter?.showAd(mActivity, view.getTitle(),AdListenerAdapter(view))
        }
    }

    override fun onCreate() {
        super.onCreate()
        rewardAdPresenter = BestInterFullRewardAdPresenter.getInstance(mActivity)
    }
}
