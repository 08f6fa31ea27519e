// Stand-in for the NetEase Yidun captcha SDK, a plain service stand-in: a validation shows a plain check over the
// page; completing it reports a validate token (VERIFY_SUCCESS_CLOSE follows), closing it reports USER_CLOSE.
package com.netease.nis.captcha;

import android.app.AlertDialog;

import java.util.UUID;

public class Captcha {
    public enum CloseType {USER_CLOSE, VERIFY_SUCCESS_CLOSE, TIP_CLOSE}

    private static Captcha instance;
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
        config.listener.onReady();
        new AlertDialog.Builder(config.context).setTitle("安全验证").setMessage("请完成验证后继续")
                .setCancelable(false)
                .setPositiveButton("完成验证", (dialog, which) -> {
                    config.listener.onValidate(config.captchaId, UUID.randomUUID().toString(), "");
                    config.listener.onClose(CloseType.VERIFY_SUCCESS_CLOSE);
                })
                .setNegativeButton("关闭", (dialog, which) -> config.listener.onClose(CloseType.USER_CLOSE))
                .show();
    }

    public void destroy() {
        configuration = null;
    }
}
