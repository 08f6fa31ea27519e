/*
 * Runs the wallet page as a pair of WithdrawPresenter and WithdrawWalletView. The view owns the
 * layout and calls the presenter, the presenter reports back to the view, and this activity is the
 * navigator both use for the reward video, the rules page, the interstitial ad and the rules
 * dialog. EventBus events from other screens (the prepay video, a finished withdrawal, the WeChat
 * auth answer and the phone check) become calls on the view or the presenter. The subscription
 * lasts from onCreate to onDestroy.
 */
package com.quateto.shenguanji.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter;
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter;
import com.garrilix.common.bean.RuleBean;
import com.garrilix.common.event.AdEventCodes;
import com.garrilix.common.event.BindWXEvent;
import com.garrilix.common.event.UserVerifyEvent;
import com.garrilix.common.event.WalletWithdrawEvent;
import com.garrilix.common.event.WithdrawSuccessEvent;
import com.garrilix.common.web.WebActivity;
import com.quateto.base.BaseFragmentActivity;
import com.quateto.shenguanji.view.WithdrawWalletView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdListenerAdapter;
import unnamed.RewardTaskController;
import unnamed.WithdrawNavigator;
import unnamed.WithdrawPresenter;

/**
 * 我的钱包: hosts WithdrawWalletView, which takes the presenter's replies.
 */
public class UserWalletActivity extends BaseFragmentActivity implements WithdrawNavigator {

    private WithdrawPresenter presenter;
    private WithdrawWalletView walletView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new WithdrawPresenter(this);
        walletView = new WithdrawWalletView(this, presenter, this);
        // The listener is set before initView, so replies to anything initView starts already
        // reach the view.
        presenter.setListener(walletView);
        walletView.initView(savedInstanceState);
        setContentView(walletView.getRootView());
        // Registered before onAdTriggered, so any event that follows from that call is already
        // received.
        EventBus.getDefault().register(this);
        walletView.onAdTriggered();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching a destroyed view.
        EventBus.getDefault().unregister(this);
        walletView.onDestroy();
    }

    /** The prepay video has been watched: the withdrawal goes on as its second step. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWalletWithdrawEvent(WalletWithdrawEvent event) {
        walletView.retrySubmit(2);
    }

    /** A withdrawal went through: the wallet is loaded again for the server's new balance. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWithdrawSuccessEvent(WithdrawSuccessEvent event) {
        walletView.getData();
    }

    /** WeChat's answer to the wallet's auth request: its code binds the account. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindWXEvent(BindWXEvent event) {
        // Answers for other auth types, or answers without a code, are ignored.
        if (WithdrawPresenter.WECHAT_AUTH_TYPE.equals(event.getType()) && !TextUtils.isEmpty(event.getCode())) {
            presenter.bindWechatCode(event.getCode());
        }
    }

    /** The SMS page has verified the phone: the withdrawal goes on. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserVerifyEvent(UserVerifyEvent event) {
        // Failed checks, and checks for positions other than the withdrawal, are ignored.
        if (event.isSuccess() && event.getPosition() == AdEventCodes.POSITION_WITHDRAW) {
            walletView.onPhoneVerified();
        }
    }

    @Override
    public void playRewardVideo(String money) {
        // The controller carries the withdrawal position and the amount; its title labels the ad,
        // and AdListenerAdapter wraps the controller as the ad listener.
        RewardTaskController controller = new RewardTaskController(this, 1014);
        controller.setTaskInfo(AdEventCodes.POSITION_WITHDRAW, "", money);
        BestInterFullRewardAdPresenter.Companion.getInstance(this).showAd(this, controller.getTitle(), new AdListenerAdapter(controller));
    }

    @Override
    public void openRuleUrl(String url) {
        // The rules open in WebActivity with a fixed title.
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("web_url", url);
        intent.putExtra("web_title", "提现规则");
        startActivity(intent);
    }

    @Override
    public void showInterstitialAd() {
        InterFullSinglePresenter.Companion.getInstance(this).showAd(1001, this);
    }

    @Override
    public void showRuleDialog(RuleBean bean) {
        // The content is parsed as HTML; the button has no listener, so it only closes the dialog.
        new AlertDialog.Builder(this).setTitle(bean.getTitle()).setMessage(Html.fromHtml(bean.getContent()))
                .setPositiveButton("知道了", null).show();
    }
}
