/*
 * Shows a full-screen screen without a title that hosts HbyFragment, passing it the URL received
 * under the "hby_url" extra as its "url" argument. onCreate injects that extra through ARouter
 * before it builds the fragment. Both back paths end in finish, which may post an AnswerBackEvent
 * on EventBus, depending on a config flag.
 */
package com.quateto.shenguanji.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.quateto.base.BaseFragmentActivity;
import com.quateto.shenguanji.R;
import com.quateto.shenguanji.fragment.HbyFragment;
import com.garrilix.common.event.AnswerBackEvent;

import org.greenrobot.eventbus.EventBus;

import unnamed.AppConfig;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 红包雨页面
 */
@Route(path = "/app/HbyActivity")
public class HbyActivity extends BaseFragmentActivity {

    private HbyFragment hbyFragment;

    /**
     * Filled by ARouter.getInstance().inject in onCreate; stays "" when the Intent carries no such
     * extra.
     */
    @Autowired(name = "hby_url")
    String hbyUrl = "";

    private void initFragment() {
        if (hbyFragment == null) {
            hbyFragment = new HbyFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putString("url", hbyUrl);
        hbyFragment.setArguments(bundle);
        replaceFragment(hbyFragment, R.id.content);
    }

    @Override
    public void finish() {
        super.finish();
        // The event is posted only when the config flag is true, and only after the activity has
        // already begun finishing.
        if (AppConfig.config.isHongbaoyu_re_shouye()) {
            EventBus.getDefault().post(new AnswerBackEvent());
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_fragment);
        // Must come before initFragment, which copies hbyUrl into the fragment's arguments; in the
        // other order the fragment would receive "".
        ARouter.getInstance().inject(this);
        initFragment();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
