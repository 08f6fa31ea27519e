/*
 * Shows the reached level's title and image, then closes itself and passes the tapped action to an
 * optional Callback. The level must be supplied through the show overload that takes a LevelBean
 * before initView runs. If the dialog is shown without one, the title and image stay as the layout
 * defines them.
 */
package com.quateto.shenguanji.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.garrilix.common.bean.LevelBean;
import com.quateto.base.BaseDialogFragment;
import com.quateto.shenguanji.R;

/**
 * 升级: the level just reached; "领取" (action 1) asks for the level-up reward, close is action 0.
 */
public class OpenLevelDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    private LevelBean levelBean;
    private Callback callback;

    public static OpenLevelDialogFragment newInstance() {
        OpenLevelDialogFragment dialog = new OpenLevelDialogFragment();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_open_level;
    }

    @Override
    protected void initView(View view) {
        dismissOnBack = true;
        if (levelBean != null) {
            ((TextView) view.findViewById(R.id.levelTitleTv)).setText("恭喜升级到" + levelBean.getLevel_title());
            // If the image URL fails to load, the launcher icon is shown in its place.
            Glide.with(this).load(levelBean.getMin_img_url()).error(R.mipmap.ic_launcher)
                    .into((ImageView) view.findViewById(R.id.levelIv));
        }
        view.findViewById(R.id.openBtnTv).setOnClickListener(this);
        view.findViewById(R.id.closeIv).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Any click not on openBtnTv, such as one on closeIv, is reported as 0.
        int action = view.getId() == R.id.openBtnTv ? 1 : 0;
        dismissDialog(false);
        if (callback != null) {
            callback.onAction(action);
        }
    }

    public void show(FragmentManager manager, String tag, LevelBean levelBean) {
        // Stored before showing, so initView can read it once the view is created.
        this.levelBean = levelBean;
        show(manager, tag);
    }

    public boolean isShowing() {
        return isShown();
    }

    /**
     * May be left unset; clicks then only close the dialog.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onAction(int action);
    }
}
