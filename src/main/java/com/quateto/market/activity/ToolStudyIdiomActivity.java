/*
 * Places a new ToolStudyIdiomFragment into the shared container layout and passes it the launching
 * intent's extras as its arguments, or null when there are none.
 */
package com.quateto.market.activity;

import android.os.Bundle;

import com.juying.cyllk.R;
import com.quateto.base.BaseFragmentActivity;
import com.quateto.market.fragment.ToolStudyIdiomFragment;

/**
 * 成语学习卡: hosts {@link ToolStudyIdiomFragment}, which reads the extras as its arguments.
 */
public class ToolStudyIdiomActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        ToolStudyIdiomFragment fragment = new ToolStudyIdiomFragment();
        fragment.setArguments(getIntent().getExtras());
        replaceFragment(fragment, R.id.content);
    }
}
