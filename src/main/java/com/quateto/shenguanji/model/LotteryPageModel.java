/*
 * Loads the lottery page and remembers the uid, so that onResume can send a failed request again.
 * A success sets a loaded flag, which onSaveInstanceState writes under lottery_page_loaded.
 */
package com.quateto.shenguanji.model;

import android.os.Bundle;

import com.garrilix.common.bean.LotteryPageData;

import unnamed.Callback3;

public class LotteryPageModel extends CallbackModel<LotteryPageData> {
    private String uid;
    private boolean loaded;
    private boolean failed;

    public LotteryPageModel(Callback3<? super LotteryPageData> callback) {
        super(callback);
    }

    public void load(String uid) {
        this.uid = uid;
        // Cleared before each send. For example, a load for u1 fails and sets failed; onResume
        // resends for u1 and clears the flag; only another failure sets it again.
        failed = false;
        send("lottery/page", "uid", uid);
    }

    @Override
    public void onSuccess(LotteryPageData data, int code, String msg) {
        loaded = true;
        super.onSuccess(data, code, msg);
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

    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("lottery_page_loaded", loaded);
    }
}
