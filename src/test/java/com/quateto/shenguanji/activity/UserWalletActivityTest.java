/*
 * Drives the wallet screen in Robolectric against a fresh test backend. Each test first sets
 * server state through Backend.post, then opens the activity and taps amount, channel and action
 * controls through Screens. It then checks the result dialog, the server balance and the next
 * started activity. setUp gives each test a starting balance of 1.0 and initialises the ad SDK
 * module. tearDown destroys the activity so an unfinished withdrawal cannot carry on into the next
 * test. Most tests go through withdraw(index), and what they post beforehand (used-up daily count,
 * gift codes, phone check, answered levels) picks the branch they exercise.
 */
package com.quateto.shenguanji.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.library_mvvm.ui.BaseReplaceFragmentActivity;
import com.garrilix.common.app.AppConfig;
import com.garrilix.common.helper.txauth.MessageAuthActivity;
import com.garrilix.common.web.WebActivity;
import com.juying.cyllk.Backend;
import com.juying.cyllk.Screens;
import com.quateto.shenguanji.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import server.BackendServer;
import unnamed.WithdrawPresenter;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserWalletActivityTest {
    /**
     * Backend handle for this test, read for the balance, the bind flags and the SMS codes it
     * issued; setUp replaces it each time.
     */
    private BackendServer server;
    /**
     * Kept so tearDown can run the activity through pause, stop and destroy.
     */
    private ActivityController<UserWalletActivity> controller;
    private UserWalletActivity activity;

    /** A balance of 1 yuan (the cash page's first red packet). */
    @Before
    public void setUp() throws Exception {
        // Backend.start hands back a fresh server state, so tests do not inherit balances or
        // bindings from one another.
        server = Backend.start();
        Backend.post("cashRed/first", "");
        AppConfig.deviceHelper.initMsdkModule(); // as the splash does
    }

    /**
     * Marks WeChat as bound on the server: the OAuth code exchange is posted first, then the bind
     * itself.
     */
    private static void bindWechatOnServer() throws Exception {
        Backend.post("sns/oauth2/access_token", "code=wx-code");
        Backend.post("wechat/bind", "");
    }

    private void open() {
        // setup() creates, starts and resumes the activity; the channel rows arrive only after the
        // server replies, so the wait below is needed.
        controller = Robolectric.buildActivity(UserWalletActivity.class).setup();
        activity = controller.get();
        // Waits up to 10 s for both channel rows; withdraw later taps row 1 as WeChat, which would
        // be missing without this wait.
        Screens.waitFor(10000, () -> ((RecyclerView) activity.findViewById(R.id.txChannelRv)).getChildCount() == 2);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A wallet left open would go on with its withdrawal when a later test's phone check succeeds. */
    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }


    /** With WeChat bound, opens the wallet, picks the amount at index and WeChat, and taps withdraw. */
    private void withdraw(int index) throws Exception {
        bindWechatOnServer();
        open();
        // Selects the amount cell at index; the short settle lets the selection apply before the
        // channel row is tapped.
        Screens.tap(((RecyclerView) activity.findViewById(R.id.gridView)).getChildAt(index).findViewById(R.id.goldTv));
        Screens.settle(100);
        Screens.scrollAndTap(((RecyclerView) activity.findViewById(R.id.txChannelRv)).getChildAt(1));
        Screens.settle(100);
        // normalTxTv is the action button; its label depends on whether the chosen channel is
        // bound, as the bind tests check.
        Screens.scrollAndTap(activity.findViewById(R.id.normalTxTv));
    }

    /**
     * Waits up to 10 s for the newest dialog to be showing, then reads one text view from it, such
     * as the paid amount or the tip text.
     */
    private String dialogText(int id) {
        Screens.waitFor(10000, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void aWithdrawalLowersTheBalanceOnTheServer() throws Exception {
        // Amount 0 pays 0.3: the dialog shows +0.3, the server goes from 1.0 to 0.7, and the
        // wallet header shows it with two decimals as 0.70.
        withdraw(0);
        assertEquals("+0.3", dialogText(R.id.moneyTv));
        assertEquals(0.7, server.getMoney(), 1e-9);
        Screens.waitFor(10000, () -> "0.70".equals(text(R.id.goldTv)));
        // 确定 leads on to the answer page
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.submitIv));
        // The confirm button starts AnswerActivity and finishes the wallet.
        assertEquals(AnswerActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pastTheDailyLimitTheServersMessageShows() throws Exception {
        // Three posted withdrawals of 0.1 use up the day's allowance, so the withdrawal at index 0
        // is refused by the server.
        for (int i = 0; i < 3; i++) {
            Backend.post("upgrade/withdraw", "money=0.1");
        }
        withdraw(0);
        assertEquals("今日提现次数已达上限，请明天再来", dialogText(R.id.contentTv));
        // 0.7 is 1.0 minus the three posted 0.1 withdrawals; the refused attempt leaves it
        // unchanged.
        assertEquals(0.7, server.getMoney(), 1e-9);
        Dialog tip = ShadowDialog.getLatestDialog();
        Screens.tap(tip.findViewById(R.id.close_btn));
        assertFalse(tip.isShowing());
        // The rules link opens WebActivity and passes the page title as the web_title extra.
        Screens.scrollAndTap(activity.findViewById(R.id.txRuleTv));
        Intent rules = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), rules.getComponent().getClassName());
        assertEquals("提现规则", rules.getStringExtra("web_title"));
    }

    @Test
    public void withoutTheOneClickCheckTheSmsPageVerifiesThePhoneAndTheWithdrawalGoesOn() throws Exception {
        // With no phone check stored, the withdraw tap starts the SMS page first and the balance
        // stays at 1.0 until the phone is verified.
        withdraw(1);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MessageAuthActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1.0, server.getMoney(), 1e-9);
        MessageAuthActivity auth = Robolectric.buildActivity(MessageAuthActivity.class, next).setup().get();
        ((EditText) auth.findViewById(R.id.inputNumberEt)).setText("13800138000");
        Screens.tap(auth.findViewById(R.id.getCaptchaTv));
        Screens.waitFor(10000, () -> "获取验证码成功！".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) auth.findViewById(R.id.inputCodeEt)).setText(server.smsCodes.get("13800138000"));
        Screens.tap(auth.findViewById(R.id.btn_auth));
        // Once verified, the withdrawal goes on and takes the whole 1.0, leaving 0.
        Screens.waitFor(10000, () -> server.getMoney() == 0);
    }

    @Test
    public void wechatBindsFromTheWalletThroughWechatsAuth() throws Exception {
        // WeChat is not bound here, so the WeChat row offers a bind instead of a withdrawal.
        open();
        Screens.scrollAndTap(((RecyclerView) activity.findViewById(R.id.txChannelRv)).getChildAt(1));
        Screens.settle(100);
        assertEquals("立即绑定微信", text(R.id.normalTxTv));
        Screens.scrollAndTap(activity.findViewById(R.id.normalTxTv));
        Screens.settle(500);
        // Answers the pending WeChat auth with a reply tagged by
        // WithdrawPresenter.WECHAT_AUTH_TYPE.
        Screens.wechatAnswers("wechat_sdk_bind_" + WithdrawPresenter.WECHAT_AUTH_TYPE);
        Screens.waitFor(10000, () -> server.isWechatBound());
        // the reloaded wallet checks Alipay again; WeChat's row is bound
        Screens.settle(500);
        Screens.tap(((RecyclerView) activity.findViewById(R.id.txChannelRv)).getChildAt(1));
        Screens.settle(100);
        assertEquals("立即提现", text(R.id.normalTxTv));
    }

    @Test
    public void alipayBindsFromTheWalletWithTheCodeItsSignInHandsOver() {
        open();
        // Picking amount 2 with nothing bound makes the action button ask for an Alipay bind.
        Screens.tap(((RecyclerView) activity.findViewById(R.id.gridView)).getChildAt(2).findViewById(R.id.goldTv));
        assertEquals("立即绑定支付宝", text(R.id.normalTxTv));
        Screens.scrollAndTap(activity.findViewById(R.id.normalTxTv));
        // The bind finishes with no further taps; the wait covers both the server flag and the
        // reloaded label.
        Screens.waitFor(10000, () -> server.isAlipayBound() && "立即提现".equals(text(R.id.normalTxTv)));
        // the reloaded wallet has its first amount picked, and that is the amount withdrawn
        Screens.scrollAndTap(activity.findViewById(R.id.normalTxTv));
        assertEquals("+0.3", dialogText(R.id.moneyTv));
    }

    @Test
    public void aFirstLargeWithdrawalGoesThroughItsVideoAndItsCaptcha() throws Exception {
        // Together with the starting 1.0, these codes bring the balance to the 5.0 that this
        // withdrawal takes, as the final assertions show.
        for (int i = 0; i < 8; i++) {
            Backend.post("redPackage/code", "code=gift");
        }
        // Stores a passed phone check in advance, so the SMS page of the earlier test does not
        // come up.
        Backend.post("wallet/verifyPhone", "validate=checked");
        withdraw(2);
        // The captcha is the only AlertDialog in this flow, so the wait keys on that type.
        Screens.waitFor(10000, () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        // the captcha comes only after the video (the rule's jlsp_num) has been watched
        Dialog captcha = ShadowDialog.getLatestDialog();
        // Accepting the captcha is followed by a different dialog, the result; the wait below
        // compares dialog identity to detect it.
        Screens.tap(((AlertDialog) captcha).getButton(DialogInterface.BUTTON_POSITIVE));
        Screens.waitFor(10000, () -> ShadowDialog.getLatestDialog() != captcha);
        assertEquals("+5.0", dialogText(R.id.moneyTv));
        assertEquals(0, server.getMoney(), 1e-9);
    }

    @Test
    public void aLevelMilestoneWithdrawalPays() throws Exception {
        // WeChat bound and levels 1 to 3 answered, which yields the three milestone rows waited
        // for below.
        bindWechatOnServer();
        for (int level = 1; level <= 3; level++) {
            Backend.post("answer/submit", "id=" + level + "&type=1");
        }
        open();
        RecyclerView milestones = activity.findViewById(R.id.recyclerView);
        Screens.waitFor(10000, () -> milestones.getChildCount() == 3);
        // The first milestone pays 0.1, taking the balance from 1.0 to 0.9.
        Screens.scrollAndTap(milestones.getChildAt(0).findViewById(R.id.txTargetIv));
        assertEquals("+0.1", dialogText(R.id.moneyTv));
        assertEquals(0.9, server.getMoney(), 1e-9);
        Dialog result = ShadowDialog.getLatestDialog();
        Screens.tap(result.findViewById(R.id.close_btn));
        assertFalse(result.isShowing());
        // The subtitle link starts BaseReplaceFragmentActivity.
        Screens.scrollAndTap(activity.findViewById(R.id.subtitleTv));
        assertEquals(BaseReplaceFragmentActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
