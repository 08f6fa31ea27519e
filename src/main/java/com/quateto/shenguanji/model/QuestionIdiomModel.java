/*
 * Posts qy/questionIdiom with the uid and hands the QuestionIdiomBean reply, or the error, to the
 * callback.
 */
package com.quateto.shenguanji.model;

import com.garrilix.common.bean.QuestionIdiomBean;

import unnamed.Callback3;

public class QuestionIdiomModel extends CallbackModel<QuestionIdiomBean> {

    public QuestionIdiomModel(Callback3<QuestionIdiomBean> callback) {
        super(callback);
    }

    public void load(String uid) {
        send("qy/questionIdiom", "uid", uid);
    }
}
