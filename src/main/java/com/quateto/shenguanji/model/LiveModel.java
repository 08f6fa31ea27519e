/*
 * Posts live with the uid and hands the LiveBean reply, or the error, to the callback.
 */
package com.quateto.shenguanji.model;

import com.garrilix.common.bean.LiveBean;

import unnamed.Callback3;

public class LiveModel extends CallbackModel<LiveBean> {

    public LiveModel(Callback3<LiveBean> callback) {
        super(callback);
    }

    public void load(String uid) {
        send("live", "uid", uid);
    }
}
