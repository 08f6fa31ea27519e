/*
 * Places a new ToolStartIdiomsFragment into the shared container layout and passes it the
 * launching intent's extras as its arguments, or null when the intent has no extras.
 */
package com.quateto.market.activity;

import android.os.Bundle;

import com.juying.cyllk.R;
import com.quateto.base.BaseFragmentActivity;
import com.quateto.market.fragment.ToolStartIdiomsFragment;

/**
 * 一个分类的成语: hosts {@link ToolStartIdiomsFragment}, which reads the extras as its arguments.
 */
public class ToolStartIdiomsActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        ToolStartIdiomsFragment fragment = new ToolStartIdiomsFragment();
        fragment.setArguments(getIntent().getExtras());
        replaceFragment(fragment, R.id.content);
    }
}
