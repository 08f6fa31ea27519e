/*
 * Shows one idiom at a time for study. Its pinyin, shiyi, thesaurus and antonym text go into text
 * views, and its characters appear one per item in a list. onCreateView reads "idiom_type" and
 * loads the first idiom. The next button loads another, using the uid from UserIdManager and
 * idiomType as text. Replies go to showIdiom, which fills the views and rebuilds the character
 * list. The back and next buttons share a one-second click guard.
 */
package com.quateto.market.fragment;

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
import androidx.recyclerview.widget.RecyclerView;

import com.quateto.base.BaseFragment;
import com.quateto.base.adapter.BaseViewHolder2;
import com.quateto.base.adapter.CommonRecyclerAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.common.bean.ToolStartIdioms.ToolStartIdiomsBean;
import com.garrilix.common.bean.ToolStartIdioms.ToolStudyIdiomResult;
import com.juying.cyllk.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.Callback3;
import unnamed.ClickGuard;
import unnamed.IdiomStudyCallback;
import unnamed.ToastUtils;
import unnamed.UserIdManager;

public class ToolStudyIdiomFragment extends BaseFragment implements View.OnClickListener {

    private FragmentActivity activity;
    private String tag = getClass().getName();
    private ImageView backButton;
    private RecyclerView recyclerView;
    private TextView pinyinView;
    private TextView explainView;
    private TextView thesaurusView;
    private TextView antonymView;
    private TextView nextButton;
    /**
     * Created on first display and reused. replaceAll swaps in the characters of each new idiom.
     */
    private CommonRecyclerAdapter<String> adapter;
    /**
     * Reused across idioms: it is cleared and refilled rather than reallocated.
     */
    private List<String> charList;
    private IdiomStudyCallback presenter;
    /**
     * Defaults to 0 when there are no arguments or no "idiom_type" key. It is sent as text, e.g. 2
     * becomes "2".
     */
    private int idiomType; //成语类型

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = getActivity();
        View rootView = inflater.inflate(R.layout.fragment_tool_study_idiom, container, false);
        if (getArguments() != null) {
            idiomType = getArguments().getInt("idiom_type",0);
        }
        initView(rootView);
        loadNextIdiom();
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
        statusBar.statusBarColor("#ffffff");
        statusBar.navigationBarColor("#ffffff");
        statusBar.statusBarDarkFont(true, 0.2f);
        statusBar.init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void loadNextIdiom() {
        // The presenter and its callback are built once. Later calls only send a new request.
        if (presenter == null) {
            presenter = new IdiomStudyCallback(new Callback3<ToolStudyIdiomResult>() {
                @Override
                public void onSuccess(ToolStudyIdiomResult result, int requestId) {
                    // showIdiom runs its own inactive and null checks, so the success path needs
                    // none here.
                    showIdiom(result);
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
        // Each request carries the uid as read at call time, together with idiomType converted to
        // a string.
        String uid = UserIdManager.getInstance().getUid();
        presenter.requestIdiom(uid, idiomType+"");
    }
    private void initView(View rootView) {
        backButton = rootView.findViewById(R.id.backIv);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        pinyinView = rootView.findViewById(R.id.pingyinTv);
        explainView = rootView.findViewById(R.id.explainTV);
        thesaurusView = rootView.findViewById(R.id.thesaurusTv);
        antonymView = rootView.findViewById(R.id.antonymTv);
        nextButton = rootView.findViewById(R.id.nextBtnTv);
        backButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks are dropped unless ClickGuard.allowClickAfter1s() returns true, which limits
        // repeated taps on both back and next.
        if (!ClickGuard.allowClickAfter1s()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.backIv) {
            if (activity != null) {
                // Back goes through the activity's back handling rather than calling finish().
                activity.onBackPressed();
            }
        } else if (id == R.id.nextBtnTv) {
            loadNextIdiom();
        }
    }

    public void showIdiom(ToolStudyIdiomResult response) {
        // Nothing on screen changes if the reply or its entry is missing or if the fragment is
        // inactive.
        if (isInactive() || response == null || response.getList() == null) {
            return;
        }
        if (pinyinView == null || explainView == null || thesaurusView == null || antonymView == null || recyclerView == null) {
            return;
        }

        ToolStartIdiomsBean result = response.getList();
        pinyinView.setText(result.getPinyin());
        explainView.setText(result.getShiyi());
         thesaurusView.setText(result.getThesaurus());
        antonymView.setText(result.getAntonym());
        //分解字符
        String name = result.getName();
        // An empty name stops here after the text views are set, so the character list is left as
        // it was.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        if (charList == null) {
            charList = new ArrayList<>();
        } else {
            charList.clear();
        }
        // Each char becomes its own item, so a name of length 4 yields four entries in charList.
        char[] chars = name.toCharArray();
        for (char c : chars) {
            charList.add(String.valueOf(c));
        }
        if (adapter == null) {
            adapter = new CommonRecyclerAdapter<String>(activity, R.layout.item_tool_idiom) {

                @Override
                public void convert(BaseViewHolder2 holder, String item, int position) {
                    holder.setText(R.id.idiomTv, item);
                }
            };
        }
        // The adapter is attached again on every call, and replaceAll then loads the new
        // characters.
        recyclerView.setAdapter(adapter);
        adapter.replaceAll(charList);
    }
}
