package com.quateto.shenguanji.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.helper.txauth.MessageAuthActivity;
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


import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserWalletActivityTest {
    private BackendServer server;
    private ActivityController<UserWalletActivity> controller;
    private UserWalletActivity activity;

    /** A balance of 1 yuan (the cash page's first red packet) and a bound WeChat account. */
    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.post("cashRed/first", "");
        Backend.post("sns/oauth2/access_token", "code=wx-code");
        Backend.post("wechat/bind", "");
    }

    /** A wallet left open would go on with its withdrawal when a later test's phone check succeeds. */
    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }


    /** Opens the wallet, picks the amount at index and WeChat, and taps withdraw. */
    private void withdraw(int index) {
        controller = Robolectric.buildActivity(UserWalletActivity.class).setup();
        activity = controller.get();
        RecyclerView channels = activity.findViewById(R.id.txChannelRv);
        Screens.waitFor(10000, () -> channels.getChildCount() == 2);
        ((RecyclerView) activity.findViewById(R.id.gridView)).getChildAt(index).findViewById(R.id.goldTv).performClick();
        Screens.settle(100);
        channels.getChildAt(1).performClick();
        Screens.settle(100);
        activity.findViewById(R.id.normalTxTv).performClick();
    }

    private String dialogText(int id) {
        Screens.waitFor(10000, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void aWithdrawalLowersTheBalanceOnTheServer() {
        withdraw(0);
        assertEquals("+0.3", dialogText(R.id.moneyTv));
        assertEquals(0.7, server.getMoney(), 1e-9);
    }

    @Test
    public void pastTheDailyLimitTheServersMessageShows() throws Exception {
        for (int i = 0; i < 3; i++) {
            Backend.post("upgrade/withdraw", "money=0.1");
        }
        withdraw(0);
        assertEquals("今日提现次数已达上限，请明天再来", dialogText(R.id.contentTv));
        assertEquals(0.7, server.getMoney(), 1e-9);
    }

    @Test
    public void withoutTheOneClickCheckTheSmsPageVerifiesThePhoneAndTheWithdrawalGoesOn() {
        withdraw(1);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MessageAuthActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1.0, server.getMoney(), 1e-9);
        MessageAuthActivity auth = Robolectric.buildActivity(MessageAuthActivity.class, next).setup().get();
        ((EditText) auth.findViewById(R.id.inputNumberEt)).setText("13800138000");
        auth.findViewById(R.id.getCaptchaTv).performClick();
        Screens.waitFor(10000, () -> server.smsCodes.containsKey("13800138000"));
        ((EditText) auth.findViewById(R.id.inputCodeEt)).setText(server.smsCodes.get("13800138000"));
        auth.findViewById(R.id.btn_auth).performClick();
        Screens.waitFor(10000, () -> server.getMoney() == 0);
    }
}
