/*
 * Shows a dimmed list of game tasks anchored to the bottom of the screen. The list is loaded
 * through TaskListPresenter, with this class as the Callback3 that receives it, and reloads on
 * pull-to-refresh. A tap on a row picks an action from the task's type and status. It may claim
 * the reward through TaskDonePresenter, hand the task to the TaskActionListener, or play a reward
 * ad whose result comes back as a TreeShakeRewardEvent on EventBus and is then claimed. A
 * successful claim reloads the list and tells the listener. The dialog registers on EventBus in
 * onCreate and unregisters in onDismiss, and each async callback checks isUnavailable before
 * touching views or the listener.
 */
package com.quateto.shenguanji.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.widget.PullRefreshLayout;
import com.quateto.base.adapter.BaseViewHolder2;
import com.quateto.base.adapter.CommonRecyclerAdapter;
import com.quateto.shenguanji.R;
import com.quateto.shenguanji.model.TaskDonePresenter;
import com.quateto.shenguanji.model.TaskListPresenter;
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter;
import com.garrilix.common.bean.GameTaskBean;
import com.garrilix.common.bean.TaskDoneBean;
import com.garrilix.common.event.AdEventCodes;
import com.garrilix.common.event.TreeShakeRewardEvent;
import com.garrilix.common.widget.StrokeTextView;
import com.garrilix.common.widget.XLinearLayoutManager;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdListenerAdapter;
import unnamed.Callback3;
import unnamed.RewardTaskController;
import unnamed.TaskActionListener;
import unnamed.ToastUtils;

public class GameTaskDialog extends DialogFragment implements View.OnClickListener, PullRefreshLayout.OnRefreshListener, Callback3<GameTaskBean> {

    /**
     * Captured in onCreateView before initViews runs; the layout manager, the adapter and the ad
     * presenter all use it.
     */
    private FragmentActivity activity;

    private Dialog dialog;
    private CommonRecyclerAdapter<GameTaskBean.ListBean> adapter;
    /**
     * Backing list shared with the adapter; onSuccess refills it in place, and the click handler
     * indexes it by adapter position.
     */
    private ArrayList<GameTaskBean.ListBean> tasks = new ArrayList<>();

    private TaskListPresenter taskLoader;
    private TaskActionListener taskListener;

    private boolean viewCreated;

    private PullRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private BestInterFullRewardAdPresenter adPresenter;

    /**
     * Set on each tap to the tapped task's id, or to an empty string; nothing else in this class
     * reads it.
     */
    private String selectedTaskId;
    private TaskDonePresenter taskDonePresenter;

    /**
     * 初始化视图
     */
    private void initViews(View view){
        viewCreated=true;
        // Hidden on every open, so only the task list shows.
        view.findViewById(R.id.tabTaskLay).setVisibility(View.GONE);
        ImageView closeIv = view.findViewById(R.id.closeIv);
        TextView tv_empty=view.findViewById(R.id.tv_empty);
        recyclerView = view.findViewById(R.id.taskRecyclerView);
        refreshLayout = view.findViewById(R.id.pull_refresh_layout);
        recyclerView.setLayoutManager(new XLinearLayoutManager(activity));
        refreshLayout.setOnRefreshListener(this);
        closeIv.setOnClickListener(this);
        setupAdapter();
        // The first load starts right after the adapter is built, so onSuccess finds an adapter to
        // fill.
        loadTasks();
    }

    private void setupAdapter() {
        adapter=new CommonRecyclerAdapter<GameTaskBean.ListBean>(activity, R.layout.item_new_game_task,tasks) {
            @Override
            public void convert(BaseViewHolder2 holder, GameTaskBean.ListBean item, int position) {
                TextView title=(TextView) holder.getView(R.id.title);
                TextView desc=(TextView) holder.getView(R.id.desc);
                ImageView red_img=(ImageView) holder.getView(R.id.red_img);
                StrokeTextView btn_tv=(StrokeTextView) holder.getView(R.id.btn_tv);
                StrokeTextView btn_tv_done=(StrokeTextView) holder.getView(R.id.btn_tv_done);
                RelativeLayout btn_layout=(RelativeLayout) holder.getView(R.id.btn_layout);
                title.setText(item.getTitle());
                // The description is rendered as HTML; an empty one clears the text a recycled row
                // may still carry.
                if (!TextUtils.isEmpty(item.getDescribe())) {
                    desc.setText(Html.fromHtml(item.getDescribe()));
                } else {
                    desc.setText("");
                }

                // Status 0 shows the gold amount on a blue button, status 1 shows the claim label
                // on a green one, and status 2 swaps in the done text on gray. Any other status
                // leaves the recycled row as it was.
                if(item.getStatus()==0){
                    btn_tv.setText("¥"+item.getGold());
                    btn_tv.setVisibility(View.VISIBLE);
                    btn_tv.setStrokeColor(Color.parseColor("#046FC5"));
                    red_img.setVisibility(View.VISIBLE);
                    btn_tv_done.setVisibility(View.GONE);
                    btn_layout.setBackgroundResource(R.mipmap.btn_blue_task);
                }else if(item.getStatus()==1){
                    btn_tv.setText("领取");
                    btn_tv.setStrokeColor(Color.parseColor("#36A231"));
                    btn_tv.setVisibility(View.VISIBLE);
                    red_img.setVisibility(View.VISIBLE);
                    btn_tv_done.setVisibility(View.GONE);
                    btn_layout.setBackgroundResource(R.mipmap.btn_green_task);
                }else if(item.getStatus()==2){
                    btn_tv.setVisibility(View.GONE);
                    red_img.setVisibility(View.GONE);
                    btn_tv_done.setVisibility(View.VISIBLE);
                    btn_tv_done.setStrokeColor(Color.parseColor("#CCCCCA"));
                    btn_layout.setBackgroundResource(R.mipmap.btn_gray_task);
                }

            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh, View view, int position) {
                // Reset first, so a tap on an out-of-range row or with no listener leaves it
                // empty.
                selectedTaskId="";
                if (tasks != null && position >= 0 && position < tasks.size()) {
            GameTaskBean.ListBean item=tasks.get(position);
                    // Nothing happens without a taskListener, even for branches that only call
                    // claimTask or showRewardAd.
                    if(item!=null&&taskListener!=null){
                        selectedTaskId=item.getId()+"";
                        // Type 1 never claims here: status 1 goes to onClaimTask, and status 0 is
                        // ignored.
                        if(item.getType()==1){
                            if(item.getStatus()==1){
                                taskListener.onClaimTask(item.getId());
                            }else if(item.getStatus()==2){
                                ToastUtils.show("已领取");
                            }
                        }else if(item.getType()==2){
                            // Type 2 claims directly at status 1; at status 0 it hands off to
                            // onStartTask and closes the dialog.
                            if(item.getStatus()==1){
                                claimTask(item.getId()+"");
                            }else if(item.getStatus()==0){
                                taskListener.onStartTask(item.getId());
                                dismissSafely();
                            }else if(item.getStatus()==2){
                                ToastUtils.show("已领取");
                            }
                        }else if(item.getType()==4){
                            // Type 4 plays a reward ad at status 0 or 1; the claim itself happens
                            // later in onTaskDoneEvent.
                            if(item.getStatus()==0||item.getStatus()==1){
                                showRewardAd(item.getId()+"");
                            }else if(item.getStatus()==2){
                                ToastUtils.show("已领取");
                            }
                        }else if(item.getType()==5){
                            // Type 5 mirrors type 2, but hands off to onOpenTask at status 0.
                            if(item.getStatus()==1){
                                claimTask(item.getId()+"");
                            }else if(item.getStatus()==0){
                                taskListener.onOpenTask(item.getId());
                                dismissSafely();
                            }else if(item.getStatus()==2){
                                ToastUtils.show("已领取");
                            }

                        }else if(item.getType()==3){
                            if(item.getStatus()==1){
                                claimTask(item.getId()+"");
                            }else if(item.getStatus()==0){
                                // Unlike types 2 and 5, this hand-off keeps the dialog open. Any
                                // type other than 1 to 5 falls through with no action.
                                taskListener.onWatchVideo(item.getId());
                            }else if(item.getStatus()==2){
                                ToastUtils.show("已领取");
                            }

                        }
                    }
                }
            }
        });
    }

    /**
     * 创建实例
     */
    public static GameTaskDialog newInstance() {
        GameTaskDialog dialog = new GameTaskDialog();
        Bundle bundle = new Bundle();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.closeIv:
                dismissSafely();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);

        // The guard stops a second registration. The matching unregister is in onDismiss, so no
        // TreeShakeRewardEvent reaches this dialog after it is dismissed.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        dialog = getDialog();
        activity = getActivity();
        if (dialog != null && activity != null) {
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // Anchored to the bottom and dimmed by 0.7; touching outside or pressing back closes
            // it.
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
            window.setDimAmount(0.7f);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View view = inflater.inflate(R.layout.dialog_new_game_task, container, false);
        initViews(view);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // 按下返回键
                    dismissSafely();
                    // Back goes through dismissSafely, so taskListener.onDismiss fires just as it
                    // does for the close icon.
                    return true; // 表示我们已经处理了此事件
                }
                return false; // 表示我们没有处理此事件
            }
        });
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        viewCreated = false;
        // The guard keeps this from throwing when the fragment was never registered or is
        // dismissed twice.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onRefresh() {
        loadTasks();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskDoneEvent(TreeShakeRewardEvent taskEvent) {
        // Only events whose position equals AdEventCodes.TASK are claimed. That is the same code
        // showRewardAd passes to setTaskInfo, so events tagged with other codes are ignored.
        if (isUnavailable())return;
        if (null == taskEvent) {
            return;
        }
        if (taskEvent.getPosition() == AdEventCodes.TASK) {
            claimTask(taskEvent.getTaskId());
        }
    }
    /**
     * 领取任务
     */
    private void claimTask(String id) {
        // The presenter is built once and reused, so every claim reports to the same callback,
        // which reloads the list so the claimed row turns gray.
        if (taskDonePresenter == null) {
            taskDonePresenter = new TaskDonePresenter(new Callback3<TaskDoneBean>() {
                @Override
                public void onSuccess(TaskDoneBean model, int requestType) {
                    if(isUnavailable())return;
                    if (model != null) {
                        loadTasks();
                        //土司提示
                        ToastUtils.show("已领取" + model.getRed() + "元");
                        if (taskListener != null) {
                            taskListener.onTaskCompleted();
                        }
                    }
                }

                @Override
                public void onError(String error, int requestType) {
                    // A failed claim only shows the error text; the list is not reloaded.
                    if(isUnavailable())return;
                    ToastUtils.show(error);
                }
            });
        }
        taskDonePresenter.requestTaskDone(id);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction ft = manager.beginTransaction();
            // Removes any earlier attachment of this fragment before super.show adds it again; if
            // the commit throws, showByReflection adds it with state loss allowed.
            ft.remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            showByReflection(manager, tag);
        }
    }

    /**
     * 显示广告激励
     */
    private void showRewardAd(String taskId) {
        if(adPresenter==null){
            // The ad presenter is fetched through getInstance once per dialog and then reused.
            adPresenter=BestInterFullRewardAdPresenter.Companion.getInstance(activity);
        }
        // A new controller for each ad tags it with AdEventCodes.TASK and the task id, the same
        // position code that onTaskDoneEvent filters on.
        RewardTaskController mTaskController = new RewardTaskController(activity, 18000);
        mTaskController.setTaskInfo(AdEventCodes.TASK, taskId, "");
        mTaskController.setCallback(null);
        adPresenter.showAd(activity,mTaskController.getTitle(), new AdListenerAdapter(mTaskController));
    }

    public void loadTasks() {
        // Created lazily with this dialog as its callback, so results land in onSuccess or onError
        // below.
        if (taskLoader == null) {
            taskLoader = new TaskListPresenter(this);
        }
        taskLoader.load();
    }

    public void dismissSafely() {
        viewCreated = false;
        // Only this path notifies taskListener.onDismiss; an outside tap closes the dialog through
        // cancel and skips it.
        if (taskListener != null) {
            taskListener.onDismiss();
        }
        try {
            this.dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(GameTaskBean model, int requestType) {
        // Dropped once the view is gone or before the adapter exists. A null or empty list leaves
        // the earlier rows on screen instead of clearing them.
        if (isUnavailable() || !viewCreated || adapter == null) return;
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        if (model.getList() != null && !model.getList().isEmpty()) {
            tasks.clear();
            tasks.addAll(model.getList());
            adapter.replaceAll(tasks);
        }

    }

    @Override
    public void onError(String error, int requestType) {
        // Stops the refresh spinner and shows the error for longer, but only while the view is
        // still up.
        if (isUnavailable()) return;
        if(!viewCreated) return;
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        ToastUtils.showLong(error);
    }

    protected boolean isUnavailable() {
        // True once the host activity is missing, destroyed or finishing, or this fragment is no
        // longer attached.
        return activity == null
                || activity.isDestroyed()
                || activity.isFinishing()
                || !isAdded()
                || isDetached();
    }

    public boolean isViewCreated() {
        return viewCreated;
    }

    public void setTaskListener(TaskActionListener taskListener) {
        this.taskListener = taskListener;
    }

    public void showByReflection(FragmentManager manager, String tag) {
        try {
            // Sets DialogFragment's private not-dismissed and shown-by-me flags as its own show
            // does, then adds the fragment with commitAllowingStateLoss. A missing field only
            // prints the error.
            Field field = DialogFragment.class.getDeclaredField("mDismissed");
            field.setAccessible(true);
            field.set(this, false);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        try {
            Field field = DialogFragment.class.getDeclaredField("mShownByMe");
            field.setAccessible(true);
            field.set(this, true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }
}
