/*
 * Posts home/page, sending the token argument under the uid key; the HomePageBean reply goes to
 * the callback.
 */
package com.quateto.shenguanji.model;

import com.garrilix.common.bean.HomePageBean;

import unnamed.Callback3;

public class UserInfoModel extends CallbackModel<HomePageBean> {

    public UserInfoModel(Callback3<HomePageBean> callback) {
        super(callback);
    }

    public void load(String token) {
        send("home/page", "uid", token);
    }
}
