/*
 * Shows the user profile page with avatar, name, a level line and a list of entries, and reacts to
 * taps on those entries and on two icons. UserPageRequester is created in onCreateView and asked
 * for data on every onResume. Its onSuccess serialises the result to JSON and posts it to
 * ResultHandler, which parses it back and fills the views. List entries and the feedback icon open
 * WebActivity through openWebPage, and the calendar icon posts an AppUpdateEvent or shows a toast
 * depending on versionBean.
 */
package com.quateto.market.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.quateto.base.BaseFragment;
import com.quateto.shenguanji.widget.ToolUserRecycerView2;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.common.bean.ToolUserPageBean;
import com.garrilix.common.event.AppUpdateEvent;
import com.garrilix.common.network.HttpClient;
import com.garrilix.common.web.WebActivity;
import com.juying.cyllk.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import unnamed.ToastUtils;
import unnamed.UserPageRequester;
import unnamed.UserIdManager;

//用户
public class ToolUserFragment2 extends BaseFragment implements View.OnClickListener, HttpClient.ResponseListener, ToolUserRecycerView2.UserAgreementClickListener {
    private TextView userNameText;
    private ImageView avatarView;
    /**
     * Created in the constructor with no Looper argument, so its messages are handled on the
     * thread that constructs the fragment.
     */
    private ResultHandler resultHandler;

    /**
     * Bundle key that carries the JSON between onSuccess and ResultHandler; both sides read this
     * same field.
     */
    String resultKey;
    Gson gson;
    private TextView versionText;

    ToolUserRecycerView2 recyclerView;

    /**
     * Both are only read in onClick; while either is null, a tap on its icon does nothing.
     */
    ToolUserPageBean.ListBean versionBean;
    ToolUserPageBean.ListBean feedbackBean;

    private ImageView feedbackIcon;

    private ImageView calendarIcon;
    private TextView userIdText;

    private Activity activity;

    private UserPageRequester presenter;

    public ToolUserFragment2() {
        resultHandler = new ResultHandler();
        resultKey = "resultDate";
        gson = new Gson();
    }

    /**
     * Every web page opened here carries a "Task" extra of "Login" alongside the URL and title.
     */
    private void openWebPage(String url, String title) {
        Intent it = new Intent(activity, WebActivity.class);
        Bundle bd = new Bundle();
        bd.putString("Url", url);
        bd.putString("Task", "Login");
        bd.putString("Title", title);
        it.putExtras(bd);
        startActivity(it);
    }

    private void bindViews(View view) {
        avatarView = view.findViewById(R.id.tool_user_avatar);
        userNameText = view.findViewById(R.id.user_name);
        versionText = view.findViewById(R.id.tool_version);
        calendarIcon = view.findViewById(R.id.ivCalendar);
        recyclerView = view.findViewById(R.id.tool_user_RecycerView);
        feedbackIcon = view.findViewById(R.id.tool_Feedback);

        feedbackIcon.setOnClickListener(this);
        calendarIcon.setOnClickListener(this);
        recyclerView.setOnClickItemListener(this);

        userIdText = view.findViewById(R.id.user_id);
        userIdText.setText("用户ID:" + UserIdManager.getInstance().getUid());
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();

        if (vId == R.id.ivCalendar) {
            if (versionBean != null) {
                // A notice of "true" in any letter case posts AppUpdateEvent(true) on the default
                // EventBus for whoever handles updates; any other notice shows the no-new-version
                // toast.
                if (versionBean.getNotice().equalsIgnoreCase("true"))
                    EventBus.getDefault().post(new AppUpdateEvent(true));
                else {
                    ToastUtils.show("没有新版本");
                }
            }
        }
        if (vId == R.id.tool_Feedback) {
            if (feedbackBean != null) {
                openWebPage(feedbackBean.getUrl(), feedbackBean.getText());
            }
        }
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
        RelativeLayout rootView = (RelativeLayout) inflater.inflate(R.layout.fragment_tool_user4, container, false);

        Boolean hideBack = false;
        Bundle bd = this.getArguments();
        if (bd != null) {
            hideBack = bd.getBoolean("hideBack", false);
        }

        // The requester is only built here; the request itself is sent from onResume, so data
        // loads after the view exists and is refreshed each time the fragment resumes.
        presenter = new UserPageRequester(getContext(), this);

        bindViews(rootView);

        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(presenter != null){
            presenter.request();
        }
    }

    @Override
    public void initImmersionBar() {
        //状态栏样式设置
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarColor("#5A8E83");
        mImmersionBar.navigationBarColor("#5A8E83");
        mImmersionBar.statusBarDarkFont(true, 0.2f);
        mImmersionBar.init();
    }

    @Override
    public void onItemClick(ToolUserPageBean.ListBean itemBean) {
        if (itemBean == null) {
            return;
        }
        String actionUrl = itemBean.getUrl();
        openWebPage(actionUrl, itemBean.getText());
    }

    @Override
    public void onSuccess(Object object, int code, String message) {
        if (isInactive()) {
            return;
        }
        if (gson == null || resultHandler == null) {
            return;
        }
        if (object == null) {
            return;
        }
        // The response is turned into JSON here and back into a bean in the handler rather than
        // passed as an object; message code 1 is the only one the handler acts on.
        ToolUserPageBean itemBean = (ToolUserPageBean) object;
        String jsonString = gson.toJson(itemBean);
        Message objMsg = resultHandler.obtainMessage();
        objMsg.what = 1;
        Bundle data = new Bundle();
        data.putString(this.resultKey, jsonString);
        objMsg.setData(data);
        resultHandler.sendMessage(objMsg);

    }


    @Override
    public void onFailure(boolean result, int code, String msg) {

    }

    /**
     * Applies a user page result from a what-1 message; it drops the message when the fragment is
     * inactive or the name view, avatar view, Gson or message data is missing.
     */
    class ResultHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (isInactive()) {
                return;
            }
            if (userNameText == null || gson == null || msg == null) {
                return;
            }
            if (msg.getData() == null) {
                return;
            }
            if (avatarView == null) {
                return;
            }
            if (msg.what == 1) {
                String jsonString = msg.getData().getString(resultKey);
                ToolUserPageBean itemBean = gson.fromJson(jsonString, ToolUserPageBean.class);
                Glide.with(getContext()).load(itemBean.getUserPic()).into(avatarView);
                // Name and user id are joined with no separator; the version view shows the level
                // name.
                userNameText.setText(itemBean.getUser_uname() + itemBean.getUserId());
                versionText.setText(itemBean.getLevelName() + "");

                // Entries are copied into a fresh list before being handed to the recycler view; a
                // null list gives it an empty one.
                ArrayList<ToolUserPageBean.ListBean> listBeans = new ArrayList<ToolUserPageBean.ListBean>();
                ArrayList<ToolUserPageBean.ListBean> orggList = (ArrayList<ToolUserPageBean.ListBean>) itemBean.getList();
                if (orggList != null) {
                    for (ToolUserPageBean.ListBean itemBean1 : orggList) {
                        listBeans.add(itemBean1);
                    }
                }
                recyclerView.setSleepDateLists(listBeans);
            }
        }
    }
}
