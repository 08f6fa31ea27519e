/*
 * Posts redPackage/pass with the uid and step and hands the RedPackageBean reply, or the error, to
 * the callback.
 */
package com.quateto.shenguanji.model;

import com.garrilix.common.bean.RedPackageBean;

import unnamed.Callback3;

public class PassRedModel extends CallbackModel<RedPackageBean> {

    public PassRedModel(Callback3<RedPackageBean> callback) {
        super(callback);
    }

    public void load(String uid, String step) {
        send("redPackage/pass", "uid", uid, "step", step);
    }
}
