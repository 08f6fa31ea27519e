/*
 * Posts sign/in with the uid, double_type and day strings, and hands the UserSignResultBean reply
 * or error to the callback.
 */
package com.quateto.shenguanji.model;

import com.garrilix.common.bean.UserSignResultBean;

import unnamed.Callback3;

public class SignInModel extends CallbackModel<UserSignResultBean> {

    public SignInModel(Callback3<UserSignResultBean> callback) {
        super(callback);
    }

    public void userSign(String uid, String doubleType, String day) {
        send("sign/in", "uid", uid, "double_type", doubleType, "day", day);
    }
}
