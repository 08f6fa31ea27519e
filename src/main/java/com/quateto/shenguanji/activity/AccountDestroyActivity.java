/*
 * Hosts AccountDestroyFragment in the shared container layout and gives it one "url" argument,
 * whichever extra supplied the value.
 */
package com.quateto.shenguanji.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quateto.base.BaseFragmentActivity;
import com.quateto.shenguanji.R;
import com.quateto.shenguanji.fragment.AccountDestroyFragment;

/**
 * 注销账号页面：承载 AccountDestroyFragment，注销说明页地址来自 "url"（首页）或 "account_manage_url"（工具版我的）
 */
@Route(path = "/app/AccountDestroyActivity")
public class AccountDestroyActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        String url = getIntent().getStringExtra("url");
        // "url" wins when both extras are present; when neither is present, the argument is stored
        // as null.
        if (url == null) {
            url = getIntent().getStringExtra("account_manage_url");
        }
        // A new Bundle limits the fragment's arguments to this one key instead of passing every
        // intent extra.
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        AccountDestroyFragment fragment = new AccountDestroyFragment();
        fragment.setArguments(bundle);
        replaceFragment(fragment, R.id.content);
    }
}
