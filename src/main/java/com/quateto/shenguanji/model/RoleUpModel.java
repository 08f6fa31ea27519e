/*
 * Posts user/roleUp with the uid and hands the RoleUpBean reply, or the error, to the callback.
 */
package com.quateto.shenguanji.model;

import com.garrilix.common.bean.RoleUpBean;

import unnamed.Callback3;

public class RoleUpModel extends CallbackModel<RoleUpBean> {

    public RoleUpModel(Callback3<RoleUpBean> callback) {
        super(callback);
    }

    public void load(String uid) {
        send("user/roleUp", "uid", uid);
    }
}
