/*
 * Shows a banner of subject items fetched through SubjectPagePresenter and opens
 * ToolStudyIdiomActivity for the item tapped. onCreateView inflates the layout, binds the banner
 * and indicator, then calls loadData, whose callback passes the page to showBanner while the
 * fragment is still active. showBanner fills the banner from the page list and wires the click
 * listener, which relies on the activity field captured in onCreateView. initImmersionBar gives
 * the screen white system bars with dark status icons.
 */
package com.quateto.market.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.quateto.base.BaseFragment;
import com.quateto.market.activity.ToolStudyIdiomActivity;
import com.quateto.shenguanji.banner.ImageAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.common.bean.ToolSubjectItemBean;
import com.garrilix.common.bean.ToolSubjectPageBean;
import com.juying.cyllk.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.util.BannerUtils;

import java.util.List;

import unnamed.ToastUtils;
import unnamed.SubjectPagePresenter;
import unnamed.Callback3;

public class ToolSubjectFragment extends BaseFragment {

    private Banner banner;
    private RectangleIndicator indicator;

    private FragmentActivity activity;

    /**
     * Last list taken from a page response; the banner adapter is built from this same list.
     */
    private List<ToolSubjectItemBean> items;

    private void bindViews(View view) {
        banner = view.findViewById(R.id.banner);
        indicator = view.findViewById(R.id.indicator);
    }

    /**
     * Returns without touching the banner when the fragment is inactive, the page is null, or its
     * list is null or empty, so an empty response leaves whatever the banner showed before.
     */
    private void showBanner(ToolSubjectPageBean pageBean) {
        if (isInactive()) {
            return;
        }
        if (pageBean == null) {
            return;
        }
        items = pageBean.getList();
        if (items == null || items.isEmpty()) {
            return;
        }
        // The indicator is passed with false so it stays the separate view from the layout rather
        // than being placed inside the banner. Normal and selected widths are both 11dp, so the
        // selected dot is no wider than the others. Paging is manual because auto loop is off.
        banner.setAdapter(new ImageAdapter(items))
                .setIndicator(indicator, false)
                .setIndicatorSpace(BannerUtils.dp2px(16f))
                .setIndicatorRadius(BannerUtils.dp2px(6f))
                .setIndicatorHeight(BannerUtils.dp2px(11f))
                .setIndicatorNormalWidth(BannerUtils.dp2px(11f))
                .setIndicatorSelectedWidth(BannerUtils.dp2px(11f))
                .setBannerGalleryEffect(0, 0)
                .isAutoLoop(false);
        banner.setOnBannerListener(new OnBannerListener<ToolSubjectItemBean>() {
            @Override
            public void OnBannerClick(ToolSubjectItemBean data, int position) {
                // The tapped item's type is the only data passed to the study screen, under the
                // "idiom_type" key.
                Intent it = new Intent(activity, ToolStudyIdiomActivity.class);
                it.putExtra("idiom_type", data.getType());
                activity.startActivity(it);
            }
        });

    }

    /**
     * 加载数据
     */
    private SubjectPagePresenter subjectPresenter;

    /**
     * The presenter is created once and kept, so later calls, such as a recreated view calling
     * this again, reuse the same callback and only issue a new request.
     */
    private void loadData() {
        if (subjectPresenter == null) {
            subjectPresenter = new SubjectPagePresenter(new Callback3<ToolSubjectPageBean>() {
                @Override
                public void onSuccess(ToolSubjectPageBean itemBean, int act) {
                    // Responses can arrive after the fragment has gone inactive; both callbacks
                    // check that first so no view or toast is touched then.
                    if (isInactive()) {
                        return;
                    }

                    showBanner(itemBean);
                }

                @Override
                public void onError(String msg, int code) {
                    if (isInactive()) {
                        return;
                    }
                    ToastUtils.show(msg);
                }
            });
        }
        subjectPresenter.request();

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        activity = this.getActivity();
        //取得根视图
        View rootView = inflater.inflate(R.layout.fragment_tool_subject, container, false);

        bindViews(rootView);

        loadData();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onVisible() {
        super.onVisible();
    }

    @Override
    public void initImmersionBar() {
        //状态栏样式设置
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarColor("#ffffff");
        mImmersionBar.navigationBarColor("#ffffff");
        mImmersionBar.statusBarDarkFont(true, 0.2f);
        mImmersionBar.init();
    }
}
