/*
 * Posts answer/page with the uid and hands the AnswerPageBean reply, or the error message and
 * code, to the callback.
 */
package com.quateto.shenguanji.model;

import com.garrilix.common.bean.AnswerPageBean;

import unnamed.Callback3;

public class AnswerPageModel extends CallbackModel<AnswerPageBean> {

    public AnswerPageModel(Callback3<AnswerPageBean> callback) {
        super(callback);
    }

    public void load(String uid) {
        send("answer/page", "uid", uid);
    }
}
