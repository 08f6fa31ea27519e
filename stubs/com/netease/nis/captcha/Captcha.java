// Stand-in for the NetEase Yidun captcha SDK. It answers as an unavailable service: a validation reports an
// error and then closes (TIP_CLOSE) without a validate token, so no captcha is ever passed.
package com.netease.nis.captcha;

import android.os.Handler;
import android.os.Looper;

public class Captcha {
    public enum CloseType {USER_CLOSE, VERIFY_SUCCESS_CLOSE, TIP_CLOSE}

    public static final int ERROR_UNAVAILABLE = -1;

    private static Captcha instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private CaptchaConfiguration configuration;

    private Captcha() {
    }

    public static synchronized Captcha getInstance() {
        if (instance == null) instance = new Captcha();
        return instance;
    }

    public Captcha init(CaptchaConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public void validate() {
        final CaptchaConfiguration config = configuration;
        if (config == null || config.listener == null) return;
        main.post(() -> {
            config.listener.onError(ERROR_UNAVAILABLE, "captcha service unavailable");
            config.listener.onClose(CloseType.TIP_CLOSE);
        });
    }

    public void destroy() {
        configuration = null;
    }
}
