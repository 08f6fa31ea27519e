package com.garrilix.common.helper.txauth;

import android.app.Activity;

import com.garrilix.common.network.HttpClient;

/**
 * The SMS check's requests: a code sent to the phone, then the phone and the code the user enters verified by the
 * server. Results go back to the page.
 */
public class AuthPresenter {
    private final HttpClient client = new HttpClient();
    private final MessageAuthFragment view;

    public AuthPresenter(Activity activity, MessageAuthFragment view) {
        this.view = view;
    }

    public void sendCaptcha(String phone) {
        view.showProgress("获取验证码中...", false);
        client.post("auth/sendCaptcha", Object.class, new Reply() {
            @Override
            public void onSuccess(Object data, int code, String msg) {
                view.onCaptchaSent();
            }
        }, "phone", phone);
    }

    public void authenticate(String phone, String code) {
        view.showProgress("认证中...", false);
        client.post("auth/authenticate", Object.class, new Reply() {
            @Override
            public void onSuccess(Object data, int code, String msg) {
                view.onAuthSuccess();
            }
        }, "phone", phone, "code", code);
    }

    private abstract class Reply implements HttpClient.ResponseListener<Object> {
        @Override
        public void onFailure(boolean isNetworkError, int code, String msg) {
            view.onAuthError(msg);
        }
    }
}
