/*
 * Posts redPackage/code with the uid and code; the code sent is separate from the reply code the
 * callback receives.
 */
package com.quateto.shenguanji.model;

import com.garrilix.common.bean.RedPackageBean;

import unnamed.Callback3;

public class RedPackageWithCodeModel extends CallbackModel<RedPackageBean> {

    public RedPackageWithCodeModel(Callback3<RedPackageBean> callback) {
        super(callback);
    }

    public void load(String uid, String code) {
        send("redPackage/code", "uid", uid, "code", code);
    }
}
