/*
 * Shows a list of idiom categories and lets the user start a session for the chosen one.
 * onCreateView inflates the layout, wires the start button and the list to this fragment, then
 * requests the list. onResume requests it again, so on first display loadData runs from both
 * onCreateView and onResume. Tapping a list item stores its category id in cateId, and the start
 * button later sends that id to ToolStartIdiomsActivity as the string extra "cate_id".
 */
package com.quateto.market.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.quateto.base.BaseFragment;
import com.quateto.market.activity.ToolStartIdiomsActivity;
import com.quateto.shenguanji.widget.IdiomThesaurusRecycerView;
import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.common.bean.ToolIdiomThesaurusPageBean.IdiomThesaurusList;
import com.garrilix.common.bean.ToolIdiomThesaurusPageBean.IdiomThesaurusResultBean;
import com.juying.cyllk.R;

import unnamed.Callback3;
import unnamed.ClickGuard;
import unnamed.IdiomThesaurusPresenter;
import unnamed.ToastUtils;

public class ToolIdiomThesaurusFragment extends BaseFragment implements View.OnClickListener
,IdiomThesaurusRecycerView.ThesaurusClickListener{
    private FragmentActivity activity;
    private TextView startButton;
    private IdiomThesaurusRecycerView recyclerView;
    private IdiomThesaurusPresenter presenter;
    /**
     * Category chosen in the list. It stays 1 until an item is tapped, so pressing start without a
     * selection sends "1".
     */
    int cateId = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = getActivity();
        View rootView = inflater.inflate(R.layout.fragment_tool_idiomthesaurus, container, false);
        initView(rootView);
        loadData();
        return rootView;
    }

    private void loadData() {
        // The request goes out only when ClickGuard.canShowDialog() returns true. Otherwise the
        // call does nothing and the list keeps its current contents.
        if (ClickGuard.canShowDialog()) {
            // The presenter and its callback are built once and reused, so later calls from
            // onResume only issue requestData again.
            if (presenter == null) {
                presenter = new IdiomThesaurusPresenter(new Callback3<IdiomThesaurusResultBean>() {
                    @Override
                    public void onSuccess(IdiomThesaurusResultBean data, int requestId) {
                        // The reply can arrive after the fragment is no longer active. Returning
                        // here keeps it from touching the views.
                        if (isInactive()) {
                            return;
                        }
                        // A null result leaves the list unchanged.
                        if (data != null && recyclerView != null) {
                            recyclerView.setIdiomThesaurusList(data.getList());
                        }
                    }

                    @Override
                    public void onError(String msg, int requestId) {
                        if (isInactive()) {
                            return;
                        }
                        ToastUtils.show(msg);
                    }
                });
            }
            presenter.requestData();
        }
    }

    private void initView(View rootView) {
        // Sets the host window's status bar to black directly, alongside the ImmersionBar settings
        // in initImmersionBar.
        getActivity().getWindow().setStatusBarColor(Color.BLACK);
        startButton = rootView.findViewById(R.id.idiomthesaurus_start);
        recyclerView = rootView.findViewById(R.id.idiomthesaurus_recycler);
        recyclerView.setOnClickItemListener(this);
        startButton.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.fitsSystemWindows(true);
        statusBar.statusBarColor("#ffffff");
        statusBar.navigationBarColor("#ffffff");
        statusBar.statusBarDarkFont(true, 0.2f);
        statusBar.init();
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
    public void onItemClick(IdiomThesaurusList data) {
        // Only the category id is kept. Tapping another item overwrites it, and the value is read
        // when the start button is clicked.
        cateId = data.getCate_id();
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if(viewId == R.id.idiomthesaurus_start){
            if (activity!=null){
                Intent intent = new Intent(activity, ToolStartIdiomsActivity.class);
                // The int id is sent as text, e.g. 3 becomes "3".
                intent.putExtra("cate_id", String.valueOf(cateId));
                activity.startActivity(intent);
            }
        }
    }
}
