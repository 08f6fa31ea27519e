package com.quateto.shenguanji.view;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garrilix.common.bean.AnswerPageBean;
import com.garrilix.common.bean.AnswerResultBean;
import com.garrilix.common.bean.QuestionIdiomBean;
import com.garrilix.common.bean.QuestionsBean;
import com.garrilix.common.bean.RedPackageBean;
import com.garrilix.common.bean.WinningProbabilityBean;
import com.quateto.shenguanji.R;
import com.quateto.shenguanji.model.QuestionIdiomModel;

import java.util.List;

import unnamed.AnswerPresenter;
import unnamed.Callback3;
import unnamed.LiveRoomListener;
import unnamed.ToastUtils;
import unnamed.UserIdManager;

/**
 * 经典模式· 题目: the idiom with one character to pick among four. A pick is sent to the server; its
 * result opens the result panel (AnswerDoneView), whose "next" brings the next question.
 */
public class AnswerView implements View.OnClickListener, Callback3<QuestionIdiomBean> {
    private final AnswerPresenter presenter;
    private final LiveRoomListener listener;
    private final View rootView;
    private final TextView levelText;
    private final TextView livesText;
    private final TextView questionText;
    private final TextView[] optionTexts = new TextView[4];
    private final QuestionIdiomModel questionModel = new QuestionIdiomModel(this);
    private QuestionIdiomBean idiomBean;
    /** True from a pick until its result. */
    private boolean answering;
    /** True when the last question load failed. */
    private boolean loadFailed;
    /** True from a wrong pick's result until its 复活 brings the question back. */
    private boolean revive;

    public AnswerView(Activity activity, AnswerPresenter presenter, LiveRoomListener listener) {
        this.presenter = presenter;
        this.listener = listener;
        rootView = LayoutInflater.from(activity).inflate(R.layout.view_answer, null);
        levelText = rootView.findViewById(R.id.answerLevelTv);
        livesText = rootView.findViewById(R.id.answerLivesTv);
        questionText = rootView.findViewById(R.id.answerQuestionTv);
        int[] ids = {R.id.answerOption1, R.id.answerOption2, R.id.answerOption3, R.id.answerOption4};
        for (int i = 0; i < ids.length; i++) {
            optionTexts[i] = rootView.findViewById(ids[i]);
            optionTexts[i].setOnClickListener(this);
        }
    }

    private void loadQuestion() {
        loadFailed = false;
        questionModel.load(UserIdManager.getInstance().getUid());
    }

    @Override
    public void onSuccess(QuestionIdiomBean data, int status) {
        presenter.showIdiom(data);
    }

    @Override
    public void onError(String t, int status) {
        loadFailed = true;
        showError(status, t);
    }

    @Override
    public void onClick(View view) {
        if (idiomBean == null || idiomBean.getQuestions() == null || answering) return;
        if (idiomBean.getLive() != null && idiomBean.getLive().getLives() <= 0) {
            listener.onLiveLoaded(idiomBean.getLive());
            return;
        }
        answering = true;
        QuestionsBean question = idiomBean.getQuestions();
        boolean right = TextUtils.equals(((TextView) view).getText(), question.getAnswer());
        presenter.reportAssist("" + question.getQuestion_num(), right ? "1" : "0");
    }

    public void showIdiom(QuestionIdiomBean data) {
        idiomBean = data;
        answering = false;
        presenter.setLoadingState(false);
        QuestionsBean question = data.getQuestions();
        if (question == null) return;
        levelText.setText("第" + question.getQuestion_num() + "关");
        questionText.setText(question.getQuestion());
        List<String> options = question.getOptions();
        for (int i = 0; i < optionTexts.length; i++) {
            boolean has = options != null && i < options.size();
            optionTexts[i].setText(has ? options.get(i) : "");
            optionTexts[i].setVisibility(has ? View.VISIBLE : View.INVISIBLE);
        }
        showLives();
    }

    private void showLives() {
        if (idiomBean != null && idiomBean.getLive() != null) {
            livesText.setText("体力：" + idiomBean.getLive().getLives());
        }
    }

    /**
     * The result of a pick opens the result panel, with the idiom's explanation under its 解析; a passed level's
     * cash red pack is offered over the panel, and so is the withdrawal qualification. Any other result (the
     * task info after "next") brings the next question.
     */
    public void showResult(AnswerResultBean result) {
        if (answering) {
            answering = false;
            revive = !result.isRight();
            if (idiomBean != null && result.getUser_live() != null) {
                idiomBean.setLive(result.getUser_live());
                showLives();
            }
            View sideView = presenter.getSideView();
            if (sideView != null && idiomBean != null && idiomBean.getQuestions() != null) {
                ((TextView) sideView.findViewById(R.id.questionAnalyzeTv)).setText(idiomBean.getQuestions().getExplain());
                sideView.findViewById(R.id.toNextIv).setOnClickListener(this::onNext);
            }
            presenter.setLoadingState(true);
            if (result.getPass_red_step() > 0) {
                listener.onToggleChanged(result.getPass_red_step(), result.isPass_red_limited());
                return;
            }
            if (result.isWinning_probability()) {
                presenter.loadWinningProbability();
            }
        } else {
            loadQuestion();
        }
    }

    /** The panel's next; after a wrong pick (复活) it brings the question back for another pick while lives are left. */
    private void onNext(View view) {
        presenter.getDoneView().onClick(view);
        if (revive && (idiomBean.getLive() == null || idiomBean.getLive().getLives() > 0)) {
            revive = false;
            presenter.setLoadingState(false);
        }
    }

    public void showAnswerPage(AnswerPageBean data) {
        if (idiomBean != null && data.getLive() != null) {
            idiomBean.setLive(data.getLive());
            showLives();
        }
    }

    public void showError(int status, String msg) {
        answering = false;
        ToastUtils.show(msg);
    }

    public void showGuide() {
        listener.onDataRefreshed();
    }

    public void showRedPackage(RedPackageBean data, boolean isNormal) {
        listener.onRedPackageLoaded(data);
    }

    public void showWinningProbability(WinningProbabilityBean data) {
        listener.onWinningProbabilityLoaded(data);
    }

    public void setContentVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void refreshPage() {
        loadQuestion();
    }

    public void onRestoreState(Bundle bundle) {
        loadQuestion();
        presenter.checkGuide("get");
    }

    /** A question that failed to load is asked for again when the page comes back (not while the first load runs). */
    public void onStart() {
        if (loadFailed) loadQuestion();
    }

    public void onStop() {
    }

    public void onDestroy() {
        questionModel.destroy();
    }

    public View getView() {
        return rootView;
    }
}
