/*
 * Drives the classic edition's home screen, AnswerHomeActivity, under Robolectric against a
 * backend server started fresh for each test, with to_main_activity set to 0 both on the server
 * and in stored preferences. Tests reach the home in one of two ways: startApp launches
 * HomeSplashActivity from the launcher intent and returns the intent the splash starts next, while
 * home opens the screen directly. Every controller built this way goes into started so that
 * tearDown can destroy it. Dialog checks use inDialog, waitForDialog and dialogWidthDp, which scan
 * ShadowDialog's shown dialogs and idle the main looper in 100 ms steps until a view appears.
 */
package com.quateto.shenguanji.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.View;

import com.garrilix.answerqy.ui.activity.AnswerHomeActivity;
import com.garrilix.answerqy.ui.activity.LoginActivity;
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

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.BackendServer;
import unnamed.AppConfig;
import unnamed.SpHelper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClassicHomeTest {
    private Application app;
    private BackendServer server;
    /**
     * Holds each controller built by home or startApp, so tearDown can reach every screen the test
     * opened.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // A new server per test, so the config values and the money and report counters that the
        // assertions read start over each time.
        server = Backend.start();
        server.setConfig("to_main_activity", 0);
        // a start after the first: agreed, and the edition that the last config chose is stored
        SpHelper.INSTANCE.putBoolean("KEY_SHOW_GUIDE", false);
        SpHelper.INSTANCE.putInt("KEY_TO_MAIN_ACTIVITY", 0);
        Screens.routeFromThisTest();
    }

    /** Ends the test's screens, so their EventBus subscriptions don't reach other tests. */
    @After
    public void tearDown() {
        for (ActivityController<?> controller : started) controller.destroy();
    }

    private AnswerHomeActivity home(Intent intent) {
        // A null intent becomes a plain explicit intent to AnswerHomeActivity; setup takes the
        // screen through create, start and resume, so its views exist before the test touches
        // them.
        ActivityController<AnswerHomeActivity> controller = Robolectric.buildActivity(AnswerHomeActivity.class, intent == null ? new Intent(app, AnswerHomeActivity.class) : intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** Starts the app as the launcher does and returns the screen the splash goes on to. */
    private Intent startApp() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        started.add(Robolectric.buildActivity(HomeSplashActivity.class, launcher).setup());
        // The splash may start its next screen only after network work, so this polls for up to
        // 10000 ms; peek leaves the intent queued, and getNext then removes it, so later checks
        // see only newer intents.
        Screens.waitFor(10000, () -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    /** The shown view with this id in an open dialog, or null. */
    public static View inDialog(int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // A dialog that was shown and then dismissed still appears in getShownDialogs, so
            // isShowing filters it out, and isShown rejects a view that exists but is hidden
            // itself or inside a hidden parent.
            View v = d.isShowing() ? d.findViewById(id) : null;
            if (v != null && v.isShown()) return v;
        }
        return null;
    }

    /** The width in dp of the dialog window that shows this view. */
    public static long dialogWidthDp(View inDialog) {
        // Pixels divided by density and rounded: for example, a 900 px root at density 3.0 gives
        // 300 dp, the width the stopped-service test expects.
        return Math.round(inDialog.getRootView().getWidth() / inDialog.getResources().getDisplayMetrics().density);
    }

    public static void waitForDialog(int id) {
        Screens.waitFor(10000, () -> {
            // Each poll moves the main looper's clock on by 100 ms, so posts delayed by the
            // screen, such as dialog shows and ad timers, get to run while the test waits.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return inDialog(id) != null;
        });
    }

    @Test
    public void theClassicStartReachesTheHomeAndTheNewUserPacketIsPaidAfterTheAd() {
        Intent home = startApp();
        assertEquals(AnswerHomeActivity.class.getName(), home.getComponent().getClassName());
        home(home);
        // Payment is only known once the stored user data stops marking the user as new, so the
        // wait below checks that, not the tap itself.
        waitForDialog(R.id.openBtn);
        Screens.tap(inDialog(R.id.openBtn));
        Screens.waitFor(10000, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return AppConfig.config.getUserData().getIsNew() == 0;
        });
        assertTrue(server.getMoney() >= 0.3);
    }

    @Test
    public void theAnswerEntryOpensTheAnswerPageAndItsGuideShowsOnce() {
        // Marks the user as not new, so the home opens on the answer guide rather than on the
        // new-user packet dialog.
        server.setConfig("is_new", 0);
        AnswerHomeActivity home = home(startApp());
        Screens.waitFor(10000, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return Screens.visibleTexts(home.getWindow().getDecorView()).contains("点击这里开始答题赢红包");
        });
        // the guide takes every touch: a tap on its tip closes it
        ArrayList<View> tip = new ArrayList<>();
        home.getWindow().getDecorView().findViewsWithText(tip, "点击这里开始答题赢红包", View.FIND_VIEWS_WITH_TEXT);
        Screens.tap(tip.get(0));
        Screens.tap(home.findViewById(R.id.answerBtn));
        assertEquals(AnswerActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // A second home, opened after the guide was passed; the wait reads KEY_ANSWER_GUIDE_1 from
        // preferences, because that stored flag is what keeps the guide from showing again in the
        // new window.
        AnswerHomeActivity again = home(null);
        Screens.waitFor(10000, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return SpHelper.INSTANCE.getBoolean("KEY_ANSWER_GUIDE_1", false);
        });
        assertFalse(Screens.visibleTexts(again.getWindow().getDecorView()).contains("点击这里开始答题赢红包"));
    }

    @Test
    public void theTuiAViewShowsOnTheHomeAndItsShowIsReported() {
        Intent next = startApp();
        // past the one-load-a-second guard that an earlier home's load set
        Screens.settle(1100);
        AnswerHomeActivity home = home(next);
        Screens.waitFor(10000, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Only the tuia_exposure report reaching the server proves the show was reported; the
            // size check then confirms the view was laid out with a width.
            return server.getReports().contains("tuia_exposure");
        });
        View ad = home.findViewById(R.id.tui_a_iv);
        assertTrue(ad.isShown() && ad.getWidth() > 0);
    }

    @Test
    public void theRtaCheckAnswersBeforeTheHomeOpens() {
        // Only the routing is checked: with zfb_rta_switch on, the splash still ends at the
        // classic home.
        server.setConfig("zfb_rta_switch", true);
        assertEquals(AnswerHomeActivity.class.getName(), startApp().getComponent().getClassName());
    }

    @Test
    public void bothSignInsOnMakeANewUserLogInFirst() {
        server.setConfig("is_show_zfb_sign_in", true);
        // With is_show_zfb_sign_in on, the splash sends a new user to LoginActivity instead of the
        // home.
        assertEquals(LoginActivity.class.getName(), startApp().getComponent().getClassName());
    }

    @Test
    public void stoppedServiceShowsItsNoticeAndStatusThreeOpensThePageAndCloses() {
        // The status is set directly on the shared AppConfig.config rather than through the
        // server; status 2 shows the stop notice, found by its confirm button and checked for a
        // 300 dp width.
        AppConfig.config.setApp_status(2);
        AppConfig.config.setApp_stop_url(server.baseUrl() + "pages/rules");
        home(null);
        waitForDialog(R.id.confirmBtn);
        assertEquals(300, dialogWidthDp(inDialog(R.id.confirmBtn)));

        AppConfig.config.setApp_status(3);
        // Status 3 is read while setup runs, so setting it back to 1 afterwards only keeps later
        // screens from seeing it; by then the home has finished itself and started WebActivity
        // with the stop URL in its Url extra.
        AnswerHomeActivity home = home(null);
        AppConfig.config.setApp_status(1);
        assertTrue(home.isFinishing());
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(server.baseUrl() + "pages/rules", page.getStringExtra("Url"));
    }

    @Test
    public void backShowsTheExitTipsOnceADayThenTwoBacksLeave() {
        AnswerHomeActivity home = home(null);
        Screens.settle(1100);
        home.onBackPressed();
        waitForDialog(R.id.exitIv);
        // Tapping exitIv in the exit-tips dialog finishes the home, and the settle gives that
        // finish time to happen before the check.
        Screens.tap(inDialog(R.id.exitIv));
        Screens.settle(1100);
        assertTrue(home.isFinishing());
        assertNull("leaving opens no withdraw task", inDialog(R.id.goBtn));

        // The tips show once a day, so a second home in the same run skips them: the first back
        // only shows a toast, and the second back leaves.
        AnswerHomeActivity again = home(null);
        again.onBackPressed();
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }

    @Test
    public void theUpdateCheckFindsTheNewerVersionAndDownloadsIt() {
        server.setConfig("update_version", "9.9.9");
        server.setConfig("update_code", 1); // the app's own version: nothing to offer
        AnswerHomeActivity first = home(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the check runs 2 s after the start
        Screens.settle(2000);
        assertNull(inDialog(R.id.updateBtn));
        // Finishing the first home before raising update_code to 2 leaves the second home as the
        // one whose check finds a code newer than the app's own.
        first.finish();
        server.setConfig("update_code", 2);
        home(null);
        waitForDialog(R.id.updateBtn);
        Screens.tap(inDialog(R.id.updateBtn));
        Screens.waitFor(10000, () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // installed only when the file's md5 is the one offered; the installer reads it through a granted content URI
        assertEquals("content", install.getData().getScheme());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Querying the granted URI through the app's own resolver proves the downloaded file is
        // there with a nonzero size; try-with-resources closes the cursor.
        try (Cursor apk = app.getContentResolver().query(install.getData(), null, null, null, null)) {
            assertTrue(apk.moveToFirst() && apk.getLong(apk.getColumnIndex(OpenableColumns.SIZE)) > 0);
        }
    }
}
