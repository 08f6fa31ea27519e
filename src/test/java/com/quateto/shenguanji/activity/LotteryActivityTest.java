/*
 * Tests LotteryActivity's draw against the backend. answerRight posts right answers straight to
 * answer/submit, and ten of them make the screen show energy 1. A draw spends that energy: the
 * result text appears, energy reads 0, the server's gold is 0 and its money has grown. A second
 * draw, with no energy left, shows the energy-short toast.
 */
package com.quateto.shenguanji.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.juying.cyllk.Backend;
import com.juying.cyllk.Screens;
import com.quateto.shenguanji.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LotteryActivityTest {

    @Test
    public void aDrawSpendsEnergyOnTheServerAndWithoutEnergyShowsItsMessage() throws Exception {
        BackendServer server = Backend.start();
        // Ten submits are what the next assertions rely on: energy reads 1 when the screen opens.
        for (int i = 0; i < 10; i++) {
            answerRight(server);
        }
        LotteryActivity activity = Robolectric.buildActivity(LotteryActivity.class).setup().get();
        TextView energy = activity.findViewById(R.id.lotteryEnergyTv);
        Screens.waitFor(10000, () -> energy.getText().length() > 0);
        assertEquals("能量：1", energy.getText().toString());

        Screens.tap(activity.findViewById(R.id.lotteryDrawTv));
        TextView result = activity.findViewById(R.id.lotteryResultTv);
        Screens.waitFor(10000, () -> result.getText().length() > 0);
        assertTrue(result.getText().toString().startsWith("恭喜获得"));
        assertEquals("能量：0", energy.getText().toString());
        assertEquals(0, server.getGold());
        assertTrue(server.getMoney() > 0);

        Screens.tap(activity.findViewById(R.id.lotteryDrawTv));
        Screens.waitFor(10000, () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("能量不足", ShadowToast.getTextOfLatestToast());
    }

    /** Earns gold as a right answer of the classic edition does. */
    private static void answerRight(BackendServer server) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + "answer/submit").openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            // The form body uses the server's current level as the answer id, so each call answers
            // the level the server is on; type=1 marks it as a classic-edition answer.
            out.write(("id=" + server.getLevel() + "&type=1").getBytes(StandardCharsets.UTF_8));
        }
        // Opening and closing the response stream sends the POST and waits for the reply, so each
        // answer is counted before the next one goes out.
        connection.getInputStream().close();
    }
}
