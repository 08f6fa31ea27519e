/*
 * Sets no layout of its own. onCreate fills an AgreementBean from two string resources and shows
 * UserAgreementDialog with this activity as its listener. The dialog's buttons come back here as
 * onConfirm or onCancel.
 */
package com.quateto.shenguanji.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.garrilix.common.app.AppKT;
import com.garrilix.common.bean.AgreementBean;
import com.quateto.base.BaseFragmentActivity;
import com.quateto.shenguanji.R;
import com.quateto.shenguanji.dialog.UserAgreementDialog;

import unnamed.DialogActionListener;

/**
 * 首次启动的用户协议页：同意后启动SDK并重新进入启动页，不同意则退出
 */
public class AgreementActivity extends BaseFragmentActivity implements DialogActionListener {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AgreementBean bean = new AgreementBean();
        bean.setDescribe(getString(R.string.agreement_describe));
        bean.setInfo_guice(getString(R.string.agreement_info_guice));
        UserAgreementDialog dialog = UserAgreementDialog.newInstance();
        dialog.setListener(this);
        dialog.showWithAgreement(getSupportFragmentManager(), "UserAgreementDialog", bean);
    }

    @Override
    public void onConfirm() {
        // KEY_SHOW_GUIDE is already stored by the dialog
        ((AppKT) getApplication()).initSdk();
        startActivity(new Intent(this, HomeSplashActivity.class));
        // Zero animations make the switch to the splash screen happen without a visible
        // transition.
        overridePendingTransition(0, 0);
        finish();
    }

    @Override
    public void onCancel() {
        finish();
    }
}
