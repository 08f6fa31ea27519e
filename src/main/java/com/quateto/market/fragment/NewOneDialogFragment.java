package com.quateto.market.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.garrilix.common.bean.CashRedVideoSignBean;
import com.juying.cyllk.R;

/**
 * Shown after a video sign: the sign is in, another video doubles it.
 * The reward dialog of the cash page with its own text: open and tip act as in
 * {@link NewTwoDialogFragment}.
 */
public class NewOneDialogFragment extends NewTwoDialogFragment {

    public static NewOneDialogFragment newInstance() {
        NewOneDialogFragment fragment = new NewOneDialogFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_new_one;
    }

    public void showWithBean(FragmentManager fm, CashRedVideoSignBean bean, String tag) {
        show(fm, tag);
    }
}
