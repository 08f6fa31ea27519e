/*
 * Drives AnswerActivity, the level-by-level idiom quiz, against the local backend. Each test opens
 * the page, closes or uses its guide, answers by tapping, and checks the server's gold, level,
 * lives and money together with the dialogs that follow. openWithGuide sets the activity and
 * controller fields that the other helpers and tearDown use. Server state that must exist before
 * the page opens is made with Backend.post calls, and reward ads are played with Screens.watchAd.
 */
package com.quateto.shenguanji.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.garrilix.answerqy.ui.dialog.AddLifeDialogFragment;
import com.garrilix.answerqy.ui.dialog.TakeMoneySuccessDialog;
import com.garrilix.answerqy.ui.dialog.WithdrawSuccessDialog;
import com.garrilix.common.app.AppConfig;
import com.garrilix.common.helper.txauth.MessageAuthActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.juying.cyllk.Backend;
import com.juying.cyllk.Screens;
import com.quateto.market.fragment.IdiomGuideDialogFragment;
import com.quateto.shenguanji.R;
import com.quateto.shenguanji.dialog.OpenLevelDialogFragment;
import com.quateto.shenguanji.dialog.RandomRedPackDialogFragment;
import com.quateto.shenguanji.dialog.ShowRedPackDialogFragment;
import com.quateto.shenguanji.dialog.TxTaskDialogFragment;
import com.quateto.shenguanji.dialog.WithdrawalResultDialogFragment;
import com.quateto.shenguanji.view.IdiomGuideBannerViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnswerActivityTest {
    /**
     * The server that Backend.start returns, read for its counters and SMS codes.
     */
    private BackendServer server;
    /**
     * Set only in openWithGuide. tearDown needs it, so every test must open the page.
     */
    private ActivityController<AnswerActivity> controller;
    private AnswerActivity activity;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        AppConfig.deviceHelper.initMsdkModule(); // as the splash does
    }

    /** The page's EventBus subscriber must not hear later tests' events. */
    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    /** Opens the page, whose guide shows over it on a first visit. */
    private IdiomGuideDialogFragment openWithGuide() {
        Screens.settle(1100); // the dialogs' one-second gates
        controller = Robolectric.buildActivity(AnswerActivity.class).setup();
        activity = controller.get();
        // Waits both for the guide and for the level label to be filled from the server.
        Screens.waitFor(10000, () -> dialog(IdiomGuideDialogFragment.class) != null
                && text(R.id.answerLevelTv).startsWith("第"));
        return dialog(IdiomGuideDialogFragment.class);
    }

    /** Opens the page and closes its guide, as a user does before answering. */
    private void open() {
        Screens.tap(openWithGuide().getView().findViewById(R.id.closeIv));
        // Waits until the guide is gone, so the options below it can be tapped.
        Screens.waitFor(10000, () -> dialog(IdiomGuideDialogFragment.class) == null);
    }

    /** Closes the level-up offer that a right answer on level 1 brings; gives its card. */
    private View closeTheLevelUpOffer() {
        Screens.waitFor(10000, () -> dialog(OpenLevelDialogFragment.class) != null);
        View close = dialog(OpenLevelDialogFragment.class).getView().findViewById(R.id.closeIv);
        Screens.tap(close);
        Screens.waitFor(10000, () -> dialog(OpenLevelDialogFragment.class) == null);
        // The close button's parent is the offer's card, which one test measures.
        return (View) close.getParent();
    }

    private String text(int id) {
        // Throws ClassCastException if the id is not a TextView's.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private <T extends Fragment> T dialog(Class<T> type) {
        // Dialogs are children of the fragment in R.id.content. If no fragment is there, the loop
        // below throws.
        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.content);
        for (Fragment f : page.getChildFragmentManager().getFragments()) {
            // A dialog fragment counts only while its dialog is showing, so one that was dismissed
            // but not yet removed is skipped.
            if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                return type.cast(f);
            }
        }
        return null;
    }

    private <T extends View> T popup(Class<T> type) {
        // Returns the first popup over the activity with the given type, or null.
        for (View popup : Screens.popups(activity)) {
            if (type.isInstance(popup)) {
                return type.cast(popup);
            }
        }
        return null;
    }

    /** Picks the right character (right) or another one, and gives the question's explanation. */
    private String pick(boolean right) throws Exception {
        // Asks the server for the question itself to learn its answer and explanation, on the
        // premise that it is the question the page shows.
        JsonObject question = JsonParser.parseString(Backend.post("qy/questionIdiom", ""))
                .getAsJsonObject().getAsJsonObject("data").getAsJsonObject("questions");
        for (int id : new int[]{R.id.answerOption1, R.id.answerOption2, R.id.answerOption3, R.id.answerOption4}) {
            // With right true this taps the option equal to the answer; with false it taps the
            // first other option. If none qualifies, nothing is tapped.
            if (question.get("answer").getAsString().equals(text(id)) == right) {
                Screens.tap(activity.findViewById(id));
                break;
            }
        }
        return question.get("explain").getAsString();
    }

    private String answer(boolean right) throws Exception {
        String explain = pick(right);
        // The next arrow appears once the answer has been judged.
        Screens.waitFor(10000, () -> activity.findViewById(R.id.toNextIv).isShown());
        return explain;
    }

    /** Answers the first levels on the server, so that the page opens at level n. */
    private static void reachLevel(int n) throws Exception {
        // Submits levels 1 to n-1 as answered. For example, n = 3 posts ids 1 and 2, while n = 1
        // posts nothing.
        for (int level = 1; level < n; level++) {
            Backend.post("answer/submit", "id=" + level + "&type=1");
        }
    }


    private void tap(int id) {
        // Keeps the same one-second gap before each tap as openWithGuide does.
        Screens.settle(1100);
        // Scrolls the target fully onto the screen first, because tap fails for a clipped centre.
        Screens.scrollAndTap(activity.findViewById(id));
    }

    @Test
    public void theGuidePagesTurnAndItsCloseShutsIt() {
        IdiomGuideDialogFragment guide = openWithGuide();
        IdiomGuideBannerViewPager pager = guide.getView().findViewById(R.id.idiom_guide_banner);
        Screens.tap(guide.getView().findViewById(R.id.idiom_guide_rightbtn));
        Screens.settle(100);
        // The right arrow turns the guide from page 0 to page 1, and the left arrow turns it back.
        assertEquals(1, pager.getCurrentItem());
        Screens.tap(guide.getView().findViewById(R.id.idiom_guide_leftbtn));
        Screens.settle(100);
        assertEquals(0, pager.getCurrentItem());
        Screens.tap(guide.getView().findViewById(R.id.closeIv));
        Screens.waitFor(10000, () -> dialog(IdiomGuideDialogFragment.class) == null);
    }

    @Test
    public void aRightAnswerAddsGoldAndMovesTheLevelThenNextBringsTheNextQuestion() throws Exception {
        open();
        answer(true);
        // One right answer on level 1 gives 10 gold and moves the server to level 2.
        assertEquals(10, server.getGold());
        assertEquals(2, server.getLevel());
        View offer = closeTheLevelUpOffer();
        // The card must be 300dp wide, give or take one pixel. At density 2 that is 600 px.
        assertEquals(300 * offer.getResources().getDisplayMetrics().density, offer.getWidth(), 1);
        tap(R.id.toNextIv);
        Screens.waitFor(10000, () -> "第2关".equals(text(R.id.answerLevelTv)) && activity.findViewById(R.id.answerLevelTv).isShown());
    }

    @Test
    public void aWrongAnswerTakesALifeAndWithoutLivesNextOpensAddLife() throws Exception {
        // Four wrong submissions before opening, together with the wrong answer below, leave the
        // server with no lives.
        for (int i = 0; i < 4; i++) {
            Backend.post("answer/submit", "id=0&type=0");
        }
        open();
        answer(false);
        // A wrong answer does not show the explanation label.
        assertFalse(Screens.visibleTexts(activity.getWindow().getDecorView()).contains("解析"));
        assertEquals(0, server.getLives());
        assertEquals(1, server.getLevel());
        // the day's free life comes at once, with no ad
        tap(R.id.toNextIv);
        Screens.waitFor(10000, () -> dialog(AddLifeDialogFragment.class) != null);
        Screens.tap(dialog(AddLifeDialogFragment.class).getView().findViewById(R.id.addLifeBtn));
        Screens.settle(1100);
        // The free life reaches the server without any ad.
        assertEquals(1, server.getLives());
        // the question is back; once the free life is used, the next one comes after a reward ad
        Screens.waitFor(10000, () -> activity.findViewById(R.id.answerOption1).isShown());
        answer(false);
        tap(R.id.toNextIv);
        Screens.waitFor(10000, () -> dialog(AddLifeDialogFragment.class) != null);
        Screens.tap(dialog(AddLifeDialogFragment.class).getView().findViewById(R.id.addLifeBtn));
        Screens.settle(1100);
        // The second add-life tap leaves lives at 0 until the reward ad has been watched.
        assertEquals(0, server.getLives());
        Screens.watchAd(ad -> { });
        // Watching the ad gives back one life.
        Screens.waitFor(10000, () -> server.getLives() == 1);
    }

    @Test
    public void aWrongAnswersReviveBringsTheQuestionBackForAnotherPick() throws Exception {
        unnamed.AppConfig.config.setAdXxlSwitch(1); // the feed ad's switch, as the splash loads it from the server
        open();
        answer(false);
        // Waits for the feed ad's dislike button to appear.
        Screens.waitFor(10000, () -> activity.findViewById(R.id.iv_listitem_dislike) != null);
        Screens.scrollAndTap(activity.findViewById(R.id.iv_listitem_dislike));
        // After the dislike tap, the ad's creative button is gone.
        assertEquals(null, activity.findViewById(R.id.btn_listitem_creative));
        // The wrong answer costs one life.
        assertEquals(BackendServer.MAX_LIVES - 1, server.getLives());
        tap(R.id.toNextIv);
        // The revive brings back the question and hides the next arrow.
        Screens.waitFor(10000, () -> activity.findViewById(R.id.answerQuestionTv).isShown() && !activity.findViewById(R.id.toNextIv).isShown());
        // The page stays on level 1 after the revive.
        assertEquals("第1关", text(R.id.answerLevelTv));
        String explain = answer(true);
        assertEquals(2, server.getLevel());
        closeTheLevelUpOffer();
        tap(R.id.toExplainIv);
        // The explanation shown matches the one the server gave for the revived question.
        assertEquals(explain, text(R.id.questionAnalyzeTv));
    }

    @Test
    public void theWalletLinkOpensTheWallet() throws Exception {
        open();
        answer(false);
        tap(R.id.toTxIv);
        assertEquals(UserWalletActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRedPacketOpensAfterItsVideo() throws Exception {
        open();
        answer(true);
        closeTheLevelUpOffer();
        tap(R.id.topRedPackageIv);
        GridView grid = activity.findViewById(R.id.openRedGv);
        Screens.waitFor(10000, () -> grid.isShown() && grid.getChildCount() == 3);
        // Clicks the first of the three packets through the grid's item click.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Screens.waitFor(10000, () -> server.getMoney() > 0);
        // The packet credits 0.1 on the server, compared within 1e-9.
        assertEquals(0.1, server.getMoney(), 1e-9);
        // the money overlay plays once, hides and the page reloads (the red count drops)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Waits until the overlay has shown the credited amount and hidden again, and the red
        // count reads 2.
        Screens.waitFor(10000, () -> "+0.10".equals(text(R.id.addMoneyTv)) && !activity.findViewById(R.id.moneyAnimLay).isShown()
                && "2".equals(text(R.id.topRedPackageTipsTv)));
        tap(R.id.toNextIv);
        Screens.waitFor(10000, () -> "第2关".equals(text(R.id.answerLevelTv)) && activity.findViewById(R.id.answerLevelTv).isShown());
    }

    @Test
    public void theExplanationShowsUnderItsLabel() throws Exception {
        open();
        String explain = answer(true);
        closeTheLevelUpOffer();
        tap(R.id.toExplainIv);
        assertTrue(activity.findViewById(R.id.questionAnalyzeTv).isShown());
        assertEquals(explain, text(R.id.questionAnalyzeTv));
    }

    /** The third level passed on the page: its cash red pack is offered. */
    private RandomRedPackDialogFragment passTheThirdLevel() throws Exception {
        // Two submitted levels make the page open at level 3, so one right pick passes the third
        // level.
        reachLevel(3);
        open();
        pick(true);
        Screens.waitFor(10000, () -> dialog(RandomRedPackDialogFragment.class) != null);
        return dialog(RandomRedPackDialogFragment.class);
    }

    @Test
    public void passingTheThirdLevelOffersTheCashRedPack() throws Exception {
        RandomRedPackDialogFragment offer = passTheThirdLevel();
        assertEquals("闯关成功，获得现金红包", ((TextView) offer.getView().findViewById(R.id.titleTv)).getText().toString());
        assertEquals("看视频领取", ((TextView) offer.getView().findViewById(R.id.openBtn)).getText().toString());
        Screens.tap(offer.getView().findViewById(R.id.openBtn));
        // The packet opens only after the reward ad has played.
        Screens.watchAd(ad -> { });
        Screens.waitFor(10000, () -> dialog(ShowRedPackDialogFragment.class) != null);
        // The cash red pack credits 0.05.
        assertEquals(0.05, server.getMoney(), 1e-9);
        Screens.tap(dialog(ShowRedPackDialogFragment.class).getView().findViewById(R.id.closeBtn));
        Screens.waitFor(10000, () -> activity.findViewById(R.id.toNextIv).isShown());
    }

    @Test
    public void theCashRedPacksCloseOnlyCloses() throws Exception {
        Screens.tap(passTheThirdLevel().getView().findViewById(R.id.closeIv));
        Screens.settle(1000);
        // no video, no packet
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertEquals(0, server.getMoney(), 1e-9);
        assertTrue(activity.findViewById(R.id.toNextIv).isShown());
    }

    @Test
    public void passingTheFifthLevelWithABalanceShowsTheWithdrawalQualification() throws Exception {
        // Takes the first cash red, which gives the balance this test needs.
        Backend.post("cashRed/first", "");
        reachLevel(5);
        open();
        answer(true);
        Screens.waitFor(10000, () -> dialog(WithdrawalResultDialogFragment.class) != null);
        WithdrawalResultDialogFragment result = dialog(WithdrawalResultDialogFragment.class);
        // The dialog shows the withdrawable amount as "1.0".
        assertEquals("1.0", ((TextView) result.getView().findViewById(R.id.withdrawal_qualification_CenterMoney)).getText().toString());
        Screens.tap(result.getView().findViewById(R.id.openLay));
        Screens.waitFor(10000, () -> dialog(TxTaskDialogFragment.class) != null);
    }

    @Test
    public void aLevelUpOffersTheWithdrawalAndShowsItsResult() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        open();
        answer(true);
        Screens.waitFor(10000, () -> dialog(OpenLevelDialogFragment.class) != null);
        Screens.tap(dialog(OpenLevelDialogFragment.class).getView().findViewById(R.id.openBtnTv));
        Screens.waitFor(10000, () -> popup(TakeMoneySuccessDialog.class) != null);
        View close = popup(TakeMoneySuccessDialog.class).findViewById(R.id.closeTv);
        // The close button must be at least 32dp tall, the same finger size Screens.tap demands.
        assertTrue(close.getHeight() >= 32 * close.getResources().getDisplayMetrics().density);
        Screens.tap(popup(TakeMoneySuccessDialog.class).findViewById(R.id.takeBtnTv));
        // the one-click check is not available: the SMS page verifies the phone
        Screens.waitFor(10000, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // Peek checks the started class without popping it, and the get below takes the same
        // intent to build the page.
        assertEquals(MessageAuthActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getComponent().getClassName());
        MessageAuthActivity auth = Robolectric.buildActivity(MessageAuthActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        ((EditText) auth.findViewById(R.id.inputNumberEt)).setText("13800138000");
        // Asks the server to send a code for the number typed above.
        Screens.tap(auth.findViewById(R.id.getCaptchaTv));
        Screens.waitFor(10000, () -> "获取验证码成功！".equals(ShadowToast.getTextOfLatestToast())); // its loading dialog has gone
        ((EditText) auth.findViewById(R.id.inputCodeEt)).setText(server.smsCodes.get("13800138000"));
        // Submits the code the server recorded for that number.
        Screens.tap(auth.findViewById(R.id.btn_auth));
        Screens.waitFor(10000, () -> popup(WithdrawSuccessDialog.class) != null);
        // The server's wallet history must contain the level-up withdrawal.
        assertTrue(Backend.post("wallet/history", "").contains("升级奖励提现"));
    }
}
