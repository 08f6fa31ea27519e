/*
 * Covers the routing HomeSplashActivity does at launch: the agreement on a first start, the
 * edition chosen by the server's to_main_activity config, stop codes from the config request, a
 * real-name dialog and a splash ad. Each test starts a new backend and clears KEY_SHOW_GUIDE, then
 * launches the splash. It then reads from Robolectric's queue which activity the splash started.
 */
package com.quateto.shenguanji.activity;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;


import com.juying.cyllk.Backend;
import com.juying.cyllk.Screens;
import com.quateto.shenguanji.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.BackendServer;
import unnamed.SpHelper;
import unnamed.UserIdManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeSplashActivityTest {
    /**
     * Compared as a class-name string against the component of the intent the splash started.
     */
    private static final String TOOL_MAIN = "com.garrilix.tool_cyllk.activity.ToolMainActivity";
    private Application app;
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = Backend.start();
        SpHelper.INSTANCE.putBoolean("KEY_SHOW_GUIDE", false);
    }

    /** Starts the splash as the launcher does and returns it once it has started the next screen or finished. */
    private HomeSplashActivity launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        HomeSplashActivity splash = Robolectric.buildActivity(HomeSplashActivity.class, launcher).setup().get();
        // Waits for whichever comes first: a started screen, a finishing splash or a toast,
        // because the stop codes end with a toast and no next screen.
        Screens.waitFor(10000, () -> shadowOf(app).peekNextStartedActivity() != null || splash.isFinishing()
                || ShadowToast.getLatestToast() != null);
        return splash;
    }

    private String nextScreen() {
        Intent next = shadowOf(app).getNextStartedActivity();
        // Null when nothing was started; getNext also removes the intent, so each call sees the
        // next one in the queue.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void firstLaunchShowsTheAgreementAndConsentLeadsToTheToolEdition() {
        SpHelper.INSTANCE.putBoolean("KEY_SHOW_GUIDE", true);
        assertTrue(launch().isFinishing());
        Intent agreementIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), agreementIntent.getComponent().getClassName());

        Robolectric.buildActivity(AgreementActivity.class, agreementIntent).setup();
        Screens.waitFor(5000, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Agreeing clears KEY_SHOW_GUIDE and starts the splash again; with the server's default
        // config, the second launch then stores 1 and opens the tool edition.
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree));
        assertFalse(SpHelper.INSTANCE.getBoolean("KEY_SHOW_GUIDE", true));
        assertEquals(HomeSplashActivity.class.getName(), nextScreen());

        launch();
        assertEquals(1, SpHelper.INSTANCE.getInt("KEY_TO_MAIN_ACTIVITY", -1));
        assertEquals(TOOL_MAIN, nextScreen());
    }

    @Test
    public void theServerConfigChoosesTheClassicEdition() {
        server.setConfig("to_main_activity", 0);
        HomeSplashActivity splash = launch();
        // launch can return as soon as a screen is started, before the splash finishes, so this
        // waits for the finish as well.
        Screens.waitFor(5000, splash::isFinishing);
        assertEquals(0, SpHelper.INSTANCE.getInt("KEY_TO_MAIN_ACTIVITY", -1));
        assertFalse(TOOL_MAIN.equals(nextScreen()));
    }

    @Test
    public void stopCodesEndTheAppAndAStaleUidIsDropped() {
        // 11005 shows the account-cancelled toast and finishes only after a delay, while 11006
        // finishes at once with the disabled toast; neither starts a screen, and 11003 is the code
        // that goes on.
        server.setConfig("config_error_code", 11005);
        HomeSplashActivity splash = launch();
        assertEquals("您已成功注销账号，感谢您的使用！", ShadowToast.getTextOfLatestToast());
        assertFalse(splash.isFinishing());
        // The finish arrives only once the looper is idled for 1 s, which is why the toast is seen
        // before it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(splash.isFinishing());
        assertNull(nextScreen());

        server.setConfig("config_error_code", 11006);
        ShadowToast.reset();
        assertTrue(launch().isFinishing());
        assertEquals("账号已被禁用", ShadowToast.getTextOfLatestToast());
        assertNull(nextScreen());

        server.setConfig("config_error_code", 11003);
        // A stored uid of 99999 is dropped: after 11003 the launch goes on to the tool edition and
        // the uid reads 10001 instead.
        UserIdManager.getInstance().setUid("99999");
        ShadowToast.reset();
        launch();
        assertEquals(TOOL_MAIN, nextScreen());
        assertEquals("10001", UserIdManager.getInstance().getUid());
    }

    @Test
    public void realNameCheckHoldsTheSplashUntilTheServerAcceptsTheIdentity() {
        server.setConfig("is_show_real", 1);
        HomeSplashActivity splash = Robolectric.buildActivity(HomeSplashActivity.class).setup().get();
        // Started without the launcher intent; the real-name dialog appears as a popup view of the
        // splash, not as a ShadowDialog.
        Screens.waitFor(10000, () -> !Screens.popups(splash).isEmpty());
        View dialog = Screens.popups(splash).get(0);
        EditText name = dialog.findViewById(R.id.et_name);
        EditText idCard = dialog.findViewById(R.id.et_id_card);
        View confirm = dialog.findViewById(R.id.btn_confirm);

        name.setText("张三");
        // The server rejects the short ID with a toast and no screen starts, so the same dialog's
        // fields are reused for the second try.
        idCard.setText("1234");
        Screens.tap(confirm);
        Screens.waitFor(10000, () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("姓名或身份证号有误，请重新输入", ShadowToast.getTextOfLatestToast());
        assertNull(nextScreen());

        idCard.setText("11010519491231002X");
        Screens.tap(confirm);
        Screens.waitFor(10000, () -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(TOOL_MAIN, nextScreen());
        // Once the identity is accepted, the splash goes on and the dialog is gone, so its field
        // is no longer shown.
        assertFalse(idCard.isShown());
    }

    @Test
    public void theSplashAdShowsWhenTheServerSwitchesItOnAndItsEndLeadsOn() {
        // With storeKpSwitch on, an ad view fills ad_splash_content and no screen starts while it
        // shows; after 3 s of idle looper the ad ends and the splash leads to the tool edition.
        server.setConfig("storeKpSwitch", true);
        HomeSplashActivity splash = Robolectric.buildActivity(HomeSplashActivity.class).setup().get();
        ViewGroup adContainer = splash.findViewById(R.id.ad_splash_content);
        Screens.waitFor(10000, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return adContainer.getChildCount() > 0;
        });
        assertNull(nextScreen());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(TOOL_MAIN, nextScreen());
    }
}
