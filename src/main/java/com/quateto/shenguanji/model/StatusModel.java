package com.quateto.shenguanji.model;

import unnamed.Callback3;
import unnamed.WechatBindListener;

/** A request whose reply is only a status and a message, for a WechatBindListener. */
abstract class StatusModel extends CallbackModel<Object> {

    StatusModel(WechatBindListener listener) {
        super(new Callback3<Object>() {
            @Override
            public void onSuccess(Object data, int status) {
                if (listener != null) {
                    listener.onSuccess(status, "");
                }
            }

            @Override
            public void onError(String msg, int status) {
                if (listener != null) {
                    listener.onFail(status, msg);
                }
            }
        });
    }
}
