/*
 * Hosts MessageAuthFragment at its router path and keeps the screen on while shown. The launching
 * Intent's extras become the fragment's arguments, which is how the position value reaches it. The
 * fragment is created once per activity instance and placed into R.id.content.
 */
package com.garrilix.common.helper.txauth;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrilix.common.R;
import com.quateto.base.BaseFragmentActivity;

@Route(path = "/b_common/MessageAuthActivity")
public class MessageAuthActivity extends BaseFragmentActivity {

    private MessageAuthFragment fragment;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_fragment);
        addFragment();
    }

    private void addFragment() {
        if (fragment == null) {
            fragment = new MessageAuthFragment();
            fragment.setArguments(getIntent().getExtras());
        }
        replaceFragment(fragment, R.id.content);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
