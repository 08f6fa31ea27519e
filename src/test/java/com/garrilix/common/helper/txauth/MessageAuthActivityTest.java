/*
 * Robolectric tests of MessageAuthActivity's phone check against the test backend. The code the
 * backend sent verifies the phone and finishes the page. A wrong code is refused and keeps the
 * page open, and leaving with back leaves the phone unverified. Both tests start through
 * openAndRequestCode.
 */
package com.garrilix.common.helper.txauth;

import android.content.Intent;
import android.widget.EditText;

import com.garrilix.common.R;
import com.garrilix.common.event.AdEventCodes;
import com.juying.cyllk.Backend;
import com.juying.cyllk.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessageAuthActivityTest {
    private static final String PHONE = "13800138000";

    /**
     * Opens the page for the withdraw position, enters PHONE and waits for the code-sent toast. By
     * the time the caller reads smsCodes, the backend therefore holds a code for PHONE.
     */
    private MessageAuthActivity openAndRequestCode(BackendServer server) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageAuthActivity.class)
                .putExtra("position", AdEventCodes.POSITION_WITHDRAW);
        MessageAuthActivity activity = Robolectric.buildActivity(MessageAuthActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.inputNumberEt)).setText(PHONE);
        Screens.tap(activity.findViewById(R.id.getCaptchaTv));
        Screens.waitFor(5000, () -> "获取验证码成功！".equals(ShadowToast.getTextOfLatestToast()));
        return activity;
    }

    @Test
    public void theCodeTheServerSentVerifiesThePhone() throws Exception {
        BackendServer server = Backend.start();
        MessageAuthActivity activity = openAndRequestCode(server);
        ((EditText) activity.findViewById(R.id.inputCodeEt)).setText(server.smsCodes.get(PHONE));
        Screens.tap(activity.findViewById(R.id.btn_auth));
        // The page finishing and the backend's verified flag together show that the check passed.
        Screens.waitFor(5000, activity::isFinishing);
        assertTrue(server.isPhoneVerified());
    }

    @Test
    public void aWrongCodeIsRefusedAndBackGivesUp() throws Exception {
        BackendServer server = Backend.start();
        MessageAuthActivity activity = openAndRequestCode(server);
        ((EditText) activity.findViewById(R.id.inputCodeEt)).setText("000000".equals(server.smsCodes.get(PHONE)) ? "111111" : "000000");
        Screens.tap(activity.findViewById(R.id.btn_auth));
        Screens.waitFor(5000, () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code leaves the page open; only the back button closes it, and the backend
        // still shows no verification.
        assertFalse(activity.isFinishing());
        Screens.tap(activity.findViewById(R.id.rl_back));
        assertTrue(activity.isFinishing());
        assertFalse(server.isPhoneVerified());
    }
}
