/*
 * Runs the answer home screen against a fresh test backend and works through each home button.
 * These cover sign-in (plain and doubled), the task list, rules, ranking, red packet and withdraw
 * task, the reward ads, WeChat bind, user info with logout and account deletion, and the cash
 * red-envelope page. Dialogs are found with ClassicHomeTest's waitForDialog and inDialog helpers.
 * waitUntil moves the main looper forward while it polls. Each activity built goes into started so
 * tearDown can destroy it. tearDown also clears the ad presenter's static instance by reflection.
 */
package com.quateto.shenguanji.fragment;

import static com.quateto.shenguanji.activity.ClassicHomeTest.dialogWidthDp;
import static com.quateto.shenguanji.activity.ClassicHomeTest.inDialog;
import static com.quateto.shenguanji.activity.ClassicHomeTest.waitForDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.answerqy.ui.activity.AnswerHomeActivity;
import com.garrilix.ad.msdk.MSdkAdManager;
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter;
import com.garrilix.common.bean.AppConfigBean;
import com.garrilix.common.event.AdEventCodes;
import com.juying.cyllk.Backend;
import com.juying.cyllk.Screens;
import com.quateto.market.activity.CashRedEnvelopeActivity;
import com.quateto.market.fragment.NewFourDialogFragment;
import com.quateto.market.fragment.NewOneDialogFragment;
import com.quateto.market.fragment.NewThreeDialogFragment;
import com.quateto.market.fragment.NewTwoDialogFragment;
import com.quateto.shenguanji.R;
import com.quateto.shenguanji.activity.AccountDestroyActivity;
import com.quateto.shenguanji.activity.AnswerActivity;
import com.quateto.shenguanji.activity.LotteryActivity;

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

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.BackendServer;
import unnamed.AppConfig;
import unnamed.UserIdManager;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClassicHomePageTest {
    private Application app;
    private BackendServer server;
    private AnswerHomeActivity home;
    /**
     * Index 0 is always the home; tests that open a second screen add it at index 1.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = Backend.start();
        // no config loaded (none left from an earlier test's run, whose new user's red packet would open over the home)
        AppConfig.config = new AppConfigBean();
        // the ad SDK as the splash starts it before the home
        MSdkAdManager.init(app, false);
        // Built only after the config and ad SDK are set, since the home reads them while it
        // starts.
        started.add(Robolectric.buildActivity(AnswerHomeActivity.class).setup());
        home = (AnswerHomeActivity) started.get(0).get();
    }

    /** Ends the test's screens, so their EventBus subscriptions don't reach other tests. */
    @After
    public void tearDown() throws Exception {
        for (ActivityController<?> controller : started) controller.destroy();
        // the ad presenter is one a process: the next test's starts with no load of this test's looper pending
        Field presenter = BestInterFullRewardAdPresenter.class.getDeclaredField("instance");
        presenter.setAccessible(true);
        presenter.set(null, null);
    }

    private static void waitUntil(BooleanSupplier condition) {
        // Each poll first moves the main looper's clock on by 100 ms, so delayed main-thread work,
        // such as timers and server callbacks, runs while the test waits.
        Screens.waitFor(10000, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** Taps a home button once the one-dialog-a-second guard lets it open. */
    private void tap(int id) {
        // 1100 ms is longer than the one-second gap the home enforces between dialogs, so the tap
        // is not ignored.
        Screens.settle(1100);
        Screens.scrollAndTap(home.findViewById(id));
    }

    private String nextStarted() {
        // Robolectric removes the intent it returns, so each call sees the next activity started
        // after the previous one.
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void signingInMarksTheDayPlainOrDoubledAfterTheAd() throws Exception {
        tap(R.id.signBtn);
        waitForDialog(R.id.nextBtnTv);
        Screens.tap(inDialog(R.id.nextBtnTv));
        waitForDialog(R.id.signEndBtnIv);
        Screens.tap(inDialog(R.id.signEndBtnIv));
        waitUntil(() -> server.getSignedDays() == 1);
        // The plain reward, kept for comparison with the doubled path.
        double plain = server.getMoney();

        // A fresh backend resets the signed days and the balance, so the second sign-in again
        // counts as day 1.
        server = Backend.start();
        tap(R.id.signBtn);
        waitForDialog(R.id.nextBtnTv);
        Screens.tap(inDialog(R.id.nextBtnTv));
        waitForDialog(R.id.signEndDoubleBtnIv);
        Screens.tap(inDialog(R.id.signEndDoubleBtnIv));
        waitUntil(() -> server.getSignedDays() == 1);
        // The double button, taken after the ad, must pay twice the plain amount, within 0.001.
        assertEquals(2 * plain, server.getMoney(), 0.001);
    }

    @Test
    public void eachTaskDoesWhatItsTitleSays() {
        double money = server.getMoney();
        tap(R.id.taskBtn);
        waitForDialog(R.id.taskRecyclerView);
        RecyclerView tasks = (RecyclerView) inDialog(R.id.taskRecyclerView);
        // The five task rows load asynchronously; row 3 is the video task that pays 0.1.
        waitUntil(() -> tasks.getChildCount() == 5);
        assertEquals("观看视频", ((TextView) tasks.getChildAt(3).findViewById(R.id.title)).getText().toString());
        assertEquals("¥0.1", ((TextView) tasks.getChildAt(3).findViewById(R.id.btn_tv)).getText().toString());
        Screens.tap(tasks.getChildAt(3));
        // Compared with the balance read before the tap, so earlier payouts do not matter.
        waitUntil(() -> Math.abs(server.getMoney() - money - 0.1) < 0.001);
        // Waits out the dialog guard before the next task tap.
        Screens.settle(1100);
        Screens.tap(tasks.getChildAt(0));
        waitForDialog(R.id.nextBtnTv);
        // the sign-in dialog opened over the task list: closed first, as a user does
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.closeIv));
        Screens.tap(tasks.getChildAt(1));
        assertEquals(LotteryActivity.class.getName(), nextStarted());
    }

    @Test
    public void rulesRankingAndRedPackageAndWithdrawTaskOpen() throws Exception {
        tap(R.id.rulesBtn);
        waitForDialog(R.id.web_view);
        // The rules dialog is 300 dp wide.
        assertEquals(300, dialogWidthDp(inDialog(R.id.web_view)));
        Screens.tap(inDialog(R.id.closeIv));

        tap(R.id.rankBtn);
        waitForDialog(R.id.rankListTv);
        // The ranking text fills in from the server, so the test waits for its first entry.
        waitUntil(() -> ((TextView) inDialog(R.id.rankListTv)).getText().toString().startsWith("1. 书香门第  第42关"));
        Screens.tap(inDialog(R.id.closeIv));

        tap(R.id.redPackageBtn);
        // Before any question is answered there is no red packet, only a toast.
        waitUntil(() -> "暂无可领取的红包，闯关后再来".equals(ShadowToast.getTextOfLatestToast()));
        Backend.post("qy/answer", "questions_num=1");
        // Clearing the toast makes the later non-null wait detect only a toast shown after this
        // point.
        ShadowToast.reset();
        tap(R.id.redPackageBtn);
        waitForDialog(R.id.closeBtn);
        // One answered question makes a red packet available, and opening it pays 0.15.
        assertEquals(0.15, server.getMoney(), 0.001);
        Screens.tap(inDialog(R.id.closeBtn));
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // Closing the packet shows a toast but pays nothing more.
        assertEquals(0.15, server.getMoney(), 0.001);

        tap(R.id.txTaskBtn);
        waitForDialog(R.id.goBtn);
        // The withdraw task's go button starts AnswerActivity.
        Screens.tap(inDialog(R.id.goBtn));
        assertEquals(AnswerActivity.class.getName(), nextStarted());
    }

    @Test
    public void theHomesRewardAdsPayAfterTheAd() throws Exception {
        tap(R.id.randomRedBtn);
        waitForDialog(R.id.openBtn);
        Screens.tap(inDialog(R.id.openBtn));
        // The ad handler does nothing, so the ad simply runs to its reward; the red packet pays
        // 0.5, then the video button brings the total to 1.0.
        Screens.watchAd(ad -> { });
        waitUntil(() -> server.getMoney() == 0.5);
        tap(R.id.videoBtn);
        waitUntil(() -> server.getMoney() == 1.0);
        // the page's refresh opens the red packet due: taken first, as a user does
        waitForDialog(R.id.closeBtn);
        Screens.tap(inDialog(R.id.closeBtn));

        Backend.post("qy/answer", "questions_num=0");
        tap(R.id.addLifeBtn);
        waitForDialog(R.id.addLifeTv);
        Screens.tap(inDialog(R.id.addLifeBtn));
        // Watching the add-life ad raises the server's lives to BackendServer.MAX_LIVES.
        waitUntil(() -> server.getLives() == BackendServer.MAX_LIVES);
    }

    @Test
    public void bindingWechatBindsTheAccountOnTheServer() {
        // The first tap shows a dialog that is closed unused; the second tap shows the bind
        // button.
        tap(R.id.bindWxBtn);
        waitForDialog(R.id.close_btn);
        Screens.tap(inDialog(R.id.close_btn));
        tap(R.id.bindWxBtn);
        waitForDialog(R.id.bind_btn);
        Screens.tap(inDialog(R.id.bind_btn));
        // The WeChat reply here is tagged with AdEventCodes.WX_BIND_TYPE, not the wallet's
        // presenter constant.
        Screens.wechatAnswers("wechat_sdk_bind_" + AdEventCodes.WX_BIND_TYPE);
        waitUntil(server::isWechatBound);
    }

    @Test
    public void userInfoCopiesTheIdAndLeadsToAccountDeletion() {
        tap(R.id.userInfoBtn);
        waitForDialog(R.id.copy_uid);
        assertTrue(((TextView) inDialog(R.id.name)).getText().toString().contains("成语达人"));
        Screens.tap(inDialog(R.id.copy_uid));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text must equal the id UserIdManager shows.
        assertEquals(UserIdManager.getInstance().getShowUid(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        tap(R.id.userInfoBtn);
        waitForDialog(R.id.destroy_uid);
        // Exit login opens a confirm window; confirming logs the account out on the server.
        Screens.tap(inDialog(R.id.stv_exit_login));
        waitUntil(() -> inDialog(R.id.tvConfirm) != null);
        // the confirm's window is the last opened, above the user-info dialog
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        Screens.tap(inDialog(R.id.tvConfirm));
        waitUntil(() -> !server.isLoggedIn());
        tap(R.id.userInfoBtn);
        waitForDialog(R.id.destroy_uid);
        Screens.tap(inDialog(R.id.destroy_uid));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(AccountDestroyActivity.class.getName(), next.getComponent().getClassName());
        // The deletion page URL is the server's base URL plus pages/account_destroy.
        assertEquals(server.baseUrl() + "pages/account_destroy", next.getStringExtra("url"));
        // Added to started so tearDown destroys it; the back button must finish it.
        started.add(Robolectric.buildActivity(AccountDestroyActivity.class, next).setup());
        AccountDestroyActivity destroy = (AccountDestroyActivity) started.get(1).get();
        Screens.tap(destroy.findViewById(R.id.backIv));
        assertTrue(destroy.isFinishing());
    }

    @Test
    public void theCashPagePaysItsFirstEntryAndAVideoSignAndAsksBeforeLeaving() {
        tap(R.id.cashRedBtn);
        // The cash button starts the red-envelope activity, which the test builds itself from the
        // captured intent.
        Intent next = shadowOf(app).getNextStartedActivity();
        started.add(Robolectric.buildActivity(CashRedEnvelopeActivity.class, next).setup());
        CashRedEnvelopeActivity cash = (CashRedEnvelopeActivity) started.get(1).get();
        // The page's dialogs are child fragments of this fragment, which shown() looks through.
        Fragment page = cash.getSupportFragmentManager().findFragmentById(R.id.content);
        // On first entry the page shows NewFourDialogFragment and pays 1.0, shown as 1.00.
        waitUntil(() -> shown(page, NewFourDialogFragment.class));
        assertEquals(1.0, server.getMoney(), 0.001);
        waitUntil(() -> "1.00".contentEquals(((TextView) cash.findViewById(R.id.case_dialog_new_one_money)).getText()));
        Screens.tap(inDialog(R.id.closeIv));

        Screens.settle(1100);
        Screens.scrollAndTap(cash.findViewById(R.id.case_btn_bottom_have));
        waitUntil(() -> shown(page, NewOneDialogFragment.class));
        // The bottom button opens NewOneDialogFragment and pays 0.5 more, to 1.5; its tip then
        // sets the counter to X6.
        assertEquals(1.5, server.getMoney(), 0.001);
        Screens.tap(inDialog(R.id.dialog_new_two_tip));
        waitUntil(() -> "X6".contentEquals(((TextView) cash.findViewById(R.id.case_btn_bottom_num)).getText()));

        Screens.settle(1100);
        Screens.scrollAndTap(cash.findViewById(R.id.case_dialog_money_Withdrawal));
        // The withdrawal button opens NewThreeDialogFragment, which is closed again.
        waitUntil(() -> shown(page, NewThreeDialogFragment.class));
        Screens.tap(inDialog(R.id.closeIv));

        Screens.settle(1100);
        Screens.scrollAndTap(cash.findViewById(R.id.case_top_back));
        // The back button does not leave straight away; it opens NewTwoDialogFragment.
        waitUntil(() -> shown(page, NewTwoDialogFragment.class));
    }

    /**
     * True only when a child fragment of exactly that class (a subclass does not count) is
     * currently added.
     */
    private static boolean shown(Fragment page, Class<?> dialog) {
        for (Fragment f : page.getChildFragmentManager().getFragments()) {
            if (f.getClass() == dialog && f.isAdded()) return true;
        }
        return false;
    }

}
