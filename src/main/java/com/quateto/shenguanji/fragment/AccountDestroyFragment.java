/*
 * Runs an account-deletion screen: a web page loaded from the "url" argument, an agreement toggle,
 * and a delete button. The agreement state lives in SpHelper under "KEY_DESTROY_ACCOUNT_AGREE",
 * which is reset to false each time the view is created. The delete button checks that stored flag
 * before it opens a confirmation dialog. Confirming calls the presenter, and a 200 result clears
 * the user id, re-arms the guide page flag and exits the app two seconds later.
 */
package com.quateto.shenguanji.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.quateto.base.BaseFragment;
import com.quateto.base.AppManager;
import com.quateto.shenguanji.R;
import com.quateto.shenguanji.dialog.AccountDestroyDialog;
import com.quateto.shenguanji.model.AccountDestroyPresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.common.web.JLWebView;

import unnamed.SpHelper;
import unnamed.ToastUtils;
import unnamed.UiThreads;
import unnamed.WechatBindListener;
import unnamed.DialogActionListener;
import unnamed.BaseRunnable;
import unnamed.ClickGuard;
import unnamed.UserIdManager;

public class AccountDestroyFragment extends BaseFragment implements View.OnClickListener {
    private ImageView agreeImage;

    private TextView destroyBtn;

    /**
     * Created on the first deletion request and reused afterwards, along with its listener.
     */
    private AccountDestroyPresenter destroyPresenter;

    private AccountDestroyDialog destroyDialog;
    private FragmentActivity activity;
    private String url;

    /**
     * On success with code 200, it shows a toast, clears the stored user id and sets
     * "KEY_SHOW_GUIDE" true, then exits the app after 2000 ms so the toast can be seen. Any other
     * code or a failure only shows the server message.
     */
    private void requestDestroy() {
        if (destroyPresenter == null) {
            destroyPresenter = new AccountDestroyPresenter(new WechatBindListener() {
                @Override
                public void onSuccess(int code, String msg) {
                    // Skips all UI and state work if the screen was closed while the request was
                    // pending.
                    if (isActivityInvalid()) return;
                    if (code == 200) {
                        //注销成功
                        ToastUtils.show("账号注销成功");
                        UserIdManager.getInstance().clearUid();
                        //本地存储需要重新加载向导页表标识
                        SpHelper.INSTANCE.putBoolean("KEY_SHOW_GUIDE", true);
                        UiThreads.postDelayed(new BaseRunnable() {
                            @Override
                            public void run() {
                                AppManager.getInstance().exitApp();
                            }
                        }, 2000);
                    } else {
                        ToastUtils.show(msg);
                    }
                }

                @Override
                public void onFail(int code, String msg) {
                    if (isActivityInvalid()) return;
                    ToastUtils.show(msg);
                }
            });
        }
        destroyPresenter.destroyAccount();
    }

    private boolean isActivityInvalid() {
        // True when there is no host activity, the activity is finishing or destroyed, or the
        // fragment is detached.
        return activity == null || activity.isFinishing() || activity.isDestroyed() || !isAdded();
    }

    private void showDestroyDialog() {
        // The dialog opens only when ClickGuard.canShowDialog() allows it. A single dialog
        // instance is reused and shown again only when it is not already showing.
        if (ClickGuard.canShowDialog()) {
            if (destroyDialog == null) {
                destroyDialog = AccountDestroyDialog.newInstance();
                destroyDialog.show(getChildFragmentManager(), "AccountDestroy");
            } else if (!destroyDialog.isShowing()) {
                destroyDialog.show(getChildFragmentManager(), "AccountDestroy");
            }
            // The listener is set on every call, after show. Only confirm triggers the deletion
            // request; cancel does nothing.
            destroyDialog.setActionListener(new DialogActionListener() {
                @Override
                public void onConfirm() {
                    requestDestroy();
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarColor("#ffffff");
        immersionBar.navigationBarColor("#ffffff");
        immersionBar.statusBarDarkFont(true, 0.2f);
        immersionBar.init();
    }

    private void initViews(FrameLayout view) {
        destroyBtn = view.findViewById(R.id.destroy_btn);
        agreeImage = (ImageView) view.findViewById(R.id.agreeIv);
        ImageView backIv = (ImageView) view.findViewById(R.id.backIv);
        JLWebView webView = (JLWebView) view.findViewById(R.id.web_view);
        backIv.setOnClickListener(this);
        agreeImage.setOnClickListener(this);
        destroyBtn.setOnClickListener(this);
        // If the "url" argument was absent, url is null here; if the bundle lacked the key, it is
        // the empty default.
        webView.loadUrl(url);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backIv:
                if (activity != null) {
                    activity.finish();
                }
                break;
            case R.id.destroy_btn:
                //根据选择状态
                boolean jumpBind = SpHelper.INSTANCE.getBoolean("KEY_DESTROY_ACCOUNT_AGREE", false);
                if (!jumpBind) {
                    ToastUtils.show("申请注销需要阅读并同意上述《重要提示》");
                } else {
                    showDestroyDialog();
                }
                break;
            case R.id.agreeIv:
                // Flips the stored agreement and swaps both images together, so the button's
                // appearance matches the flag the delete button checks.
                if (SpHelper.INSTANCE.getBoolean("KEY_DESTROY_ACCOUNT_AGREE", false)) {
                    destroyBtn.setBackgroundResource(R.mipmap.account_destroy_grey_btn);
                    agreeImage.setBackgroundResource(R.mipmap.account_unagree);
                    SpHelper.INSTANCE.putBoolean("KEY_DESTROY_ACCOUNT_AGREE", false);
                } else {
                    destroyBtn.setBackgroundResource(R.mipmap.account_destroy_btn);
                    agreeImage.setBackgroundResource(R.mipmap.account_agree);
                    SpHelper.INSTANCE.putBoolean("KEY_DESTROY_ACCOUNT_AGREE", true);
                }
                break;

        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity =getActivity();
        FrameLayout view = (FrameLayout) inflater.inflate(R.layout.view_account_destroy, container, false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            url = bundle.getString("url", "");
        }
        // Clears any earlier agreement, so each visit to the screen must agree again.
        SpHelper.INSTANCE.putBoolean("KEY_DESTROY_ACCOUNT_AGREE", false);
        initViews(view);
        return view;
    }

}
