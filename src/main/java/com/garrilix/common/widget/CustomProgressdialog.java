/*
 * Builds a loading dialog in code, with no layout file: a vertical, centred box holding a
 * ProgressBar above a white TextView, on a rounded, semi-transparent black background. setMessage
 * changes the text later, and the constructor calls it for the first message.
 */
package com.garrilix.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small loading dialog: a spinner above a message.
 */
public class CustomProgressdialog extends Dialog {
    private final TextView messageView;

    public CustomProgressdialog(Context context, String message, boolean cancelable, boolean indeterminate) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are dp scaled by density: at density 3 the padding is 60 px, the corner radius 24
        // px and the gap above the text 30 px.
        int padding = (int) (20 * density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        layout.setBackground(background);
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(indeterminate);
        layout.addView(progressBar);
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setPadding(0, padding / 2, 0, 0);
        layout.addView(messageView);
        setMessage(message);
        setContentView(layout);
        setCancelable(cancelable);
        if (getWindow() != null) {
            // Clearing the window's own background leaves only the rounded box visible.
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }
}
