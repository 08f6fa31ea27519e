/*
 * Posts answer/winningProbability with the uid and hands the WinningProbabilityBean reply, or the
 * error, to the callback.
 */
package com.quateto.shenguanji.model;

import com.garrilix.common.bean.WinningProbabilityBean;

import unnamed.Callback3;

public class WinningProbabilityModel extends CallbackModel<WinningProbabilityBean> {

    public WinningProbabilityModel(Callback3<WinningProbabilityBean> callback) {
        super(callback);
    }

    public void load(String uid) {
        send("answer/winningProbability", "uid", uid);
    }
}
