// Stand-in for XPopup (com.lxj.xpopup), not served by any registry: the confirm popup of XPopup.Builder.asConfirm.
// It shows a title, a text and cancel/confirm buttons: its own plain layout, or the layout the caller names, whose
// views with the ids tv_title, tv_content, tv_cancel and tv_confirm (res/values/xpopup_ids.xml) it fills and listens to.
// A button closes the popup and then calls its listener.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends CenterPopupView {
    private final int bindLayoutId;
    private CharSequence title, content, cancelText, confirmText;
    private OnConfirmListener confirmListener;
    private OnCancelListener cancelListener;
    private boolean isHideCancel;

    public ConfirmPopupView(Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
    }

    public ConfirmPopupView setTitleContent(CharSequence title, CharSequence content) {
        this.title = title;
        this.content = content;
        return this;
    }

    public ConfirmPopupView setButtonTexts(CharSequence cancelText, CharSequence confirmText) {
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        return this;
    }

    public ConfirmPopupView setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        return this;
    }

    public ConfirmPopupView hideCancel(boolean isHideCancel) {
        this.isHideCancel = isHideCancel;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        if (popupImplView == null) {
            popupImplView = plainLayout();
            contentFrame.addView(popupImplView);
        }
        TextView titleView = popupImplView.findViewById(R.id.tv_title);
        TextView contentView = popupImplView.findViewById(R.id.tv_content);
        TextView cancelView = popupImplView.findViewById(R.id.tv_cancel);
        TextView confirmView = popupImplView.findViewById(R.id.tv_confirm);
        setText(titleView, title);
        setText(contentView, content);
        setText(cancelView, cancelText);
        setText(confirmView, confirmText);
        if (cancelView != null) {
            cancelView.setVisibility(isHideCancel ? View.GONE : View.VISIBLE);
            cancelView.setOnClickListener(v -> {
                dismiss();
                if (cancelListener != null) cancelListener.onCancel();
            });
        }
        if (confirmView != null) {
            // This stub closes the popup on every confirm press and does so before calling the
            // listener, whereas XPopup calls the listener first and closes only when the builder's
            // autoDismiss is on.
            confirmView.setOnClickListener(v -> {
                dismiss();
                if (confirmListener != null) confirmListener.onConfirm();
            });
        }
    }

    private static void setText(TextView view, CharSequence text) {
        if (view == null) return;
        if (!TextUtils.isEmpty(text)) view.setText(text);
        else if (TextUtils.isEmpty(view.getText())) view.setVisibility(View.GONE);
    }

    private View plainLayout() {
        Context context = getContext();
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(pad / 2f);
        root.setBackground(background);
        root.addView(textView(context, R.id.tv_title, 18, Color.BLACK, null));
        root.addView(textView(context, R.id.tv_content, 15, Color.DKGRAY, null));
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        buttons.addView(textView(context, R.id.tv_cancel, 15, Color.GRAY, "取消"));
        buttons.addView(textView(context, R.id.tv_confirm, 15, 0xFF1A8EFB, "确定"));
        root.addView(buttons);
        return root;
    }

    private static TextView textView(Context context, int id, int sp, int color, String text) {
        TextView view = new TextView(context);
        view.setId(id);
        view.setTextSize(sp);
        view.setTextColor(color);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        if (text != null) view.setText(text);
        return view;
    }
}
