package com.quateto.shenguanji.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The choices of the distinguish quiz; same rows as {@link IdiomAnswerRecycerView}.
 */
public class DistinguishRecycerView extends IdiomAnswerRecycerView {

    public interface AnswerClickListener extends OnClickItemAnswer {
    }

    public DistinguishRecycerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
