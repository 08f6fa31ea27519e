/*
 * A centred popup confirming that the user wants to leave real-name verification. Its two buttons
 * close it and report the choice as an Integer through the OnCancelHandler given at construction.
 */
package com.quateto.shenguanji.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.quateto.shenguanji.R;

import kotlin.Unit;
import unnamed.OnCancelHandler;

/**
 * 放弃实名认证确认弹框：退出回调 0，返回认证回调 1，两者都会关闭弹框
 */
@SuppressLint("ViewConstructor")
public class RealNameAuthCloseDialog extends CenterPopupView {

    private final OnCancelHandler<Integer, Unit> callback;

    public RealNameAuthCloseDialog(@NonNull Activity activity, OnCancelHandler<Integer, Unit> callback) {
        super(activity);
        this.callback = callback;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_real_name_close;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.btn_exit).setOnClickListener(v -> {
            // Closes before invoking; callback must be non-null, since it is called without a
            // check.
            dismiss();
            callback.invoke(0);
        });
        findViewById(R.id.btn_back).setOnClickListener(v -> {
            dismiss();
            callback.invoke(1);
        });
    }
}
