/*
 * Checks that AppApplication sends a returning user to HomeSplashActivity only after a long enough
 * stay in the background. Instead of waiting, the test moves app.backgroundTime back between a
 * stop and a restart of one AgreementActivity, then reads the next intent started on the shadow
 * application.
 */
package com.quateto.app;


import com.quateto.shenguanji.activity.AgreementActivity;
import com.quateto.shenguanji.activity.HomeSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import unnamed.SpHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppApplicationTest {

    @Test
    public void returningFromTheBackgroundAfterHalfAMinuteShowsTheSplashAgain() {
        AppApplication app = (AppApplication) RuntimeEnvironment.getApplication();
        SpHelper.INSTANCE.putBoolean("KEY_SHOW_GUIDE", false);
        ActivityController<AgreementActivity> screen = Robolectric.buildActivity(AgreementActivity.class).setup();
        // Drops intents started while the screen was set up, so the asserts below see only what
        // resuming starts.
        shadowOf(app).clearNextStartedActivities();

        screen.pause().stop();
        // Ten seconds back stays under the half-minute, so the resume must start nothing.
        app.backgroundTime -= 10_000;
        screen.restart().resume();
        assertNull(shadowOf(app).getNextStartedActivity());

        screen.pause().stop();
        // Thirty-one seconds back is just past the half-minute, so this resume must start the
        // splash.
        app.backgroundTime -= 31_000;
        screen.restart().resume();
        assertEquals(HomeSplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
