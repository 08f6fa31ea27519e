/*
 * Posts answer/taskInfo with the uid; the reply is parsed as an AnswerResultBean for the callback.
 */
package com.quateto.shenguanji.model;

import com.garrilix.common.bean.AnswerResultBean;

import unnamed.Callback3;

public class SignModel extends CallbackModel<AnswerResultBean> {

    public SignModel(Callback3<AnswerResultBean> callback) {
        super(callback);
    }

    public void load(String uid) {
        send("answer/taskInfo", "uid", uid);
    }
}
