/*
 * Checks HbyActivity in two steps. First, it loads the URL passed in its hby_url extra into a
 * WebView placed as the first child of R.id.content. Second, with the hongbaoyu_re_shouye config
 * flag set, a back press posts exactly one AnswerBackEvent on the default EventBus. The test class
 * subscribes itself to EventBus to count those events.
 */
package com.quateto.shenguanji.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.garrilix.common.event.AnswerBackEvent;
import com.juying.cyllk.Backend;
import com.juying.cyllk.Screens;
import com.quateto.shenguanji.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfig;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HbyActivityTest {
    /**
     * Filled by onAnswerBack only while the test is registered; a single back press must add
     * exactly one entry.
     */
    private final List<Object> events = new ArrayList<>();

    @Subscribe
    public void onAnswerBack(AnswerBackEvent event) {
        events.add(event);
    }

    @Test
    public void theRainPageLoadsItsUrlAndBackReturnsToTheHomeWhenTheConfigSaysSo() throws Exception {
        String url = Backend.start().baseUrl() + "pages/rules";
        Application app = RuntimeEnvironment.getApplication();
        // as the app's start does: ARouter's own routes (the autowired service), then init
        LogisticsCenter.addRouteGroupDynamic("arouter", new ARouter$$Group$$arouter());
        ARouter.init(app);
        HbyActivity activity = Robolectric.buildActivity(HbyActivity.class,
                new Intent(app, HbyActivity.class).putExtra("hby_url", url)).setup().get();
        // The 200 ms let the WebView be built and its load run before the test reads the shadow's
        // last loaded URL.
        Screens.settle(200);
        WebView webView = (WebView) ((android.view.ViewGroup) activity.findViewById(R.id.content)).getChildAt(0);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());

        // Registered only around the back press and unregistered before the assertion, so only the
        // event from that back press is counted.
        EventBus.getDefault().register(this);
        // The flag is set after the page is built, so the page reads it when back is pressed, not
        // at start.
        AppConfig.config.setHongbaoyu_re_shouye(true);
        activity.onBackPressed();
        EventBus.getDefault().unregister(this);
        assertEquals(1, events.size());
    }
}
