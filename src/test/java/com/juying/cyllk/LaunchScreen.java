package com.juying.cyllk;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import java.io.File;
import java.io.IOException;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * "Start" the app: launches the manifest's launcher activity (or -Dlaunch.activity=fully.qualified.Name),
 * prints the texts on screen and writes target/screens/<activity>.png. Not part of the normal suite:
 *   mvn -q test -Dtest=LaunchScreen [-Dlaunch.activity=...] [-Dlaunch.settleMs=2000]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchScreen {
    @BeforeClass
    public static void startBackend() throws IOException {
        Backend.start();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String name = System.getProperty("launch.activity", "");
        Intent intent = name.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, name);
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("== " + intent.getComponent().getClassName() + " is not in the build yet (see build-excluded.txt)");
            return;
        }
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        Screens.settle(Long.getLong("launch.settleMs", 2000L));

        System.out.println("== " + cls.getName());
        for (String t : Screens.visibleTexts(activity.getWindow().getDecorView())) System.out.println("   " + t);
        File png = Screens.writePng(activity.getWindow().getDecorView(), new File("target/screens/" + cls.getSimpleName() + ".png"));
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (!d.isShowing()) continue;
            System.out.println("== dialog");
            for (String t : Screens.visibleTexts(d.getWindow().getDecorView())) System.out.println("   " + t);
        }
        System.out.println("PNG: " + png.getAbsolutePath());
    }
}
