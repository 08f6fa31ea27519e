/*
 * Posts user/upgrade with had_revive_err and up_type, both passed as strings and with no uid, and
 * hands the UserUpgradeBean reply to the callback.
 */
package com.quateto.shenguanji.model;

import com.garrilix.common.bean.UserUpgradeBean;

import unnamed.Callback3;

public class UserUpgradeModel extends CallbackModel<UserUpgradeBean> {

    public UserUpgradeModel(Callback3<UserUpgradeBean> callback) {
        super(callback);
    }

    public void load(String hadReviveErr, String upType) {
        send("user/upgrade", "had_revive_err", hadReviveErr, "up_type", upType);
    }
}
