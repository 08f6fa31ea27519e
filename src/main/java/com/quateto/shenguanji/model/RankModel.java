/*
 * Posts tool/rank with the uid and hands the ToolRankBean reply, or the error, to the callback.
 */
package com.quateto.shenguanji.model;

import com.garrilix.common.bean.ToolRankBean;

import unnamed.Callback3;

public class RankModel extends CallbackModel<ToolRankBean> {

    public RankModel(Callback3<ToolRankBean> callback) {
        super(callback);
    }

    public void load(String uid) {
        send("tool/rank", "uid", uid);
    }
}
