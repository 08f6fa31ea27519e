/*
 * Runs SMS-code verification: the user enters a phone number and a code, requests a code and
 * submits it through an AuthPresenter that receives this fragment. The public methods
 * onCaptchaSent, onAuthSuccess, onAuthError, showToast and showProgress update the screen, and
 * each one returns early when isInvalid() is true. A success or the back button posts
 * UserVerifyEvent with the position from the arguments, then finishes the activity. A 60-step
 * countdown gates code requests, a stored flag tracks the agreement toggle, and two clickable
 * spans open the user agreement and privacy policy in WebActivity.
 */
package com.garrilix.common.helper.txauth;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.common.R;
import com.quateto.base.BaseFragment;
import com.garrilix.common.event.UserVerifyEvent;
import com.garrilix.common.event.AdEventCodes;
import com.garrilix.common.web.WebActivity;
import com.garrilix.common.widget.CustomProgressdialog;

import org.greenrobot.eventbus.EventBus;

import unnamed.SpHelper;
import unnamed.ToastUtils;
import unnamed.UiThreads;
import unnamed.NetworkUtils;
import unnamed.BaseRunnable;

/**
 * 短信认证
 */
public class MessageAuthFragment extends BaseFragment implements View.OnClickListener, TextWatcher {
    private Activity activity;
    private CustomProgressdialog progressDialog;

    private ImageView agreeButton;
    private TextView authButton;

    private EditText phoneInput;
    private EditText codeInput;
    private TextView captchaButton;
    private TextView protocolText;
    private AuthPresenter presenter;
    /**
     * Stays 0 if there are no arguments. If arguments exist but have no "position" key, it becomes
     * AdEventCodes.POSITION_DEFAULT.
     */
    private int position;

    @Override
    public void afterTextChanged(Editable s) {
        // Both inputs share this watcher, so an edit in either field re-evaluates the button.
        // Lengths are not trimmed, so spaces alone count as input here, although the presenter
        // receives trimmed text.
        authButton.setEnabled(phoneInput.length() > 0 && codeInput.length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void onVisible() {

    }

    @Override
    public void onInvisible() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.getCaptchaTv) {
            // A request is blocked while countdown is positive. The counter reaches 0 right after
            // the "1s" label is set, so a new request is accepted during that last second.
            if (presenter != null && countdown <= 0) {
                presenter.sendCaptcha(phoneInput.getText().toString().trim());
            }
        } else if (id == R.id.btn_auth) {
            if (presenter != null){
                presenter.authenticate(phoneInput.getText().toString().trim(), codeInput.getText().toString().trim());
            }
        } else if (id == R.id.btn_agree) {
            // Flips the stored flag and the icon together. The flag lives in SpHelper under
            // KEY_MOBILE_AUTH_AGREE, so it persists beyond this screen.
            boolean isAgree = SpHelper.INSTANCE.getBoolean("KEY_MOBILE_AUTH_AGREE",false);
            if (isAgree){
                agreeButton.setBackgroundResource(R.mipmap.icon_unselect);
                SpHelper.INSTANCE.putBoolean("KEY_MOBILE_AUTH_AGREE",false);
            }else {
                agreeButton.setBackgroundResource(R.mipmap.icon_select);
                SpHelper.INSTANCE.putBoolean("KEY_MOBILE_AUTH_AGREE",true);
            }
        } else if (id == R.id.rl_back) {
            // Backing out reports verification as not done for this position before closing.
            EventBus.getDefault().post(new UserVerifyEvent(false,position));
            if (activity != null) {
                activity.finish();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = getActivity();
        Bundle extras = getArguments();
        if (extras != null) {
            position = extras.getInt("position", AdEventCodes.POSITION_DEFAULT);
        }
        View view = inflater.inflate(R.layout.message_auth, container, false);
        initStatusBar();
        bindViews(view);
        return view;
    }

    private void bindViews(View v) {
        agreeButton = v.findViewById(R.id.btn_agree);
        authButton = v.findViewById(R.id.btn_auth);
        phoneInput = v.findViewById(R.id.inputNumberEt);
        captchaButton = v.findViewById(R.id.getCaptchaTv);
        codeInput = v.findViewById(R.id.inputCodeEt);
        protocolText = v.findViewById(R.id.protocolTv);
        View topArea = v.findViewById(R.id.rl_back);
        //初始绑定点击监听
        topArea.setOnClickListener(this);
        agreeButton.setOnClickListener(this);
        authButton.setOnClickListener(this);
        captchaButton.setOnClickListener(this);
        //输入框监听
        phoneInput.addTextChangedListener(this);
        codeInput.addTextChangedListener(this);
        //初始化 AuthPresenter
        presenter = new AuthPresenter(activity,  this);
        //设置底部隐私与协议文字视图
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // The span offsets below index into this text: 用户协议 sits at characters 6–9 and 隐私政策 at
        // 11–14, with end offsets 10 and 15 exclusive. Changing the wording means moving those
        // offsets.
        spannableStringBuilder.append("已阅读并同意用户协议和隐私政策");
        ClickableSpan spanProtocol = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openUserAgreement();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Colors the link text in the main color with no underline. The privacy span below
                // styles its text the same way.
                ds.setColor(activity.getColor(R.color.mainColor));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan spanPrivacy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openPrivacyPolicy();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(activity.getColor(R.color.mainColor));
                ds.setUnderlineText(false);
            }
        };
        //点击用户协议文字响应事件
        spannableStringBuilder.setSpan(spanProtocol, 6, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //点击隐私政策文字响应事件
        spannableStringBuilder.setSpan(spanPrivacy, 11, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //让超链接可以点击
        protocolText.setMovementMethod(LinkMovementMethod.getInstance());
        //设置协议部分文字视图
        protocolText.setText(spannableStringBuilder);
        //设置协议部分点击后背景
        protocolText.setHighlightColor(Color.parseColor("#00000000"));
    }

    @Override
    public void onDestroy() {
        // Closes any showing progress dialog before the fragment is destroyed so it is not left on
        // a finished activity.
        dismissProgress();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * 认证错误提示信息
     *
     */
    public void onAuthError(String msg) {
        if (isInvalid()) {
            return;
        }
        //关闭进度框
        dismissProgress();
        // Falls back to a generic retry message when the presenter gives no text.
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        } else {
            showToast("请稍后再试！");
        }

    }

    public void initStatusBar() {
        // Sets white status and navigation bars with dark status icons, and applies keyboard and
        // system-window fitting before init().
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.barColor("#ffffff");
        immersionBar.keyboardEnable(true);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarColor("#ffffff");
        immersionBar.navigationBarColor("#ffffff");
        immersionBar.statusBarDarkFont(true, 0.2f);
        immersionBar.init();
    }

    /**
     * 展示提示信息
     *
     */
    public void showToast(String msg) {
        if (isInvalid()) {
            return;
        }
        ToastUtils.show(msg);
    }

    /**
     * 获取验证码成功
     *
     */
    public void onCaptchaSent() {
        if (isInvalid()) {
            return;
        }
        //关闭进度框
        dismissProgress();
        showToast("获取验证码成功！");
        //拉起验证码倒计时
        countdown = 60;
        captchaButton.setTextColor(Color.parseColor("#999999"));
        captchaButton.setText("重新获取" + countdown + "s");
        countdown--;
        startCountdown();
    }

    /**
     * 验证码倒计时
     */
    private int countdown = 0;

    /**
     * Each tick schedules the next. Once isInactive() is true the chain stops without resetting
     * the label or the counter.
     */
    private void startCountdown() {
        // Takes the reset branch only after a tick has driven countdown below 0. Calling it with a
        // non-negative value always schedules one more tick.
        if (countdown >= 0) {
            UiThreads.postDelayed(new BaseRunnable() {
                @Override
                public void run() {
                    if (isInactive()) {
                        return;
                    }
                    captchaButton.setText("重新获取" + countdown + "s");
                    countdown--;
                    startCountdown();
                }
            }, 1000);
        } else {
            captchaButton.setTextColor(Color.parseColor("#2B8DFB"));
            captchaButton.setText("获取验证码");
        }
    }

    /**
     * 认证成功
     *
     */
    public void onAuthSuccess() {
        if (isInvalid()) {
            return;
        }
        dismissProgress();
        showToast("认证成功！");
        //提示并关闭界面
        EventBus.getDefault().post(new UserVerifyEvent(true,position));
        // isInvalid() above has already confirmed activity is non-null and not finishing.
        activity.finish();
    }

    /**
     * 展示启动中视图
     *
     */
    public void showProgress(String msg, boolean isCancel) {
        //当前页面销毁或界面被销毁则不进行任何视图操作
        if (isInvalid()) {
            return;
        }
        //检查网络连接
        if (!NetworkUtils.isConnected(activity)) {
            ToastUtils.show("请检查您的网络连接");
            return;
        }
        //进度框不存在则新建
        if (progressDialog == null) {
            progressDialog = new CustomProgressdialog(activity, "加载中...", true, true);
            progressDialog.setCanceledOnTouchOutside(isCancel);
            progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
        }
        //更改进度框上文字
        if (msg != null) {
            progressDialog.setMessage(msg);
        }
        //进度框没有展示则展示
        if (!isInvalid() && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    private void dismissProgress() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * 当前页面销毁 或 界面被销毁则为true
     */
    private boolean isInvalid() {
        // True if the fragment has no activity, if that activity is finishing or destroyed, or if
        // the fragment is not added or is detached.
        return activity == null || activity.isFinishing() || activity.isDestroyed()
                || !isAdded() || isDetached();
    }

    private void openPrivacyPolicy() {
        if (isInvalid()) {
            return;
        }

        String url = "https://agreement.example/xieyi/yinsi/index.html?id=17";
        if (TextUtils.isEmpty(url)) {
            url = "https://agreement.example/xieyi/yinsi/index.html?id=17";
        }
        // Both protocol links start WebActivity with the same extras keys ("Url", "Title", "Task"
        // = "Login", "isShowClose" = false) and differ only in Url and Title.
        Intent intent = new Intent(activity, WebActivity.class);
        Bundle data = new Bundle();
        data.putString("Url", url);
        data.putString("Title", "隐私协议");
        data.putString("Task", "Login");
        data.putBoolean("isShowClose", false);
        intent.putExtras(data);
        startActivity(intent);
    }

    private void openUserAgreement() {
        if (isInvalid()) {
            return;
        }

        // Starts empty, so the fallback below always supplies the address.
        String url = "";
        if (TextUtils.isEmpty(url)) {
            url = "https://agreement.example/xieyi/yonghu/index.html?id=17";
        }
        Intent intent = new Intent(activity, WebActivity.class);
        Bundle data = new Bundle();
        data.putString("Url", url);
        data.putString("Title", "用户协议");
        data.putString("Task", "Login");
        data.putBoolean("isShowClose", false);
        intent.putExtras(data);
        startActivity(intent);
    }
    
}
