/*
 * Shows the details of one idiom: its four characters in a grid, pinyin, explanation, and
 * thesaurus and antonym text. onCreateView reads the idiom as a JSON string from the "IdiomDate"
 * argument, binds the views in initView and only then calls loadData. loadData parses the string
 * with Gson into a ToolStartIdiomsBean and hands it to showIdiomDetail. showIdiomDetail keeps the
 * bean in idiomBean, which onAnswerSelected later compares against to mark a choice right or
 * wrong. The back button finishes the host activity.
 */
package com.quateto.market.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.quateto.base.BaseFragment;
import com.quateto.shenguanji.widget.FontGridView;
import com.quateto.shenguanji.widget.IdiomAnswerRecycerView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.common.bean.ItemStringBean;
import com.garrilix.common.bean.ToolStartIdioms.ToolStartIdiomsBean;
import com.juying.cyllk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 成语详情界面
 */
public class ToolAndwerIdiomsDetailsFragment extends BaseFragment implements
        IdiomAnswerRecycerView.OnClickItemAnswer {

    private FragmentActivity activity;
    ImageView backIv;
    TextView titleTv;
    FontGridView gridView;
    TextView pinyinTv;
    TextView explainTv;
    TextView antonymTv;
    TextView thesaurusTv;

    /**
     * Idiom on screen; set by showIdiomDetail and needed before onAnswerSelected runs.
     */
    private ToolStartIdiomsBean idiomBean;
    /**
     * Incremented for each idiom actually drawn.
     */
    int loadCount = 0;
    private String tag = getClass().getName();

    private String idiomJson;//上个界面传过来,成语详情

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = getActivity();
        View view = inflater.inflate(R.layout.fragment_tool_startidiomsdetails,container,false);
        if (null != getArguments()) {
            // A missing key yields the string "null", which Gson parses to a null bean, so
            // showIdiomDetail returns without drawing.
            idiomJson = getArguments().getString("IdiomDate", "null");
        }
        initView(view);
        loadData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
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

    /**
     * Highlights the chosen character in the grid, then compares its text with the bean's right
     * answer. A match gets the correct icon and the true background; anything else gets the wrong
     * icon and the false background. The answer text turns white in both cases.
     */
    @Override
    public void onAnswerSelected(View titleView, ItemStringBean itemStringBean) {
        gridView.setFontDateSelect(itemStringBean);

        TextView answerTv = titleView.findViewById(R.id.idiom_answer);
        ImageView rightIcon = titleView.findViewById(R.id.idiom_answer_righticon);
        if (itemStringBean.getFontStr().equals(idiomBean.getRight())) {
            rightIcon.setVisibility(View.VISIBLE);
            rightIcon.setImageResource(R.mipmap.icon_correct);
            answerTv.setBackgroundResource(R.drawable.bg_shape_true);

        } else {
            rightIcon.setVisibility(View.VISIBLE);
            answerTv.setBackgroundResource(R.drawable.bg_shape_false);
            rightIcon.setImageResource(R.mipmap.icon_wrong);
        }
        answerTv.setTextColor(Color.WHITE);

        onResume();
    }


    private void loadData() {
        // With no arguments the string stays null and the host activity is asked to finish.
        if (null == idiomJson) {
            activity.finish();
        }
        Gson gson = new Gson();
        ToolStartIdiomsBean idiomBean = gson.fromJson(idiomJson, ToolStartIdiomsBean.class);
        showIdiomDetail(idiomBean);
    }

    private void initView(View view) {
        backIv = view.findViewById(R.id.answerid_back);
        titleTv = view.findViewById(R.id.startidioms_detailsidioms_title);
        gridView = (FontGridView) view.findViewById(R.id.startidioms_detailsidioms_grid);

        pinyinTv = view.findViewById(R.id.startidioms_details_pingyin);
        explainTv = view.findViewById(R.id.startidioms_details_explain);
        antonymTv = view.findViewById(R.id.startidioms_details_antonym);
        thesaurusTv = view.findViewById(R.id.startidioms_details_thesaurus);
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }

    /**
     * 展示成语详情
     */
    public void showIdiomDetail(ToolStartIdiomsBean idiom) {
        // Skips drawing once the fragment is inactive.
        if (isInactive()) {
            return;
        }
        if (idiom == null) return;
        // Views are bound in initView before loadData runs, so these checks matter only for calls
        // made before the view exists.
        if (null != titleTv && null != gridView) {
            idiomBean = idiom;//赋值
            // Grid gets the four characters word1 to word4 in order, none selected.
            List<ItemStringBean> fontDateList = new ArrayList<>();
            fontDateList.add(new ItemStringBean(idiomBean.getWord1(), false));
            fontDateList.add(new ItemStringBean(idiomBean.getWord2(), false));
            fontDateList.add(new ItemStringBean(idiomBean.getWord3(), false));
            fontDateList.add(new ItemStringBean(idiomBean.getWord4(), false));
            gridView.setFontDateList(fontDateList);//设置默认全部成语

            loadCount++;

            pinyinTv.setText(idiom.getPinyin());
            explainTv.setText(idiom.getShiyi());
            thesaurusTv.setText(idiom.getThesaurus());
            antonymTv.setText(idiom.getAntonym());
        }
    }

}
