/*
 * Calls SignInModel.userSign twice against a fresh backend, recording each callback reply in
 * order. The first call reaches onSuccess with a bean paying 0.1, and the server counts one signed
 * day and a 0.1 balance. The second call on the same day reaches onError, which is recorded as
 * requestId followed by the message, and the day count stays at 1.
 */
package com.quateto.shenguanji.model;

import static org.junit.Assert.assertEquals;

import com.garrilix.common.bean.UserSignResultBean;
import com.juying.cyllk.Backend;
import com.juying.cyllk.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import server.BackendServer;
import unnamed.Callback3;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignInModelTest {

    @Test
    public void signInReachesTheServerAndASecondOneTheErrorPath() throws Exception {
        BackendServer server = Backend.start();
        List<Object> replies = new ArrayList<>();
        // Replies arrive asynchronously, so the test polls the size of this list rather than
        // reading it right away.
        SignInModel model = new SignInModel(new Callback3<UserSignResultBean>() {
            @Override
            public void onSuccess(UserSignResultBean bean, int requestId) {
                replies.add(bean);
            }

            @Override
            public void onError(String msg, int requestId) {
                replies.add(requestId + " " + msg);
            }
        });

        model.userSign("10001", "1", "1");
        Screens.waitFor(10000, () -> replies.size() == 1);
        assertEquals(0.1, ((UserSignResultBean) replies.get(0)).getMoney(), 1e-9);
        assertEquals(1, server.getSignedDays());
        assertEquals(0.1, server.getMoney(), 1e-9);

        model.userSign("10001", "1", "1");
        Screens.waitFor(10000, () -> replies.size() == 2);
        // The error path passes 400 as requestId, along with the server's already-signed message.
        assertEquals("400 今日已签到", replies.get(1));
        assertEquals(1, server.getSignedDays());
    }
}
