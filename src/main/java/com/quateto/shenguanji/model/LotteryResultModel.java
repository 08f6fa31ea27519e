package com.quateto.shenguanji.model;

import com.garrilix.common.bean.LotteryResultData;

import unnamed.Callback3;

public class LotteryResultModel extends CallbackModel<LotteryResultData> {

    public LotteryResultModel(Callback3<? super LotteryResultData> callback) {
        super(callback);
    }

    public void load(String uid) {
        send("lottery/draw", "uid", uid);
    }

    /** A draw spends energy, so it is sent only on a tap: coming back to the screen sends nothing. */
    public void onResume() {
    }
}
