/*
 * Runs the app under Robolectric from the launcher activity, or from the class named by
 * launch.activity, and then follows each activity the shown one starts, up to ten per start. For
 * every screen it settles the main looper, prints the visible texts of the activity and its open
 * dialogs, and writes their PNGs through Screens. Requested tap ids are tried on every screen and
 * each is dropped once tapped. The taps list and the application carry over from one start to the
 * next, so a later start sees what earlier ones stored.
 */
package com.juying.cyllk;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * "Start" the app: launches the manifest's launcher activity (or -Dlaunch.activity=fully.qualified.Name) and, as Android
 * would, each activity that the shown one starts; for each it prints the texts on screen and its dialogs and writes
 * target/screens/<activity>.png (its dialog: <activity>-dialog.png). -Dlaunch.tap=idName[,idName...] taps those views (by resource id name) as they appear;
 * -Dlaunch.starts=N starts the app N times, keeping what it stored. Not part of the normal suite:
 *   mvn -q test -Dtest=LaunchScreen [-Dlaunch.activity=...] [-Dlaunch.settleMs=2000] [-Dlaunch.tap=btn_agree] [-Dlaunch.starts=2]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchScreen {
    /**
     * Runs once for the class, so the backend is up before the first activity is built.
     */
    @BeforeClass
    public static void startBackend() throws IOException {
        Backend.start();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String name = System.getProperty("launch.activity", "");
        // An unset property splits to one empty entry, and remove("") drops it. remove drops only
        // the first match, so "a,,,b" keeps one empty name. That name resolves to id 0, and find
        // ignores id 0.
        List<String> taps = new ArrayList<>(Arrays.asList(System.getProperty("launch.tap", "").split(",")));
        taps.remove("");
        // Defaults to 1. A value of zero or less skips the loop and launches nothing.
        int starts = Integer.getInteger("launch.starts", 1);
        for (int start = 1; start <= starts; start++) {
            if (starts > 1) System.out.println("==== start " + start);
            // getLaunchIntentForPackage returns null when the manifest has no launcher activity,
            // and then the screen loop below never runs.
            Intent intent = name.isEmpty()
                    ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                    : new Intent().setClassName(app, name);
            // The cap of ten screens ends a chain of activities that keeps starting one another.
            for (int screen = 0; intent != null && screen < 10; screen++) {
                Class<? extends Activity> cls;
                try {
                    // asSubclass throws ClassCastException if the started component is not an
                    // Activity.
                    cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                } catch (ClassNotFoundException e) {
                    System.out.println("== " + intent.getComponent().getClassName() + " is not in the build yet (see build-excluded.txt)");
                    // Returns from the whole test, so any starts still left are skipped as well.
                    return;
                }
                // setup() takes the activity through create, start, postCreate, resume and visible
                // before anything is captured.
                Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
                Screens.settle(Long.getLong("launch.settleMs", 2000L));
                show(activity);
                // Iterates over a copy because matched names are removed from taps inside the
                // loop.
                for (String tap : new ArrayList<>(taps)) {
                    // getIdentifier returns 0 for a name the app does not define, and find returns
                    // null for 0, so that name waits for a later screen.
                    View view = find(activity, app.getResources().getIdentifier(tap, "id", app.getPackageName()));
                    if (view == null) continue;
                    System.out.println("== tap " + tap);
                    Screens.tap(view);
                    taps.remove(tap);
                    Screens.settle(Long.getLong("launch.settleMs", 2000L));
                }
                // Pops the oldest intent still queued on the application. Intents left over stay
                // queued for the next screens. Null ends this start's chain.
                intent = shadowOf(app).getNextStartedActivity();
            }
        }
    }

    private static void show(Activity activity) throws IOException {
        // The marker flags activities that finished during setup, such as a screen that hands
        // straight on to another.
        System.out.println("== " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        for (String t : Screens.visibleTexts(activity.getWindow().getDecorView())) System.out.println("   " + t);
        File png = Screens.writePng(activity.getWindow().getDecorView(), new File("target/screens/" + activity.getClass().getSimpleName() + ".png"));
        // The shown list can still hold dialogs that were dismissed, so only those still showing
        // are printed.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (!d.isShowing()) continue;
            System.out.println("== dialog");
            for (String t : Screens.visibleTexts(d.getWindow().getDecorView())) System.out.println("   " + t);
            // All dialogs of one activity share this file name, so the last one written replaces
            // the earlier ones.
            File dialogPng = Screens.writePng(d.getWindow().getDecorView(), new File("target/screens/" + activity.getClass().getSimpleName() + "-dialog.png"));
            System.out.println("PNG: " + dialogPng.getAbsolutePath());
        }
        System.out.println("PNG: " + png.getAbsolutePath());
    }

    /** The shown view with this id, in an open dialog or in the activity. */
    private static View find(Activity activity, int id) {
        if (id == 0) return null;
        // Open dialogs are searched before the activity, so a shown view in a dialog wins over a
        // view with the same id underneath.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            View v = d.isShowing() ? d.getWindow().getDecorView().findViewById(id) : null;
            if (v != null && v.isShown()) return v;
        }
        View v = activity.getWindow().getDecorView().findViewById(id);
        // isShown is false unless the view and all its ancestors are visible and attached, so
        // hidden matches give null.
        return v != null && v.isShown() ? v : null;
    }
}
