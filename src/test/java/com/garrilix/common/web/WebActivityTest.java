package com.garrilix.common.web;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.garrilix.common.R;
import com.juying.cyllk.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebActivityTest {

    private WebActivity open(String urlKey, String url, String titleKey, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra(urlKey, url).putExtra(titleKey, title);
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    @Test
    public void bothExtraSetsLoadThePageUnderItsTitle() throws Exception {
        String page = Backend.start().baseUrl() + "pages/user_agreement";
        for (String[] keys : new String[][]{{"Url", "Title"}, {"web_url", "web_title"}}) {
            WebActivity activity = open(keys[0], page, keys[1], "用户协议");
            JLWebView webView = activity.findViewById(R.id.web_view);
            assertEquals(page, shadowOf(webView).getLastLoadedUrl());
            assertEquals("用户协议", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        }
    }

    @Test
    public void linksGoToTheViewAnApkToTheDownloaderAndOtherSchemesNowhere() {
        Application app = RuntimeEnvironment.getApplication();
        WebActivity activity = open("Url", "https://app.example/", "Title", "");
        JLWebView webView = activity.findViewById(R.id.web_view);
        ShadowWebView shadow = shadowOf(webView);

        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "https://app.example/next.html"));
        assertEquals("https://app.example/next.html", shadow.getLastLoadedUrl());

        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "https://app.example/game.apk"));
        Intent download = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(Uri.parse("https://app.example/game.apk"), download.getData());

        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "unknown://open"));
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        assertEquals("https://app.example/next.html", shadow.getLastLoadedUrl());
    }

    @Test
    public void pageScriptReachesJsInteraction() {
        WebActivity activity = open("Url", "https://app.example/", "Title", "");
        JLWebView webView = activity.findViewById(R.id.web_view);
        JsInteraction bridge = (JsInteraction) shadowOf(webView).getJavascriptInterface("android");
        List<String> received = new ArrayList<>();
        bridge.setJsHbyListener(received::add);
        bridge.callNativeWithArgs("{\"type\":1}");
        assertEquals(List.of("{\"type\":1}"), received);
        assertEquals("60047", bridge.getAppId());
    }
}
