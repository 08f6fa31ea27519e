/*
 * Keeps one progress dialog for the whole process in a static field, so only one such dialog is
 * tracked at a time across activities. showProgress reuses that dialog when the same activity asks
 * again. When a different activity asks, it closes the old dialog and builds a new one.
 * dismissProgress closes whatever dialog is showing, while dismissProgressFor closes it only for
 * the activity that owns it.
 */
package com.garrilix.common.update;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;

public class ProgressDialogHelper {

    /**
     * Shared by every caller, and kept until a dismiss method cancels it while it is showing and
     * then clears it.
     */
    private static ProgressDialog progressDialog;

    /**
     * 显示加载进度对话框
     */
    public static void showProgress(Activity activity) {
        showProgress(activity, "加载中", false, null);
    }

    /**
     * 显示加载进度对话框
     *
     * @param message            提示
     * @param cancelable         是否可以取消
     * @param onCancelListener   取消监听
     */
    public static void showProgress(final Activity activity, String message, boolean cancelable, DialogInterface.OnCancelListener onCancelListener) {
        // A finishing activity cannot host a new window, so the request is dropped without any
        // feedback.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage(message);
            progressDialog.setOwnerActivity(activity);
            progressDialog.setOnCancelListener(onCancelListener);
            progressDialog.setCancelable(cancelable);
        } else if (activity.equals(progressDialog.getOwnerActivity())) {
            progressDialog.setMessage(message);
            progressDialog.setCancelable(cancelable);
            progressDialog.setOnCancelListener(onCancelListener);
        } else {
            // The old dialog belongs to another activity, so it is closed first to keep it from
            // outliving its owner; if it was not showing, the field is simply overwritten on the
            // next line.
            dismissProgress();
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage(message);
            progressDialog.setCancelable(cancelable);
            progressDialog.setOwnerActivity(activity);
            progressDialog.setOnCancelListener(onCancelListener);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * 取消加载进度对话框
     */
    public static void dismissProgress() {
        // A dialog that is not showing is neither cancelled nor cleared, so the field keeps it.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }

    public static void dismissProgressFor(Activity activity) {
        if (progressDialog == null || !progressDialog.isShowing())
            return;

        // This is a reference comparison: a call from any activity other than the owner leaves the
        // dialog up. cancel rather than dismiss is used, so the cancel listener set in
        // showProgress runs.
        if (progressDialog.getOwnerActivity() == activity) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }
}
