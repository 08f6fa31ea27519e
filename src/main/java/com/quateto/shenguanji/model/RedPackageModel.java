/*
 * Posts redPackage with the uid, and the two-argument load also sends is_watch. Either way the
 * RedPackageBean reply, or the error, goes to the callback.
 */
package com.quateto.shenguanji.model;

import com.garrilix.common.bean.RedPackageBean;

import unnamed.Callback3;

public class RedPackageModel extends CallbackModel<RedPackageBean> {

    public RedPackageModel(Callback3<RedPackageBean> callback) {
        super(callback);
    }

    public void load(String uid) {
        send("redPackage", "uid", uid);
    }

    public void load(String uid, String isWatch) {
        send("redPackage", "uid", uid, "is_watch", isWatch);
    }
}
