/*
 * Posts guide with the uid, stage and page strings and hands the GuideBean reply, or the error, to
 * the callback.
 */
package com.quateto.shenguanji.model;

import com.garrilix.common.bean.GuideBean;

import unnamed.Callback3;

public class GuideModel extends CallbackModel<GuideBean> {

    public GuideModel(Callback3<GuideBean> callback) {
        super(callback);
    }

    public void load(String uid, String stage, String page) {
        send("guide", "uid", uid, "stage", stage, "page", page);
    }
}
