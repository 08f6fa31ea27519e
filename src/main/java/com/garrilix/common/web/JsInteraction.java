/*
 * Exposes a few app values to page scripts through @JavascriptInterface methods: a fixed app id,
 * the installed version code, the current user id and an environment label. callNativeWithArgs
 * passes a string supplied by the script on to an optional JsBridgeListener. The other methods
 * only read state and log what they return.
 */
package com.garrilix.common.web;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.garrilix.common.app.AppConfig;

import unnamed.JsBridgeListener;
import unnamed.UserIdManager;

public class JsInteraction {

    private JsBridgeListener listener;

    @JavascriptInterface
    public String callNative(){
        Log.v("JsInteraction","callNative");
        return "hello world";
    }

    @JavascriptInterface
    public void callNativeWithArgs(String args){
        Log.v("JsInteraction",args);
        // Without a listener the string is only logged.
        if (listener != null) {
            listener.onArgs(args);
        }
    }

    @JavascriptInterface
    public String getAppId(){
        // The same literal that UpdatePresenter sends as app_id.
        String appId = "60047";
        Log.v("JsInteraction","appId = " + appId);
        return appId;
    }

    @JavascriptInterface
    public String getVersion(){
        // Stays empty when the package lookup throws NameNotFoundException.
        String versionValue = "";
        try {
            PackageInfo packageInfo = AppConfig.getInstance().getPackageManager().getPackageInfo(AppConfig.getInstance().
                    getPackageName(), 0);
            versionValue = packageInfo.versionCode+"";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Log.v("JsInteraction","version = " + versionValue);
        return versionValue;
    }

    @JavascriptInterface
    public String getUid() {
        String uid = UserIdManager.getInstance().getUid();
        Log.v("JsInteraction","uid = " + uid);
        return uid;
    }

    @JavascriptInterface
    public String getCurHost() {
        // Returns "test" in the test environment and an empty string otherwise.
        String host = "";
        if (AppConfig.getInstance().isTestEnv()) {
            host = "test";
            Log.v("JsInteraction","host = " + host);
        } else {
            host = "";
            Log.v("JsInteraction","host = " + host);
        }
        return host;
    }

    /**
     * Not annotated for scripts, so pages cannot replace the listener.
     */
    public void setJsHbyListener(JsBridgeListener listener) {
        this.listener = listener;
    }
}
