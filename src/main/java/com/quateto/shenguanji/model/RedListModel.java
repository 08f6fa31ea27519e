/*
 * Posts redPackage/list with the uid and hands the RedListBean reply, or the error, to the
 * callback.
 */
package com.quateto.shenguanji.model;

import com.garrilix.common.bean.RedListBean;

import unnamed.Callback3;

public class RedListModel extends CallbackModel<RedListBean> {

    public RedListModel(Callback3<RedListBean> callback) {
        super(callback);
    }

    public void load(String uid) {
        send("redPackage/list", "uid", uid);
    }
}
