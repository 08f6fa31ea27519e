/*
 * Posts redPackage/open with the uid and the answer id as answer_id, and hands the RedPackageBean
 * reply or error to the callback.
 */
package com.quateto.shenguanji.model;

import com.garrilix.common.bean.RedPackageBean;

import unnamed.Callback3;

public class RedPackageOpenModel extends CallbackModel<RedPackageBean> {

    public RedPackageOpenModel(Callback3<RedPackageBean> callback) {
        super(callback);
    }

    public void load(String uid, String answerId) {
        send("redPackage/open", "uid", uid, "answer_id", answerId);
    }
}
