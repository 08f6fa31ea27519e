/*
 * Lists the idioms of one category and shows the selected idiom's characters and meaning.
 * onCreateView reads "cate_id", creates ToolStartIdiomsPresenter with this fragment, and requests
 * the idioms. onIdiomsLoaded fills the list and shows the entry at index. Tapping a list item
 * replaces selectedBean and redraws the grid and meaning text. Tapping the top bar opens
 * ToolStartIdiomsDetailsActivity with selectedBean serialized as JSON.
 */
package com.quateto.market.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentActivity;

import com.quateto.base.BaseFragment;
import com.quateto.market.activity.ToolStartIdiomsDetailsActivity;
import com.quateto.shenguanji.widget.FontGridView;
import com.quateto.shenguanji.widget.ToolStartIdiomsRecycerView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.common.bean.ItemStringBean;
import com.garrilix.common.bean.ToolStartIdioms.ToolStartIdiomsBean;
import com.garrilix.common.bean.ToolStartIdioms.ToolStartIdiomsResult;
import com.juying.cyllk.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ToolStartIdiomsPresenter;

public class ToolStartIdiomsFragment extends BaseFragment implements ToolStartIdiomsRecycerView.StartIdiomClickListener, View.OnClickListener {

    private FragmentActivity activity;
    private String tag = getClass().getName();
    ToolStartIdiomsRecycerView recyclerView;
    ImageView backButton;
    /**
     * Idiom sent to the details screen. It is set both by list taps and by onIdiomsLoaded.
     */
    ToolStartIdiomsBean selectedBean;
    LinearLayoutCompat topBar;
    private List<ToolStartIdiomsBean> idiomList;
    /**
     * It is read only in onIdiomsLoaded and never reassigned here, so it stays 0.
     */
    int index = 0; //展示第几个成语
    private String cateId; //展示第几个分类的成语
    FontGridView gridView;
    private TextView meaningView;
    private ToolStartIdiomsPresenter presenter;
    /**
     * Idiom whose text currently fills the grid and the meaning view.
     */
    private ToolStartIdiomsBean currentBean;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = getActivity();
        View rootView = inflater.inflate(R.layout.fragment_tool_startidioms, container, false);
        // The presenter is created before initView and loadData, so loadData has a presenter to
        // call.
        presenter = new ToolStartIdiomsPresenter(activity, this);
        if (getArguments() != null) {
            // cateId stays null without arguments and is "1" when arguments lack the key. Either
            // value is passed to requestIdioms.
            cateId = getArguments().getString("cate_id","1");
        }
        initView(rootView);
        loadData();
        return rootView;
    }

    private void loadData() {
        if(presenter != null){
            presenter.requestIdioms(cateId);
        }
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

    private void initView(View rootView) {
        recyclerView = rootView.findViewById(R.id.startidioms_recyclerView);
        topBar = rootView.findViewById(R.id.startidioms_topfont_bg);
        backButton = rootView.findViewById(R.id.startid_back);
        meaningView = rootView.findViewById(R.id.answerLayTip);
        gridView = rootView.findViewById(R.id.startidioms_grid);
        recyclerView.setOnClickItemAnswer(this);
        topBar.setOnClickListener(this);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity!=null)
                    activity.finish();
            }
        });

    }

    @Override
    public void onItemSelected(View view, ToolStartIdiomsBean data) {
        selectedBean = data;
        // selectedBean is updated before showIdiom runs. showIdiom returns early when the fragment
        // is inactive, so in that case the grid is not redrawn.
        showIdiom(data);    //展示成语

    }

    public void showIdiom(ToolStartIdiomsBean idiomBean) {
        if (isInactive()) {
            return;
        }

        currentBean = idiomBean;
        // Shows the idiom's shiyi text. The grid then gets four cells, word1 through word4.
        meaningView.setText(currentBean.getShiyi());
        List<ItemStringBean> fontDateList = new ArrayList<>();  //字格数据
        fontDateList.add(new ItemStringBean(currentBean.getWord1(),false));
        fontDateList.add(new ItemStringBean(currentBean.getWord2(),false));
        fontDateList.add(new ItemStringBean(currentBean.getWord3(),false));
        fontDateList.add(new ItemStringBean(currentBean.getWord4(),false));
        gridView.setFontDateList(fontDateList);
    }

    //点击展开详情
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.startidioms_topfont_bg){
            if(activity != null){
                Intent intent = new Intent(activity, ToolStartIdiomsDetailsActivity.class);
                // Gson serializes selectedBean into the "IdiomDate" extra. If nothing has been
                // selected yet, the extra holds the JSON text "null".
                intent.putExtra("IdiomDate", new Gson().toJson(selectedBean));
                activity.startActivity(intent);
            }
        }
    }

    public void onIdiomsLoaded(ToolStartIdiomsResult response) {
        if (isInactive() || response == null) {
            return;
        }

        idiomList = response.getList();
        // An empty list stops here, leaving the list view and the grid as they were.
        if(idiomList.size() <= 0){
            return;
        }

        recyclerView.setIdiomStartLists(idiomList);
        selectedBean = idiomList.get(index); //默认选择第一个成语
        showIdiom(selectedBean);    //展示第一个成语
    }

    public void handleError(int code, String msg) {
        if (isInactive()) {
            return;
        }
        if (!TextUtils.isEmpty(msg)) {

        }

    }
}
