/*
 * Robolectric tests of WebActivity. The agreement link and the tool menu open their pages from the
 * test backend with their titles. Link handling keeps http links in the view, sends an apk to
 * ACTION_VIEW and drops other schemes. Page script reaches the JsInteraction registered as
 * android. open builds the page from an intent with the given extra keys, because callers use two
 * pairs of key names.
 */
package com.garrilix.common.web;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.garrilix.common.R;
import com.juying.cyllk.Backend;
import com.juying.cyllk.Screens;
import com.quateto.shenguanji.activity.AgreementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import unnamed.StatusBarUtils;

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
    public void agreementLinksAndTheToolMenuOpenTheirPageFromTheServer() throws Exception {
        String base = Backend.start().baseUrl();
        Application app = RuntimeEnvironment.getApplication();
        // AgreementActivity shows its dialog on its own; the wait polls until that dialog is the
        // latest one showing.
        Robolectric.buildActivity(AgreementActivity.class).setup();
        Screens.waitFor(5000, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView content = ShadowDialog.getLatestDialog().findViewById(com.quateto.shenguanji.R.id.contentTv);
        ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class)[0].onClick(content);
        // The link's intent is taken from the application and built into a WebActivity here, since
        // Robolectric does not start it.
        Intent link = shadowOf(app).getNextStartedActivity();
        WebActivity page = Robolectric.buildActivity(WebActivity.class, link).setup().get();
        // The link's path is loaded against the backend's base URL, and the page is shown with its
        // agreement title.
        assertEquals(base + "pages/xieyi/sdyonghu/index.html?id=17", shadowOf((JLWebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        Screens.settle(100);
        Toolbar bar = page.findViewById(R.id.tb_title_bar);
        View back = bar.getChildAt(0);
        // The back button's top must sit at or below the status bar's height, so the title bar is
        // not drawn under the status bar.
        int[] at = new int[2];
        back.getLocationOnScreen(at);
        assertTrue(at[1] >= StatusBarUtils.getStatusBarHeight(page));
        Screens.tap(back);
        assertTrue(page.isFinishing());

        // The tool menu uses the web_url and web_title keys; the page reads them as it does Url
        // and Title.
        WebActivity menuPage = open("web_url", base + "pages/privacy", "web_title", "隐私政策");
        assertEquals(base + "pages/privacy", shadowOf((JLWebView) menuPage.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals("隐私政策", ((TextView) menuPage.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void linksGoToTheViewAnApkToTheDownloaderAndOtherSchemesNowhere() {
        Application app = RuntimeEnvironment.getApplication();
        WebActivity activity = open("Url", "https://app.example/", "Title", "");
        JLWebView webView = activity.findViewById(R.id.web_view);
        ShadowWebView shadow = shadowOf(webView);

        // An http(s) link is handled (true) by loading it in the same view.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "https://app.example/next.html"));
        assertEquals("https://app.example/next.html", shadow.getLastLoadedUrl());

        // An apk link is also handled, but by starting an ACTION_VIEW intent for it instead of
        // loading it.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "https://app.example/game.apk"));
        Intent download = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(Uri.parse("https://app.example/game.apk"), download.getData());

        // Any other scheme is swallowed: nothing starts and the last loaded page stays the same.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "unknown://open"));
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        assertEquals("https://app.example/next.html", shadow.getLastLoadedUrl());
    }

    @Test
    public void pageScriptReachesJsInteraction() {
        WebActivity activity = open("Url", "https://app.example/", "Title", "");
        JLWebView webView = activity.findViewById(R.id.web_view);
        // The bridge is registered on the view under the name android.
        JsInteraction bridge = (JsInteraction) shadowOf(webView).getJavascriptInterface("android");
        List<String> received = new ArrayList<>();
        bridge.setJsHbyListener(received::add);
        // The argument string reaches the listener unchanged.
        bridge.callNativeWithArgs("{\"type\":1}");
        assertEquals(List.of("{\"type\":1}"), received);
        assertEquals("60047", bridge.getAppId());
    }
}
