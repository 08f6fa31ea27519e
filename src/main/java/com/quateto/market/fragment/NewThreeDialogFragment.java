package com.quateto.market.fragment;

import android.os.Bundle;

import com.juying.cyllk.R;

/**
 * Claim-cash dialog: videos left to watch before the cash can be taken.
 * The reward dialog of the cash page with its own text: open and tip act as in
 * {@link NewTwoDialogFragment}.
 */
public class NewThreeDialogFragment extends NewTwoDialogFragment {

    public static NewThreeDialogFragment newInstance() {
        NewThreeDialogFragment fragment = new NewThreeDialogFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_new_three;
    }
}
