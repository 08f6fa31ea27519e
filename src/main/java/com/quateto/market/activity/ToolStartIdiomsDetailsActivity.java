/*
 * Places a new ToolAndwerIdiomsDetailsFragment into the shared container layout and passes it the
 * launching intent's extras as its arguments, or null when the intent has no extras.
 */
package com.quateto.market.activity;

import android.os.Bundle;

import com.juying.cyllk.R;
import com.quateto.base.BaseFragmentActivity;
import com.quateto.market.fragment.ToolAndwerIdiomsDetailsFragment;

/**
 * 一个成语的详情: hosts {@link ToolAndwerIdiomsDetailsFragment}, which reads the extras as its arguments.
 */
public class ToolStartIdiomsDetailsActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        ToolAndwerIdiomsDetailsFragment fragment = new ToolAndwerIdiomsDetailsFragment();
        fragment.setArguments(getIntent().getExtras());
        replaceFragment(fragment, R.id.content);
    }
}
