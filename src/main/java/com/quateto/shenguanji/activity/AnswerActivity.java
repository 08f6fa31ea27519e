/*
 * Shows the classic-mode answer page by placing AnswerIdiomFragment into the shared container
 * layout.
 */
package com.quateto.shenguanji.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.quateto.base.BaseFragmentActivity;
import com.quateto.shenguanji.R;
import com.quateto.shenguanji.fragment.AnswerIdiomFragment;

/**
 * 经典模式答题页面
 */
public class AnswerActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        // Only on first creation; after recreation the fragment manager restores the fragment
        // itself.
        if (savedInstanceState == null) {
            replaceFragment(new AnswerIdiomFragment(), R.id.content);
        }
    }
}
