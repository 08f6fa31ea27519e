/*
 * Runs a quiz in which each question shows four characters in a grid and a list of answer choices
 * to pick from. onCreateView reads the category from the "cate_id" argument and asks
 * ToolDistinguishHelper, which holds this fragment as its listener, for a question. Replies arrive
 * in onSuccess, which dispatches on the service name: showResult handles a new question and
 * handleAnswerResult handles an answer verdict. Picking a choice marks it right or wrong against
 * currentBean and requests the next question after 500 ms. questionNo counts the questions shown
 * and feeds the title.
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
import com.quateto.shenguanji.dialog.ToolAnswerDialog;
import com.quateto.shenguanji.widget.DistinguishRecycerView;
import com.quateto.shenguanji.widget.FontDistinguishGridView;
import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.common.bean.ItemStringBean;
import com.garrilix.common.bean.ToolAnswerIdiomsbBean;
import com.garrilix.common.bean.ToolidiomAnswer.ToolDistinguishResult;
import com.garrilix.common.network.HttpClient;
import com.juying.cyllk.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseRunnable;
import unnamed.ClickGuard;
import unnamed.ToolDistinguishHelper;
import unnamed.UiThreads;
import unnamed.VoidAction;

public class ToolStartDistinguishFragment extends BaseFragment implements DistinguishRecycerView.AnswerClickListener, HttpClient.ResponseListener{
    private FragmentActivity activity;
    /**
     * Used as the tag when the result dialog is shown.
     */
    private String tag = getClass().getName();

    DistinguishRecycerView recyclerView;
    ImageView backButton;
    TextView titleView;
    FontDistinguishGridView gridView;
    /**
     * Stays null when the fragment has no arguments, and is "1" when arguments exist without the
     * key.
     */
    private String cateId; //展示哪种类型
    /**
     * Incremented in showResult before the title is set, so the first question shown is numbered
     * 1.
     */
    int questionNo = 0;
    private ToolDistinguishHelper presenter;
    /**
     * Question currently on screen. onAnswerSelected compares the chosen text with its getRight().
     */
    private ToolDistinguishResult.ToolDistinguishBean currentBean;
    private ToolAnswerDialog answerDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = getActivity();
        View rootView = inflater.inflate(R.layout.fragment_tool_distinguish_answer, container, false);
        // The helper is given this fragment as its response listener, so its replies come back
        // through onSuccess and onFailure.
        presenter = new ToolDistinguishHelper(activity, this);
        if (getArguments() != null) {
            cateId = getArguments().getString("cate_id","1");
        }
        initView(rootView);
        loadQuestion();
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.fitsSystemWindows(true);
        statusBar.statusBarColor("#5A8E83");
        statusBar.navigationBarColor("#5A8E83");
        statusBar.statusBarDarkFont(true, 0.2f);
        statusBar.init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void loadQuestion() {
        if (presenter != null) {
            presenter.distinguishTool(cateId);
        }
    }

    private void initView(View rootView) {
        recyclerView = rootView.findViewById(R.id.answeridioms_recyclerView);
        backButton = rootView.findViewById(R.id.answerid_back);
        titleView = rootView.findViewById(R.id.answeridioms_title);
        gridView = rootView.findViewById(R.id.answeridioms_grid);
        recyclerView.setOnClickItemAnswer(this);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity!=null)
                    activity.finish();
            }
        });
    }

    @Override
    public void onFailure(boolean isSuccess, int what, String msg) {
        // A failed reply only re-registers this fragment as the answer listener.
        recyclerView.setOnClickItemAnswer(this);
    }

    @Override
    public void onSuccess(Object response, int what, String service) {
        recyclerView.setOnClickItemAnswer(this);
        // service carries the class name of the response type, so this match decides which cast is
        // valid. A reply whose name matches neither type is ignored.
        if (service.equals(ToolDistinguishResult.class.getName())) {
            ToolDistinguishResult resultData = (ToolDistinguishResult) response;
            if (resultData != null)
                showResult(resultData);
        }

        if (service.equals(ToolAnswerIdiomsbBean.class.getName())) {
            ToolAnswerIdiomsbBean bean = (ToolAnswerIdiomsbBean) response;
            if (bean != null)
                handleAnswerResult(bean);
        }
    }


    @Override
    public void onAnswerSelected(View view, ItemStringBean data) {
        // The selected choice is passed to the grid before the right or wrong styling is applied
        // to the tapped row.
        gridView.setFontDateSelect(data);

        TextView idiom_answer = view.findViewById(R.id.idiom_answer);
        ImageView idiom_answer_righticon = view.findViewById(R.id.idiom_answer_righticon);
        // Compares the chosen text with the current question's correct answer. The row's icon and
        // background change, and the grid receives "对" or "错" to match.
        if(data.getFontStr().equals(currentBean.getRight())){ //回答正确
            idiom_answer_righticon.setVisibility(View.VISIBLE);
            idiom_answer_righticon.setImageResource(R.mipmap.icon_correct);
            idiom_answer.setBackgroundResource(R.drawable.bg_shape_568990_oval_7);
            gridView.setFontDateBg("对");
        }else {
            idiom_answer_righticon.setVisibility(View.VISIBLE);
            idiom_answer.setBackgroundResource(R.drawable.bg_shape_c96547_oval_7);
            idiom_answer_righticon.setImageResource(R.mipmap.icon_wrong);
            gridView.setFontDateBg("错");
        }
        // The text color is the same for both outcomes.
        idiom_answer.setTextColor(Color.parseColor("#FBEFD1"));
        if (presenter != null) {
            // Waits 500 ms so the verdict stays visible, then loads the next question and resets
            // the grid with "默认". The delayed task checks the fragment first, because it may be
            // gone by the time it runs.
            UiThreads.postDelayed(new BaseRunnable() {
                @Override
                public void run() {
                    if (isActivityInvalid()) {
                        return;
                    }
                    loadQuestion();
                    gridView.setFontDateBg("默认");
                }
            }, 500);    //下个页面延迟
        }
    }

    private boolean isActivityInvalid() {
        // True when the host activity is missing, finishing or destroyed, or when the fragment is
        // no longer added or is detached. Any one of these cancels the delayed next-question step.
        return activity == null || activity.isFinishing() || activity.isDestroyed() || !isAdded() || isDetached();
    }

    public void showResult(ToolDistinguishResult resultData) {
        if (isInactive()) {
            return;
        }

        // Every view must be present. Otherwise the question is dropped and questionNo stays
        // unchanged.
        if(resultData != null && recyclerView != null && titleView != null && gridView != null){
            currentBean = resultData.getList();
            List<ItemStringBean> data = new ArrayList<>();
            // Each answer string becomes one unselected choice, kept in the order received.
            String[] idirm_str = currentBean.getAnswer_str();
            for (String s : idirm_str) {
                data.add(new ItemStringBean(s, false));
            }
            recyclerView.setIdiomAnswerLists(data);   //给答案选择页面填充数据

            List<ItemStringBean> fontDateList = new ArrayList<>();  //字格数据
            // The grid always gets exactly four cells, word1 through word4.
            fontDateList.add(new ItemStringBean(currentBean.getWord1(),false));
            fontDateList.add(new ItemStringBean(currentBean.getWord2(),false));
            fontDateList.add(new ItemStringBean(currentBean.getWord3(),false));
            fontDateList.add(new ItemStringBean(currentBean.getWord4(),false));
            gridView.setFontDateList(fontDateList);

            questionNo++;
            // For example, on the third question shown questionNo is 3 and the title reads "— 第3题
            // —".
            titleView.setText("— 第"+questionNo+"题 —");
        }
    }

    public void handleAnswerResult(ToolAnswerIdiomsbBean answerIdiomsbBean) {
        if (isInactive() || answerIdiomsbBean == null) {
            return;
        }

        boolean aBoolean = answerIdiomsbBean.getFlag();
        // The flag picks the dialog type, 1 when true and 2 when false. The message passed is
        // always empty.
        if (aBoolean) {
            showResultDialog(1,"");
        } else {
            showResultDialog(2,"");
        }
    }

    //答对或错弹窗
    private void showResultDialog(int type,String msg) {
        // The dialog appears only if ClickGuard.canShowDialog() allows it. One instance is created
        // and reused, and it is not shown again while it is already showing.
        if(ClickGuard.canShowDialog()){
            if (answerDialog == null) {
                answerDialog = ToolAnswerDialog.newInstance();
            }
            if (!answerDialog.isDialogShowing()) {
                answerDialog.showDialog(getChildFragmentManager(), tag, type,msg);
            }
            // The listener is replaced on every call, and its action asks for the next question
            // through loadQuestion.
            answerDialog.setOnNextListener(new VoidAction() {
                @Override
                public void perform() {
                    loadQuestion();  //获取下一道题
                }
            });
        }

    }


}
