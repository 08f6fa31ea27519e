/*
 * Shows a full-screen, dimmed gameplay guide dialog whose pager is stepped with left and right
 * buttons, with the point indicator and arrow images following the selected page. initView also
 * starts an ad load through the shared ad presenter. isGuideShowing is set in initView and cleared
 * on close or dismiss, and isShown reports it. show first removes the fragment from the manager
 * and falls back to showWithReflection when the normal path throws.
 */
package com.quateto.market.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.quateto.base.BaseDialogFragment;
import com.quateto.shenguanji.view.IdiomGuideBannerViewPager;
import com.quateto.shenguanji.view.IdiomGuidePointView;
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter;
import com.juying.cyllk.R;

import java.lang.reflect.Field;

//关于游戏玩法的弹框
public class IdiomGuideDialogFragment extends BaseDialogFragment implements View.OnClickListener, ViewPager.OnPageChangeListener {
    /**
     * True from initView until hideGuide or onDismiss runs.
     */
    private boolean isGuideShowing;

    private View closeView;
    private IdiomGuideBannerViewPager bannerPager;

    private ImageView rightBtn;
    private ImageView leftBtn;
    private IdiomGuidePointView pointView;
    private OnCloseListener closeListener;

    public IdiomGuideDialogFragment() {
        getClass().getName();
    }

    public static IdiomGuideDialogFragment newInstance() {
        IdiomGuideDialogFragment fragment = new IdiomGuideDialogFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the no-title style with the DialogFullScreen theme from the com.qq.e R class.
        setStyle(DialogFragment.STYLE_NO_TITLE, com.qq.e.R.style.DialogFullScreen);

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_idiom_guide;
    }

    @Override
    protected void initView(View view) {
        Dialog curDialog = getDialog();
        if (curDialog != null) {
            // Back dismisses the dialog, and the window is stretched to full size over a 0.7 dim.
            dismissOnBack = true;
            Window window = curDialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                lp.gravity = Gravity.CENTER;
                window.setDimAmount(0.7F);
                window.setAttributes(lp);
            }
            setDismissible(true);
        }
        isGuideShowing = true;
        //关于玩法的引导页面
        closeView = view.findViewById(R.id.closeIv);
        rightBtn = view.findViewById(R.id.idiom_guide_rightbtn);
        leftBtn = view.findViewById(R.id.idiom_guide_leftbtn);
        bannerPager = view.findViewById(R.id.idiom_guide_banner);
        pointView = view.findViewById(R.id.idiom_guide_PointView);
        bannerPager.addOnPageChangeListener(this);
        closeView.setOnClickListener(this);
        rightBtn.setOnClickListener(this);
        leftBtn.setOnClickListener(this);

        //预先加载弹框广告
        BestInterFullRewardAdPresenter bestInterFullRewardAdPresenter = BestInterFullRewardAdPresenter.Companion.getInstance(activity);
        bestInterFullRewardAdPresenter.loadAd();
    }

    @Override
    public boolean isShown() {
        return isGuideShowing;
    }

    @Override
    public void show(FragmentManager fragmentManager, String showType) {

        try {
            // Removing this fragment first lets a repeated show begin with a fresh add instead of
            // re-adding a fragment that is already attached. Any exception on this path, such as
            // one thrown after state is saved, sends the call to showWithReflection.
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(this).commit();
            super.show(fragmentManager, showType);
        } catch (Exception e) {
            showWithReflection(fragmentManager, showType);
        }
    }

    @Override
    public void showWithReflection(FragmentManager manager, String tag) {
        try {
            // Sets DialogFragment's private flags so the fragment counts as shown and not
            // dismissed, as show() would. A missing field only prints the trace, and the add still
            // runs.
            final Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(this, false);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        try {
            final Field shownByMe = DialogFragment.class.getDeclaredField("mShownByMe");
            shownByMe.setAccessible(true);
            shownByMe.set(this, true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }

        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        // Allowing state loss lets the add go through after the host has saved its state, where a
        // plain commit would throw.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //关闭该弹框
            case R.id.closeIv:
                if (closeListener != null) {
                    closeListener.onClose();
                }
                hideGuide();
                break;
            case R.id.idiom_guide_leftbtn:
                bannerPager.scrollPrevious();
                break;
            case R.id.idiom_guide_rightbtn:
                bannerPager.scrollNext();
                break;
        }

    }
    private void hideGuide() {
        // The flag is cleared at once rather than waiting for onDismiss, which clears it as well.
        dismissAllowingStateLoss();
        isGuideShowing = false;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        isGuideShowing = false;
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        Log.e("===11",position+"");
        // The indicator is 1-based, so position 0 gives index 1. Both arrows are reset to green
        // and then grayed at the ends: with 3 pages, position 2 grays the right arrow, and with a
        // single page both arrows turn gray.
        pointView.setPointIndex(position+1);
        leftBtn.setImageResource(R.mipmap.btn_left_green);
        rightBtn.setImageResource(R.mipmap.btn_right_green);
        if(position==0)
            leftBtn.setImageResource(R.mipmap.btn_left_gray);
        if(position+1==bannerPager.getIdiomGuideSize())
            rightBtn.setImageResource(R.mipmap.btn_right_gray);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Callback run by the close button just before the dialog hides.
     */
    public interface OnCloseListener{
        void onClose();
    }

}
