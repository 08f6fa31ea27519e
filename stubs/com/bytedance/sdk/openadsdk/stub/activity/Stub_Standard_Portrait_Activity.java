// Stand-in for the Pangle ad SDK's own ad screen, which the app recognises (its reward-tip overlay): the GroMore
// stand-in plays its reward ad here, the plain ad view for PLAY_MILLIS, then closes the screen.
package com.bytedance.sdk.openadsdk.stub.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bytedance.msdk.api.v2.ad.StandInAd;

public class Stub_Standard_Portrait_Activity extends Activity {
    /** How long the stand-in ad plays. */
    public static final long PLAY_MILLIS = 3000;
    private static Runnable[] pending;

    /** Opens the screen over [from]: [onShow] runs when it is shown, [onEnd] when the ad has played and it is closed. */
    public static void play(Activity from, Runnable onShow, Runnable onEnd) {
        pending = new Runnable[]{onShow, onEnd};
        from.startActivity(new Intent(from, Stub_Standard_Portrait_Activity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(StandInAd.newView(this));
        final Runnable[] ad = pending;
        pending = null;
        if (ad == null) {
            finish();
            return;
        }
        ad[0].run();
        StandInAd.postDelayed(() -> {
            finish();
            ad[1].run();
        }, PLAY_MILLIS);
    }
}
