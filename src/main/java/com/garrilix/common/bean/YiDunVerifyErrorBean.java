/*
 * Holds a verify-out flag and its text with plain accessors; the pair has the same shape as
 * UserWalletBean's captcha_verify_out fields, though nothing here copies one into the other.
 */
package com.garrilix.common.bean;

public class YiDunVerifyErrorBean {
    public boolean captchaVerifyOut;
    public String captchaVerifyOutText;

    public boolean isCaptchaVerifyOut() {
        return captchaVerifyOut;
    }

    public void setCaptchaVerifyOut(boolean captchaVerifyOut) {
        this.captchaVerifyOut = captchaVerifyOut;
    }

    public String getCaptchaVerifyOutText() {
        return captchaVerifyOutText;
    }

    public void setCaptchaVerifyOutText(String captchaVerifyOutText) {
        this.captchaVerifyOutText = captchaVerifyOutText;
    }
}
