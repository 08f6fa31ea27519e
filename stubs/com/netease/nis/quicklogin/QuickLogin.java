// Stand-in for the NetEase Yidun one-click login SDK. It answers as an unavailable service: the pre-fetch and the
// one-click login both fail, so the app's own fallback (the SMS check) runs. No login screen is ever opened.
package com.netease.nis.quicklogin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

public class QuickLogin {
    public static final String UNAVAILABLE = "one-click login service unavailable";

    private static QuickLogin instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private UnifyUiConfig uiConfig;

    private QuickLogin() {
    }

    public static synchronized QuickLogin getInstance(Context context, String businessId) {
        if (instance == null) instance = new QuickLogin();
        return instance;
    }

    public void setUnifyUiConfig(UnifyUiConfig config) {
        uiConfig = config;
    }

    public void prefetchMobileNumber(QuickLoginPreMobileListener listener) {
        main.post(() -> listener.onGetMobileNumberError("", UNAVAILABLE));
    }

    public void onePass(QuickLoginTokenListener listener) {
        main.post(() -> listener.onGetTokenError("", UNAVAILABLE));
    }

    public void quitActivity() {
    }
}
