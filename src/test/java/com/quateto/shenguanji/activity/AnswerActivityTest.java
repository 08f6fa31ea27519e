package com.quateto.shenguanji.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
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
import com.google.gson.JsonParser;
import com.juying.cyllk.Backend;
import com.juying.cyllk.Screens;
import com.quateto.market.fragment.IdiomGuideDialogFragment;
import com.quateto.shenguanji.R;
import com.quateto.shenguanji.dialog.OpenLevelDialogFragment;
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


import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnswerActivityTest {
    private BackendServer server;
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

    private void open() {
        Screens.settle(1100); // the dialogs' one-second gates
        controller = Robolectric.buildActivity(AnswerActivity.class).setup();
        activity = controller.get();
        Screens.waitFor(10000, () -> dialog(IdiomGuideDialogFragment.class) != null
                && "第1关".equals(text(R.id.answerLevelTv)));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private <T extends Fragment> T dialog(Class<T> type) {
        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.content);
        for (Fragment f : page.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                return type.cast(f);
            }
        }
        return null;
    }

    private <T extends View> T popup(Class<T> type) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (type.isInstance(decor.getChildAt(i))) {
                return type.cast(decor.getChildAt(i));
            }
        }
        return null;
    }

    /** Picks the right character (right) or another one. */
    private void answer(boolean right) throws Exception {
        String expected = JsonParser.parseString(Backend.post("qy/questionIdiom", ""))
                .getAsJsonObject().getAsJsonObject("data").getAsJsonObject("questions").get("answer").getAsString();
        for (int id : new int[]{R.id.answerOption1, R.id.answerOption2, R.id.answerOption3, R.id.answerOption4}) {
            if (expected.equals(text(id)) == right) {
                activity.findViewById(id).performClick();
                break;
            }
        }
        Screens.waitFor(10000, () -> activity.findViewById(R.id.toNextIv).isShown());
    }


    private void tap(int id) {
        Screens.settle(1100);
        activity.findViewById(id).performClick();
    }

    @Test
    public void theGuidePagesTurn() {
        open();
        IdiomGuideDialogFragment guide = dialog(IdiomGuideDialogFragment.class);
        IdiomGuideBannerViewPager pager = guide.getView().findViewById(R.id.idiom_guide_banner);
        guide.getView().findViewById(R.id.idiom_guide_rightbtn).performClick();
        Screens.settle(100);
        assertEquals(1, pager.getCurrentItem());
        guide.getView().findViewById(R.id.idiom_guide_leftbtn).performClick();
        Screens.settle(100);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void aRightAnswerAddsGoldAndMovesTheLevelThenNextBringsTheNextQuestion() throws Exception {
        open();
        answer(true);
        assertEquals(10, server.getGold());
        assertEquals(2, server.getLevel());
        tap(R.id.toNextIv);
        Screens.waitFor(10000, () -> "第2关".equals(text(R.id.answerLevelTv)) && activity.findViewById(R.id.answerLevelTv).isShown());
    }

    @Test
    public void aWrongAnswerTakesALifeAndWithoutLivesNextOpensAddLife() throws Exception {
        open();
        answer(false);
        assertEquals(4, server.getLives());
        assertEquals(1, server.getLevel());
        for (int i = 0; i < 3; i++) {
            Backend.post("answer/submit", "id=0&type=0");
        }
        answer(false);
        tap(R.id.toNextIv);
        Screens.waitFor(10000, () -> dialog(AddLifeDialogFragment.class) != null);
        dialog(AddLifeDialogFragment.class).getView().findViewById(R.id.addLifeBtn).performClick();
        Screens.waitFor(10000, () -> server.getLives() == 1);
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
        tap(R.id.topRedPackageIv);
        GridView grid = activity.findViewById(R.id.openRedGv);
        Screens.waitFor(10000, () -> grid.isShown() && grid.getChildCount() == 3);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Screens.waitFor(10000, () -> server.getMoney() > 0);
        assertEquals(0.1, server.getMoney(), 1e-9);
    }

    @Test
    public void aLevelUpOffersTheWithdrawalAndShowsItsResult() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        open();
        answer(true);
        Screens.waitFor(10000, () -> dialog(OpenLevelDialogFragment.class) != null);
        dialog(OpenLevelDialogFragment.class).getView().findViewById(R.id.openBtnTv).performClick();
        Screens.waitFor(10000, () -> popup(TakeMoneySuccessDialog.class) != null);
        popup(TakeMoneySuccessDialog.class).findViewById(R.id.takeBtnTv).performClick();
        // the one-click check is not available: the SMS page verifies the phone
        Screens.waitFor(10000, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(MessageAuthActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getComponent().getClassName());
        MessageAuthActivity auth = Robolectric.buildActivity(MessageAuthActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        ((EditText) auth.findViewById(R.id.inputNumberEt)).setText("13800138000");
        auth.findViewById(R.id.getCaptchaTv).performClick();
        Screens.waitFor(10000, () -> server.smsCodes.containsKey("13800138000"));
        ((EditText) auth.findViewById(R.id.inputCodeEt)).setText(server.smsCodes.get("13800138000"));
        auth.findViewById(R.id.btn_auth).performClick();
        Screens.waitFor(10000, () -> popup(WithdrawSuccessDialog.class) != null);
        assertTrue(Backend.post("wallet/history", "").contains("升级奖励提现"));
    }
}
