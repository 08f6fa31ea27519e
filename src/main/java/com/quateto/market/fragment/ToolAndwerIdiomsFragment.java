/*
 * Runs an idiom quiz for one category, where each question shows four characters in a grid and a
 * list of options. onCreateView builds the ToolAnswerIdiomsPresenter with this fragment, reads
 * cate_id (default "1") and requests the first idiom. showIdioms fills the options and grid and
 * numbers the title. Picking an option in onAnswerSelected marks it right or wrong locally and
 * submits it through the presenter. onAnswerResult and onAnswerFailed then open ToolAnswerDialog,
 * whose next action requests the following idiom in the same category, so questions follow one
 * after another.
 */
package com.quateto.market.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.quateto.base.BaseFragment;
import com.quateto.shenguanji.dialog.ToolAnswerDialog;
import com.quateto.shenguanji.widget.FontGridView;
import com.quateto.shenguanji.widget.IdiomAnswerRecycerView;
import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.common.bean.ItemStringBean;
import com.garrilix.common.bean.ToolAnswerIdiomsbBean;
import com.garrilix.common.bean.ToolidiomAnswer.ToolAndwerIdiomsBean;
import com.juying.cyllk.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClickGuard;
import unnamed.ToolAnswerIdiomsPresenter;
import unnamed.VoidAction;

/**
 * 成语答题界面
 */
public class ToolAndwerIdiomsFragment extends BaseFragment implements
        IdiomAnswerRecycerView.OnClickItemAnswer {

    /**
     * 中文数字
     */
    static char[] CHINESE_NUMBERS = new char[]{'一', '二', '三', '四', '五', '六', '七', '八', '九'};

    /**
     * Class name; also the tag under which the answer dialog is shown.
     */
    private String tag = getClass().getName();
    /**
     * Category sent with every idiom request; stays null if the fragment has no arguments.
     */
    private String cateId;
    private FragmentActivity activity;
    private ToolAnswerIdiomsPresenter presenter;
    /**
     * Created once and reused for every result.
     */
    private ToolAnswerDialog answerDialog;

    IdiomAnswerRecycerView answerRecyclerView;
    ImageView backIv;
    TextView titleTv;
    FontGridView gridView;
    private ToolAndwerIdiomsBean idiomsBean;
    /**
     * Questions shown so far; drives the title numbering.
     */
    int questionCount = 0;

    /**
     * Type 1 marks a correct answer and type 2 a wrong or failed one, as passed by onAnswerResult
     * and onAnswerFailed. When ClickGuard refuses, nothing happens. The next listener is set again
     * on every call, even when the dialog is already visible.
     */
    private void showAnswerDialog(int type, String extendKjMsg) {
        if (ClickGuard.canShowDialog()) {
            if (answerDialog == null) {
                answerDialog = ToolAnswerDialog.newInstance();
            }
            //弹窗未显示时才显示
            if (!answerDialog.isDialogShowing()) {
                answerDialog.showDialog(getChildFragmentManager(), tag, type, extendKjMsg);
            }
            answerDialog.setOnNextListener(new VoidAction() {
                @Override
                public void perform() {
                    requestNextIdiom();
                }
            });
        }
    }

    /**
     * 请求下一道成语题
     */
    private void requestNextIdiom() {
        // Does nothing if the presenter has not been created yet.
        if (null != presenter) {
            presenter.requestIdiom(cateId);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        activity = getActivity();
        View view = inflater.inflate(R.layout.fragment_tool_answeridioms, container, false);
        // The presenter must exist before requestNextIdiom below, or the first request is skipped.
        presenter = new ToolAnswerIdiomsPresenter(activity, this);
        if (null != getArguments()) {
            cateId = getArguments().getString("cate_id", "1");
        }
        initView(view);
        requestNextIdiom();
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
     * The mark uses the locally held right answer before the server replies; submitAnswer then
     * sends the idiom id as text plus the chosen string. idiomsBean must already have been set by
     * showIdioms.
     */
    @Override
    public void onAnswerSelected(View titleView, ItemStringBean itemStringBean) {
        gridView.setFontDateSelect(itemStringBean);

        TextView answerTv = titleView.findViewById(R.id.idiom_answer);
        ImageView rightIcon = titleView.findViewById(R.id.idiom_answer_righticon);


        if (itemStringBean.getFontStr().equals(idiomsBean.getRight())) {//正确
            rightIcon.setVisibility(View.VISIBLE);
            rightIcon.setImageResource(R.mipmap.icon_correct);
            answerTv.setBackgroundResource(R.drawable.bg_shape_true);

        } else {//错误
            rightIcon.setVisibility(View.VISIBLE);
            answerTv.setBackgroundResource(R.drawable.bg_shape_false);
            rightIcon.setImageResource(R.mipmap.icon_wrong);
        }
        answerTv.setTextColor(Color.WHITE);

        onResume();
        if (null != presenter) {
            presenter.submitAnswer(String.valueOf(idiomsBean.getIdiom_id()),
                    itemStringBean.getFontStr());
        }


    }

    private void initView(View view) {
        answerRecyclerView = (IdiomAnswerRecycerView) view.findViewById(R.id.answeridioms_recyclerView);
        backIv = view.findViewById(R.id.answerid_back);
        titleTv = view.findViewById(R.id.answeridioms_title);
        gridView = (FontGridView) view.findViewById(R.id.answeridioms_grid);
        answerRecyclerView.setOnClickItemAnswer(this);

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
     * 展示成语题目
     */
    public void showIdioms(ToolAndwerIdiomsBean idiom) {
        if (isInactive()) {
            return;
        }
        if (idiom == null) return;
        // Fills the views only after initView has bound them; idiomsBean is replaced only here.
        if (null != answerRecyclerView && null != titleTv && null != gridView) {
            idiomsBean = idiom;//赋值
            //选项
            List<ItemStringBean> choiceList = new ArrayList<>();
            // One unselected option per string in answer_str, in the order given.
            for (String name : idiomsBean.getAnswer_str()) {
                choiceList.add(new ItemStringBean(name, false));
            }
            answerRecyclerView.setIdiomAnswerLists(choiceList);//设置选项

            List<ItemStringBean> fontDateList = new ArrayList<>();
            fontDateList.add(new ItemStringBean(idiomsBean.getWord1(), false));
            fontDateList.add(new ItemStringBean(idiomsBean.getWord2(), false));
            fontDateList.add(new ItemStringBean(idiomsBean.getWord3(), false));
            fontDateList.add(new ItemStringBean(idiomsBean.getWord4(), false));
            gridView.setFontDateList(fontDateList);//设置默认全部成语
            // The counter rises with each idiom shown, so the third question is titled 第三题.
            questionCount++;
            titleTv.setText("第" + toChineseNumber(questionCount) + "题");
        }
    }

    public void onAnswerResult(ToolAnswerIdiomsbBean bean) {
        if (isInactive()) {
            return;
        }
        if (bean == null) return;

        // A true flag means correct (dialog type 1) and false means wrong (type 2).
        if (bean.getFlag()) {
            showAnswerDialog(1, "");

        } else {
            showAnswerDialog(2, "");

        }


    }


    /**
     * Converts 0 to 99999 into Chinese numerals by taking the leading digit by length and
     * recursing on the remainder. For example, 0 gives "", 7 gives 七, 10 gives 十, 15 gives 十五, 23
     * gives 二十三, 105 gives 一百零五, 120 gives 一百二十 and 200 gives 二百. Numbers with more than five
     * digits give "".
     */
    public String toChineseNumber(int number) {
        String chineseNumStr = "";
        String numberStr = String.valueOf(number);
        if (numberStr.length() == 1) {
            if (number == 0) {
                return chineseNumStr;
            }
            // Digit d maps to CHINESE_NUMBERS[d - 1].
            chineseNumStr = "" + CHINESE_NUMBERS[number - 1];
        } else if (numberStr.length() == 2) {
            String o = numberStr.substring(0, 1);
            // Teens drop the leading 一, so 10 is just 十 and 14 is 十四.
            if (o.equals("1")) {
                chineseNumStr = "" + "十";
                if (number % 10 == 0) {
                    return chineseNumStr;
                }
            } else {
                // For example, 23 gives CHINESE_NUMBERS[1], which is 二, then 十, and the recursion
                // adds 三.
                chineseNumStr = CHINESE_NUMBERS[((number / 10) - 1)] + "十";
            }
            chineseNumStr += toChineseNumber(number % 10);
        } else if (numberStr.length() == 3) {
            chineseNumStr = CHINESE_NUMBERS[number / 100 - 1] + "百";
            int i = number % 100;
            // A remainder with fewer digits than the place below it means a skipped zero: 105
            // leaves 5, so 零 goes in, and an exact multiple of 100 returns at once.
            if (String.valueOf(i).length() < 2) {
                if (i == 0) {
                    return chineseNumStr;
                }
                chineseNumStr += "零";
            }
            chineseNumStr += toChineseNumber(number % 100);
        } else if (numberStr.length() == 4) {
            chineseNumStr = CHINESE_NUMBERS[number / 1000 - 1] + "千";
            int i = number % 1000;
            // Same rule for thousands: 1005 becomes 一千零五, 2010 becomes 二千零十 and 3000 is 三千.
            if (String.valueOf(i).length() < 3) {
                if (i == 0) {
                    return chineseNumStr;
                }
                chineseNumStr += "零";
            }
            chineseNumStr += toChineseNumber(number % 1000);
        } else if (numberStr.length() == 5) {
            chineseNumStr = CHINESE_NUMBERS[number / 10000 - 1] + "万";
            int i = number % 10000;
            // Same rule for ten-thousands: 10005 becomes 一万零五.
            if (String.valueOf(i).length() < 4) {
                if (i == 0) {
                    return chineseNumStr;
                }
                chineseNumStr += "零";
            }
            chineseNumStr += toChineseNumber(number % 10000);
        }
        return chineseNumStr;
    }


    public void onAnswerFailed(int wrongCountToday, String msg) {
        if (isInactive()) {
            return;
        }

        TextUtils.isEmpty(msg);
        // Any failure shows the wrong-answer dialog (type 2) with no extra message.
        showAnswerDialog(2, "");

    }

}
