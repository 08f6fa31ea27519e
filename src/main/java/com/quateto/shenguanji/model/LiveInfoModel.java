/*
 * Posts live/info with no parameters and hands the LiveInfoBean reply, or the error, to the
 * callback.
 */
package com.quateto.shenguanji.model;

import com.garrilix.common.bean.LiveInfoBean;

import unnamed.Callback3;

public class LiveInfoModel extends CallbackModel<LiveInfoBean> {

    public LiveInfoModel(Callback3<LiveInfoBean> callback) {
        super(callback);
    }

    public void load() {
        send("live/info");
    }
}
