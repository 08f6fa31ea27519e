package com.quateto.shenguanji.model;

import com.garrilix.common.bean.LotteryResultData;

import unnamed.Callback3;

public class LotteryResultModel extends CallbackModel<LotteryResultData> {
    private String uid;
    private boolean failed;

    public LotteryResultModel(Callback3<? super LotteryResultData> callback) {
        super(callback);
    }

    public void load(String uid) {
        this.uid = uid;
        failed = false;
        send("lottery/draw", "uid", uid);
    }

    @Override
    public void onFailure(boolean isNetworkError, int code, String msg) {
        failed = true;
        super.onFailure(isNetworkError, code, msg);
    }

    /** Sends the last request again when the screen comes back after it failed. */
    public void onResume() {
        if (failed && uid != null) {
            load(uid);
        }
    }
}
