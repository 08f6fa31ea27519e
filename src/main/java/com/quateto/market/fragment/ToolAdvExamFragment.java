/*
 * Shows the user's exam level, answer statistics and a list of all levels, and starts the idiom
 * quiz from its button. loadData builds one ToolAdvExamPresenter with a callback and asks it for
 * the current user's exam info. It runs from onCreateView and again from every onResume, so the
 * data refreshes when the user comes back from the quiz. Successful results reach showData, which
 * fills the header views and feeds the level list to a lazily created adapter; errors become a
 * toast. Both callbacks check isInactive first, so they skip the views once the fragment is
 * inactive.
 */
package com.quateto.market.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quateto.base.BaseFragment;
import com.quateto.base.adapter.BaseViewHolder2;
import com.quateto.base.adapter.CommonRecyclerAdapter;
import com.quateto.market.activity.ToolStartIdiomsActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.common.bean.ToolAdvExamBean;
import com.garrilix.common.widget.XLinearLayoutManager;
import com.juying.cyllk.R;

import java.util.List;

import unnamed.Callback3;
import unnamed.ToastUtils;
import unnamed.ToolAdvExamPresenter;
import unnamed.UserIdManager;

public class ToolAdvExamFragment extends BaseFragment implements View.OnClickListener {
    private ImageView iconIv;
    private TextView levelTv;
    private TextView historyCountTv;
    private TextView rightCountTv;
    private TextView startQuestionTv;
    private RecyclerView recyclerView;

    /**
     * Created on the first non-empty level list and reused for later refreshes.
     */
    private CommonRecyclerAdapter<ToolAdvExamBean.LevelListBean> adapter;

    /**
     * Host activity captured in onCreateView; used as the Glide context and to launch the quiz.
     */
    private FragmentActivity activity;
    private ToolAdvExamPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * White status and navigation bars with dark status-bar icons.
     */
    @Override
    public void initImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarColor("#ffffff");
        immersionBar.navigationBarColor("#ffffff");
        immersionBar.statusBarDarkFont(true, 0.2f);
        immersionBar.init();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = getActivity();
        View view = inflater.inflate(R.layout.fragment_tool_adv_exam,container,false);
        initView(view);
        loadData();
        return view;
    }

    private void loadData() {
        // Presenter and callback are made once; later calls only send the request again.
        if (presenter == null) {
            presenter = new ToolAdvExamPresenter(new Callback3<ToolAdvExamBean>() {
                @Override
                public void onSuccess(ToolAdvExamBean bean, int totalCount) {
                    // A null bean is ignored, leaving whatever was shown before.
                    if (!isInactive() && bean != null) {
                        showData(bean);
                    }
                }

                @Override
                public void onError(String msg, int errorCode) {
                    if (!isInactive()) {
                        ToastUtils.show(msg);
                    }
                }
            });
        }
        // The user id from UserIdManager selects whose exam data is fetched.
        presenter.requestExamInfo(UserIdManager.getInstance().getUid());
    }


    private void initView(View view) {
        iconIv = view.findViewById(R.id.iconIv);
        levelTv = view.findViewById(R.id.levelTv);
        historyCountTv = view.findViewById(R.id.historyCountTv);
        rightCountTv = view.findViewById(R.id.rightCountTv);
        startQuestionTv = view.findViewById(R.id.startQuestionTv);

        recyclerView = view.findViewById(R.id.recyclerView);
        // Vertical list through the project's XLinearLayoutManager.
        recyclerView.setLayoutManager(new XLinearLayoutManager(activity));

        startQuestionTv.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    public void showData(ToolAdvExamBean data) {
        if (data == null) return;
        Glide.with(activity).load(data.getPic()).into(iconIv);
        levelTv.setText(data.getLevel_name());

        ToolAdvExamBean.TongJiBean tongJi = data.getTong_ji();
        if (tongJi != null) {
            // Counts get the unit 题 appended, so 12 becomes "12题"; without tong_ji the previous
            // counts stay.
            historyCountTv.setText(tongJi.getAll() + "题");
            rightCountTv.setText(tongJi.getRight() + "题");
        }

        List<ToolAdvExamBean.LevelListBean> levelList = data.getLevel_list();
        // An empty or missing level list leaves the adapter and its rows unchanged.
        if (levelList != null && !levelList.isEmpty()) {
            if (adapter == null) {
                adapter = new CommonRecyclerAdapter<ToolAdvExamBean.LevelListBean>(activity,R.layout.item_adv_exam) {
                    @Override
                    public void convert(
                            BaseViewHolder2 holder, ToolAdvExamBean.LevelListBean item, int position) {
                        ImageView iconIv = (ImageView) holder.getView(R.id.iconIv);
                        ImageView currentTipsIv = (ImageView) holder.getView(R.id.currentTipsIv);
                        ImageView statusIv = (ImageView) holder.getView(R.id.statusIv);
                        TextView levelTv = (TextView) holder.getView(R.id.levelTv);
                        TextView levelDesTv = (TextView) holder.getView(R.id.levelDesTv);

                        Glide.with(activity).load(item.getImg()).into(iconIv);
                        // Current-level marker shows only on items whose level_now is true.
                        currentTipsIv.setVisibility(item.isLevel_now() ? View.VISIBLE : View.GONE);
                        // A true flag shows the check-mark icon, otherwise a lock.
                        statusIv.setImageResource(item.isFlag() ? R.mipmap.tool_adv_exam_icon_gou : R.mipmap.icon_lock);//对勾
                        levelTv.setText(item.getMax_name());

                        levelDesTv.setText(item.getMin_name());
                    }
                };
            }
            // setAdapter is called on every refresh, and replaceAll then swaps in the new list.
            recyclerView.setAdapter(adapter);
            adapter.replaceAll(levelList);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Only the start button has this listener; it opens ToolStartIdiomsActivity while the
        // fragment still has its activity.
        switch (v.getId()) {
            case R.id.startQuestionTv://开始答题
                if (activity != null) {
                    Intent intent = new Intent(activity, ToolStartIdiomsActivity.class);
                    activity.startActivity(intent);
                }
                break;
            default:
                break;
        }
    }
}
