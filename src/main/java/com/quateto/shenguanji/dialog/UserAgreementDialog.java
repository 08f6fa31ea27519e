/*
 * Shows a consent dialog that cannot be cancelled, whose body text comes from an AgreementBean
 * passed to showWithAgreement. Fixed character ranges of that text become links that open the user
 * agreement, privacy policy or third-party SDK page in WebActivity. initViews runs from
 * onCreateView, asks AppConfig whether a consent checkbox must be ticked, and wires the buttons to
 * onClick. Agree without the tick shakes the checkbox and keeps the dialog open; otherwise agree,
 * cancel and close report to the DialogActionListener and dismiss. The showing flag is raised in
 * initViews and cleared on every dismissal path.
 */
package com.quateto.shenguanji.dialog;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.quateto.shenguanji.R;
import com.garrilix.common.app.AppConfig;
import com.garrilix.common.bean.AgreementBean;
import com.garrilix.common.web.WebActivity;

import java.lang.reflect.Field;

import unnamed.Analytics;
import unnamed.DialogActionListener;
import unnamed.Logger2;
import unnamed.SpHelper;
import unnamed.ToastUtils;

/**
 * 用户协议弹框
 */
public class UserAgreementDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Host captured in onCreateView; isUnavailable checks it before any page is opened.
     */
    private Activity activity;
    private TextView contentView;
    private boolean showing;
    private DialogActionListener listener;
    /**
     * Whether agree may go ahead: true from the start when no checkbox is needed, otherwise it
     * mirrors the checkbox.
     */
    private boolean agreed;
    private CheckBox agreementCheckBox;
    private LinearLayout agreementLayout;
    /**
     * Source of both link texts; set by showWithAgreement before show.
     */
    private AgreementBean agreementBean;

    /**
     * Opens the privacy-policy page in WebActivity with the Login task and no close button, unless
     * isUnavailable reports the host or this fragment gone.
     */
    private void openPrivacyPolicy() {
        if (isUnavailable()) {
            return;
        }
        String url = "";
        if (TextUtils.isEmpty(url)) {
            url = "https://app.example/xieyi/yinsi/index.html?id=17";
        }
        Intent intent = new Intent(activity, WebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("Url", url);
        bundle.putString("Title", "隐私政策");
        bundle.putString("Task", "Login");
        bundle.putBoolean("isShowClose", false);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Same launch as openPrivacyPolicy, except that the page address is replaced by another when
     * AppConfig.Companion.useUserAgreementUrl() is true.
     */
    private void openUserAgreement() {
        if (isUnavailable()) {
            return;
        }
        String url = "";
        if (TextUtils.isEmpty(url)) {
            url = "https://app.example/xieyi/sdyonghu/index.html?id=17";
        }
        if (AppConfig.Companion.useUserAgreementUrl()) {
            url = "https://app.example/xieyi/yonghu/index.html?id=17";
        }
        Intent intent = new Intent(activity, WebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("Url", url);
        bundle.putString("Title", "用户协议");
        bundle.putString("Task", "Login");
        bundle.putBoolean("isShowClose", false);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Launches the third-party SDK page with the same extras as the other two link handlers.
     */
    private void openThirdPartySdk() {
        if (isUnavailable()) {
            return;
        }
        String url = "";
        if (TextUtils.isEmpty(url)) {
            url = "http://sdk.app.example/sdk/index.html";
        }
        Intent intent = new Intent(activity, WebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("Url", url);
        bundle.putString("Title", "第三方SDK");
        bundle.putString("Task", "Login");
        bundle.putBoolean("isShowClose", false);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * dismissAllowingStateLoss avoids the exception a normal commit throws after the host has
     * saved its state; any exception is printed rather than rethrown, and showing is cleared even
     * if the dismiss failed.
     */
    private void dismissSafely() {
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        showing = false;
    }


    /**
     * Turns five fixed character ranges of the describe text into links. The first and third open
     * the user agreement, the second and fourth the privacy policy, and the fifth the SDK page.
     * The offsets are tied to the layout of that text, and a text shorter than 329 characters
     * makes setSpan throw IndexOutOfBoundsException.
     */
    private void setupContentLinks() {
        String content = agreementBean.getDescribe();
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(content);

        ForegroundColorSpan blueColorSpan = new ForegroundColorSpan(Color.parseColor("#1C8AFA"));

        ClickableSpan clickSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openUserAgreement();
            }

            // Replaces the default link look with a fixed blue and no underline; each span below
            // does the same.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#1C8AFA"));
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan clickSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openPrivacyPolicy();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#1C8AFA"));
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan clickSpan3 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openUserAgreement();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#1C8AFA"));
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan clickSpan4 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openPrivacyPolicy();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#1C8AFA"));
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan clickSpan5 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openThirdPartySdk();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#1C8AFA"));
                ds.setUnderlineText(false);
            }
        };

        // End offsets are exclusive, so 34..40 covers six characters; SPAN_EXCLUSIVE_EXCLUSIVE
        // keeps text inserted at either edge out of the link.
        ssb.setSpan(clickSpan1, 34, 40, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(clickSpan2, 41, 47, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ssb.setSpan(clickSpan3, 233, 239, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(clickSpan4, 240, 246, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ssb.setSpan(clickSpan5, 317, 329, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        // LinkMovementMethod routes taps on the text to the spans' onClick; without it the links
        // would only be coloured.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        contentView.setText(ssb);
    }

    private void initViews(View view) {
        // Without a bean, as after the system recreates this dialog, nothing is wired, showing
        // stays false and the dialog is dismissed. showWithAgreement sets the bean before showing.
        if (agreementBean == null) {
            dismissSafely();
            return;
        }
        showing = true;
        TextView agreeBtn = view.findViewById(R.id.btn_agree);
        TextView disagreeBtn = view.findViewById(R.id.btn_cancel);
        contentView = view.findViewById(R.id.contentTv);
        agreementCheckBox = view.findViewById(R.id.agreement_ck_btn);
        agreementLayout = view.findViewById(R.id.agreementLay);

        // When consent must be ticked, agreed starts false so onClick blocks agree until the box
        // is checked; otherwise the box is hidden and agree works at once.
        if (AppConfig.getInstance().needShowAgreement()) {
            agreed = false;
            agreementLayout.setVisibility(View.VISIBLE);
        } else {
            agreed = true;
            agreementLayout.setVisibility(View.GONE);
        }

        // Keeps agreed equal to the checkbox, so unticking after ticking blocks agree again.
        agreementCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                agreed = isChecked;
                Logger2.d("UserAgreementDialog", "isChecked = " + agreed);
            }
        });

        TextView agreementLay = view.findViewById(R.id.agreementLinkTv);
        String agreementText = agreementBean.getInfo_guice();

        // With an empty info_guice the link text view keeps what the layout gives it. Otherwise
        // characters 4..9 link to the user agreement and 11..16 to the privacy policy, so the text
        // must be at least 17 characters long.
        if (!TextUtils.isEmpty(agreementText)) {
            SpannableStringBuilder ssb2 = new SpannableStringBuilder();
            ssb2.append(agreementText);

            ClickableSpan clickSpan6 = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    openUserAgreement();
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(Color.parseColor("#1C8AFA"));
                    ds.setUnderlineText(false);
                }
            };

            ClickableSpan clickSpan7 = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    openPrivacyPolicy();
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(Color.parseColor("#1C8AFA"));
                    ds.setUnderlineText(false);
                }
            };

            ssb2.setSpan(clickSpan6, 4, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb2.setSpan(clickSpan7, 11, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            agreementLay.setMovementMethod(LinkMovementMethod.getInstance());
            agreementLay.setText(ssb2);
            // A transparent highlight stops the tapped link from flashing a selection colour.
            agreementLay.setHighlightColor(Color.parseColor("#00000000"));
        }

        // All three views share onClick, which tells them apart by id.
        agreeBtn.setOnClickListener(this);
        disagreeBtn.setOnClickListener(this);
        view.findViewById(R.id.iv_close).setOnClickListener(this);
        // Runs after contentView has been looked up above, because setupContentLinks writes into
        // it.
        setupContentLinks();
    }

    /**
     * Scales the view evenly from 1 down to sX at a quarter of the run and up to bX by half. It
     * holds bX until three quarters and then returns to 1. Meanwhile rotation alternates between
     * -angle and angle every tenth of the run and ends at 0. With the call in onClick (0.7, 1, 10,
     * 1000 ms), the checkbox shrinks to 70% in the first 250 ms, is back to full size at 500 ms,
     * and rocks ±10 degrees nine times.
     */
    private void playShakeAnimation(View view, float sX, float bX, float angle, long duration) {
        if (view == null) {
            return;
        }
        PropertyValuesHolder scaleXForZoom = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(0.25f, sX),
                Keyframe.ofFloat(0.5f, bX),
                Keyframe.ofFloat(0.75f, bX),
                Keyframe.ofFloat(1f, 1f));

        PropertyValuesHolder scaleYForZoom = PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(0.25f, sX),
                Keyframe.ofFloat(0.5f, bX),
                Keyframe.ofFloat(0.75f, bX),
                Keyframe.ofFloat(1f, 1f));

        PropertyValuesHolder rotateYForZoom = PropertyValuesHolder.ofKeyframe(View.ROTATION,
                Keyframe.ofFloat(0.0f, 0.0f),
                Keyframe.ofFloat(0.1f, -angle),
                Keyframe.ofFloat(0.2f, angle),
                Keyframe.ofFloat(0.3f, -angle),
                Keyframe.ofFloat(0.4f, angle),
                Keyframe.ofFloat(0.5f, -angle),
                Keyframe.ofFloat(0.6f, angle),
                Keyframe.ofFloat(0.7f, -angle),
                Keyframe.ofFloat(0.8f, angle),
                Keyframe.ofFloat(0.9f, -angle),
                Keyframe.ofFloat(1.0f, 0.0f));

        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view, scaleXForZoom, scaleYForZoom, rotateYForZoom);
        objectAnimator.setDuration(duration);
        objectAnimator.start();
    }


    /**
     * True when the host is missing, destroyed or finishing, or when this fragment is not added or
     * is detached; the link handlers then skip startActivity.
     */
    private boolean isUnavailable() {
        if (activity == null || activity.isDestroyed() || activity.isFinishing() || !isAdded() || isDetached()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The arguments bundle is empty, so the bean and listener must be supplied later through
     * showWithAgreement and setListener.
     */
    public static UserAgreementDialog newInstance() {
        UserAgreementDialog userAgreementDialog = new UserAgreementDialog();
        Bundle bundle = new Bundle();
        userAgreementDialog.setArguments(bundle);
        return userAgreementDialog;
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_agree) {

            // Returns before dismissSafely, so the dialog stays open until consent is ticked.
            if (!agreed) {
                playShakeAnimation(agreementCheckBox, 0.7f, 1f, 10, 1000);
                ToastUtils.show("请先勾选同意用户协议和隐私政策");
                return;
            }

            // The preference is written before the listener runs, so a listener that reads it
            // already sees false.
            SpHelper.INSTANCE.putBoolean("KEY_SHOW_GUIDE", false);
            if (listener != null) {
                listener.onConfirm();
            }
            Analytics.getInstance().onEvent(AppConfig.getInstance().getApplicationContext(),
                    "count_xieyi_agree");
        } else if (id == R.id.btn_cancel || id == R.id.iv_close) {
            if (listener != null) {
                listener.onCancel();
            }
        }
        // Reached by agree with consent, cancel and close.
        dismissSafely();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        activity = getActivity();
        if (dialog != null && activity != null) {
            // Neither outside taps nor cancel close this dialog, so only its buttons do.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.gravity = Gravity.CENTER;
            window.setAttributes(windowParams);
            // A transparent window background keeps the default dialog frame from being drawn
            // behind the layout.
            window.setBackgroundDrawable(new ColorDrawable(0x0000));
        }
        View view = inflater.inflate(R.layout.dialog_user_greement, container, false);
        initViews(view);
        // Consumes every back-key event, down and up, so back never reaches the dialog's own
        // handling.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        return view;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Clears showing however the dialog went away, including paths that skip dismissSafely.
        super.onDismiss(dialog);
        showing = false;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Commits a removal of this instance, then shows normally. commit throws
        // IllegalStateException once the host has saved state, and any exception here falls back
        // to showAllowingStateLoss.
        try {
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            showAllowingStateLoss(manager, tag);
        }
    }

    /**
     * Shows without the saved-state check. Reflection sets DialogFragment's private mDismissed to
     * false and mShownByMe to true, so the fragment treats itself as shown by show(); it is then
     * added with commitAllowingStateLoss. If a field lookup fails, the stack trace is printed and
     * the add still happens.
     */
    public void showAllowingStateLoss(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(this, false);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        try {
            Field shown = DialogFragment.class.getDeclaredField("mShownByMe");
            shown.setAccessible(true);
            shown.set(this, true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    /**
     * Tracks initViews and dismissal, not the fragment transaction, so it reads false between show
     * and onCreateView.
     */
    public boolean isShowing() {
        return showing;
    }

    public void setListener(DialogActionListener listener) {
        this.listener = listener;
    }

    /**
     * The bean must be set before show, because initViews reads it when the view is created.
     */
    public void showWithAgreement(FragmentManager manager, String tag, AgreementBean bean) {
        this.agreementBean = bean;
        show(manager, tag);
    }
}
