package com.quateto.market.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.garrilix.common.bean.CashRedFirstBean;
import com.juying.cyllk.R;

/**
 * First visit of the cash page: the cash handed out for the first entry.
 * The reward dialog of the cash page with its own text: open and tip act as in
 * {@link NewTwoDialogFragment}.
 */
public class NewFourDialogFragment extends NewTwoDialogFragment {

    public static NewFourDialogFragment newInstance() {
        NewFourDialogFragment fragment = new NewFourDialogFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_new_four;
    }

    public void showWithBean(FragmentManager fm, CashRedFirstBean bean, String tag) {
        show(fm, tag);
    }
}
