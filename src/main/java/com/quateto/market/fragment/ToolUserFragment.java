/*
 * Builds the user page: level name, avatar and a column of tappable task rows loaded through
 * UserPagePresenter. onCreateView captures the activity, binds views (which also writes the uid
 * label) and calls loadData; the success callback fills the header and rebuilds the rows with
 * addTaskBars. Each row carries its task as its view tag, and onClick reads that tag back to open
 * the task's URL in WebActivity. The activity field set in onCreateView is used by Glide, by every
 * BarView and by the click Intent, so those paths depend on onCreateView having run.
 */
package com.quateto.market.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.quateto.base.BaseFragment;
import com.quateto.shenguanji.widget.BarView;
import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.common.bean.ToolUserPageBean;
import com.garrilix.common.web.WebActivity;
import com.juying.cyllk.R;

import java.util.List;

import unnamed.UserPagePresenter;
import unnamed.DensityUtil;
import unnamed.Callback3;
import unnamed.UserIdManager;
import unnamed.DeviceInfoUtils;

//用户
public class ToolUserFragment extends BaseFragment implements View.OnClickListener {

    private TextView levelText;
    private ImageView avatarView;
    private LinearLayout taskLayout;

    private TextView uidText;

    private FragmentActivity activity;


    /**
     * Appends one BarView per non-null task to taskLayout; the caller in loadData clears the
     * layout first and skips null or empty lists.
     */
    private void addTaskBars(List<ToolUserPageBean.ListBean> taskList) {
        // Row params set on each bar before it is added; the params given to addView below replace
        // them.
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(activity, 44f)
        );
        for (ToolUserPageBean.ListBean task : taskList) {
            if (task == null) {
                continue;
            }
            BarView bar = new BarView(activity);
            bar.setLayoutParams(lp1);
            bar.setLeftText(task.getText());
            TextView rightTv = bar.getRightTextView();
            // A notice is shown with DeviceInfoUtils.getVersionName() appended. Without one, the right
            // text loses its drawables and is removed from layout.
            if (!TextUtils.isEmpty(task.getNotice())) {
                rightTv.setText(task.getNotice() + DeviceInfoUtils.getVersionName());
                rightTv.setVisibility(View.VISIBLE);
            } else {
                rightTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                rightTv.setVisibility(View.GONE);
            }

            bar.setLine(!task.isHideDivider());
            // The task is stored as the tag so the shared onClick can tell which row was tapped
            // without keeping a separate list.
            bar.setTag(task);
            bar.setOnClickListener(this);

            // addView attaches the bar with these params, so each row ends up full width and 200
            // pixels high.
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 150);
            lp.height = 200;
            taskLayout.addView(bar, lp);
        }
    }

    /**
     * The presenter is made once and reused; each call sends a new request through it.
     */
    private void loadData() {
        if (presenter == null) {
            presenter = new UserPagePresenter(new Callback3<ToolUserPageBean>() {
                @Override
                public void onSuccess(ToolUserPageBean itemBean, int act) {
                    if (isInactive()) {
                        return;
                    }
                    // The views are checked before use because the response can arrive after the
                    // view is gone; any missing piece drops the whole response.
                    if (taskLayout == null) {
                        return;
                    }
                    if (itemBean == null) {
                        return;
                    }
                    if (levelText == null || avatarView == null) {
                        return;
                    }
                    levelText.setText(itemBean.getLevelName());

                    Glide.with(activity).load(itemBean.getUserPic()).into(avatarView);
                    // Old rows are removed before new ones are added, so a repeated load replaces
                    // the list instead of doubling it; a null or empty task list leaves the layout
                    // empty.
                    taskLayout.removeAllViews();
                    List<ToolUserPageBean.ListBean> taskList = itemBean.getList();
                    if (taskList != null && !taskList.isEmpty()) {
                        addTaskBars(taskList);
                    }
                }

                // Errors are ignored apart from the state check, so the page keeps whatever it
                // showed before.
                @Override
                public void onError(String msg, int code) {
                    if (isInactive()) {
                        return;
                    }
                }
            });
        }
        presenter.request();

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
        View rootView = inflater.inflate(R.layout.fragment_tool_user, container, false);


        bindViews(rootView);

        this.loadData();

        return rootView;
    }

    private UserPagePresenter presenter;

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


    private void bindViews(View view) {
        levelText = view.findViewById(R.id.user_level);
        avatarView = view.findViewById(R.id.heard_icon);
        taskLayout = view.findViewById(R.id.taskLay);
        uidText = view.findViewById(R.id.uid);
        // Filled at bind time rather than from the page response, so it is shown even when loading
        // fails.
        uidText.setText("Build:" + UserIdManager.getInstance().getUid());
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        // Only rows built by addTaskBars carry a ListBean tag; a view without a tag returns here.
        ToolUserPageBean.ListBean taskBean = (ToolUserPageBean.ListBean) v.getTag();
        if (taskBean == null) {
            return;
        }
        String taskUrl = taskBean.getUrl();
        Intent it = new Intent(activity, WebActivity.class);
        Bundle bd = new Bundle();
        bd.putString("Url", taskUrl);
        bd.putString("Title", taskBean.getText());
        it.putExtras(bd);
        startActivity(it);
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
