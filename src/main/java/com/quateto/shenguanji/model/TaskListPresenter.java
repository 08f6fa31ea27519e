/*
 * Posts task/list with no parameters and hands the GameTaskBean reply or error to the callback.
 */
package com.quateto.shenguanji.model;

import com.garrilix.common.bean.GameTaskBean;

import unnamed.Callback3;

public class TaskListPresenter extends CallbackModel<GameTaskBean> {

    public TaskListPresenter(Callback3<GameTaskBean> callback) {
        super(callback);
    }

    public void load() {
        send("task/list");
    }
}
