/*
 * Posts app/exitTips with the uid and hands the ExitAppTipsBean reply, or the error, to the
 * callback.
 */
package com.quateto.shenguanji.model;

import com.garrilix.common.bean.ExitAppTipsBean;

import unnamed.Callback3;

public class ExitAppTipsModel extends CallbackModel<ExitAppTipsBean> {

    public ExitAppTipsModel(Callback3<ExitAppTipsBean> callback) {
        super(callback);
    }

    public void load(String uid) {
        send("app/exitTips", "uid", uid);
    }
}
