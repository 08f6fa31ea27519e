/*
 * Posts answer/submit with the uid, question id and answer type, all as strings, and hands the
 * AnswerResultBean reply to the callback.
 */
package com.quateto.shenguanji.model;

import com.garrilix.common.bean.AnswerResultBean;

import unnamed.Callback3;

public class AssistModel extends CallbackModel<AnswerResultBean> {

    public AssistModel(Callback3<AnswerResultBean> callback) {
        super(callback);
    }

    public void report(String uid, String id, String type) {
        send("answer/submit", "uid", uid, "id", id, "type", type);
    }
}
