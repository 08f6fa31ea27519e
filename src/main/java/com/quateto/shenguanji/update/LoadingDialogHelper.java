/*
 * Keeps a single static ProgressDialog shared by all activities, so at most one loading indicator
 * exists at a time. showProgress reuses the dialog when the same activity owns it; otherwise it
 * dismisses it and rebuilds it for the new activity. dismissProgress closes whatever dialog
 * exists, while dismissIfOwner closes it only for its owner.
 */
package com.quateto.shenguanji.update;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;

public class LoadingDialogHelper {
    /**
     * Null whenever no dialog has been built or the last one was dismissed.
     */
    private static ProgressDialog progressDialog;


    /**
     * 显示加载提示框
     */
    public static void showLoading(Activity context) {
        // Non-cancelable, with no cancel listener.
        showProgress(context, "加载中", false, null);
    }

    public static void showProgress(Activity context, String msg, boolean cancelable, DialogInterface.OnCancelListener listener) {
        // A null or finishing activity gets no dialog.
        if(context == null) return;
        if (context.isFinishing()) {
            return;
        }
        if(progressDialog == null){
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(msg);
            progressDialog.setOwnerActivity(context);
            progressDialog.setOnCancelListener(listener);
            // 设置是否可点击返回取消
            progressDialog.setCancelable(cancelable);
        }else{
            //由其他Activity创建的progressDialog，需先关闭再用当前Activity重建
            if(context.equals(progressDialog.getOwnerActivity())){
                progressDialog.setMessage(msg);
                progressDialog.setCancelable(cancelable);
                progressDialog.setOnCancelListener(listener);
            }else{
                // The old dialog is closed and dropped before a new one is bound to this activity.
                dismissProgress();
                progressDialog = new ProgressDialog(context);
                progressDialog.setMessage(msg);
                progressDialog.setCancelable(cancelable);
                progressDialog.setOwnerActivity(context);
                progressDialog.setOnCancelListener(listener);
            }
        }
        // 显示等待对话框
        if(!progressDialog.isShowing()){
            progressDialog.show();
        }
    }

    public static void dismissProgress() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }

    public static void dismissIfOwner(Activity ownerActivity) {
        // cancel() also runs the dialog's OnCancelListener, if one was set, before the field is
        // cleared.
        if (progressDialog != null && progressDialog.isShowing() && progressDialog.getOwnerActivity() == ownerActivity) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }
}
