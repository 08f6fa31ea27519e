/*
 * A centred real-name verification popup that reports the user's entries through a
 * ThreeArgFunction callback. Neither button closes the popup here, so closing is left to whoever
 * handles the callback, and a confirm tap can be sent more than once.
 */
package com.quateto.shenguanji.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.quateto.shenguanji.R;

import kotlin.Unit;
import unnamed.ThreeArgFunction;

/**
 * 实名认证弹框：提交时回调 (1, 姓名, 身份证号)，关闭时回调 (0, null, null)
 */
@SuppressLint("ViewConstructor")
public class RealNameAuthDialog extends CenterPopupView {

    private final ThreeArgFunction<Integer, String, String, Unit> callback;

    public RealNameAuthDialog(@NonNull Activity activity, ThreeArgFunction<Integer, String, String, Unit> callback) {
        super(activity);
        this.callback = callback;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_real_name_auth;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        EditText nameEt = findViewById(R.id.et_name);
        EditText idCardEt = findViewById(R.id.et_id_card);
        findViewById(R.id.btn_confirm).setOnClickListener(v ->
                callback.invoke(1, nameEt.getText().toString().trim(), idCardEt.getText().toString().trim()));
        // Cancel passes null for both strings, so the callback must tell the two cases apart by
        // the first argument.
        findViewById(R.id.btn_cancel).setOnClickListener(v -> callback.invoke(0, null, null));
    }
}
