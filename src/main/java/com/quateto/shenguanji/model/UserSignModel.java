/*
 * Posts sign/page with the uid and hands the UserSignPageBean reply, or the error, to the
 * callback.
 */
package com.quateto.shenguanji.model;

import com.garrilix.common.bean.UserSignPageBean;

import unnamed.Callback3;

public class UserSignModel extends CallbackModel<UserSignPageBean> {

    public UserSignModel(Callback3<UserSignPageBean> callback) {
        super(callback);
    }

    public void load(String uid) {
        send("sign/page", "uid", uid);
    }
}
