/*
 * Shows the cash red envelope page by placing CashRedEnvelopeFragment into the shared fragment
 * container layout.
 */
package com.quateto.market.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.quateto.base.BaseFragmentActivity;
import com.quateto.market.fragment.CashRedEnvelopeFragment;
import com.quateto.shenguanji.R;

/**
 * 现金红包页面
 */
public class CashRedEnvelopeActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        // After recreation the fragment manager restores the fragment itself; adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            replaceFragment(new CashRedEnvelopeFragment(), R.id.content);
        }
    }
}
