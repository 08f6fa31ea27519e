/*
 * Posts the name and ID number, together with the current uid, to "user/realName" and reports the
 * outcome to a Callback. Success ignores the reply body and calls onSuccess; failure toasts the
 * server message and then calls onError.
 */
package com.quateto.shenguanji.viewmodel;

import com.garrilix.common.network.HttpClient;

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel;
import unnamed.ToastUtils;
import unnamed.UserIdManager;

/**
 * 实名认证：把姓名和身份证号交给服务器核验
 */
public class RealNameAuthViewModel extends BaseViewModel {

    private final HttpClient client = new HttpClient();

    public void verifyRealName(String name, String idCard, Callback callback) {
        client.post("user/realName", new HttpClient.ResponseListener<Object>() {
            @Override
            public void onSuccess(Object data, int code, String msg) {
                callback.onSuccess();
            }

            @Override
            public void onFailure(boolean isNetworkError, int code, String msg) {
                ToastUtils.show(msg);
                // The toast comes first, so the callback only has to handle the state change.
                callback.onError();
            }
        }, "uid", UserIdManager.getInstance().getUid(), "name", name, "id_card", idCard);
    }

    public interface Callback {
        void onSuccess();

        void onError();
    }
}
