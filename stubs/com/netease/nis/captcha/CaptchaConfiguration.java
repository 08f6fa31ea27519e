// Stand-in for the NetEase Yidun captcha SDK: one captcha's settings.
package com.netease.nis.captcha;

import android.content.Context;

/**
 * The built configuration keeps only the id, mode, listener and context; unlike the SDK, which
 * applies the size and timeout given to the builder, this stub drops them.
 */
public class CaptchaConfiguration {
    public enum ModeType {MODE_CAPTCHA, MODE_INTELLIGENT_NO_SENSE}

    final String captchaId;
    final ModeType mode;
    final CaptchaListener listener;
    final Context context;

    private CaptchaConfiguration(Builder builder, Context context) {
        this.context = context;
        captchaId = builder.captchaId;
        mode = builder.mode;
        listener = builder.listener;
    }

    public static class Builder {
        private String captchaId;
        private String size;
        private ModeType mode = ModeType.MODE_CAPTCHA;
        private CaptchaListener listener;
        private long timeout;

        public Builder captchaId(String captchaId) {
            this.captchaId = captchaId;
            return this;
        }

        public Builder size(String size) {
            this.size = size;
            return this;
        }

        public Builder mode(ModeType mode) {
            this.mode = mode;
            return this;
        }

        public Builder listener(CaptchaListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder timeout(long timeout) {
            this.timeout = timeout;
            return this;
        }

        public CaptchaConfiguration build(Context context) {
            return new CaptchaConfiguration(this, context);
        }
    }
}
