/*
 * Posts task/done with only task_id and no uid, and hands the TaskDoneBean reply or error to the
 * callback.
 */
package com.quateto.shenguanji.model;

import com.garrilix.common.bean.TaskDoneBean;

import unnamed.Callback3;

public class TaskDonePresenter extends CallbackModel<TaskDoneBean> {

    public TaskDonePresenter(Callback3<TaskDoneBean> callback) {
        super(callback);
    }

    public void requestTaskDone(String taskId) {
        send("task/done", "task_id", taskId);
    }
}
