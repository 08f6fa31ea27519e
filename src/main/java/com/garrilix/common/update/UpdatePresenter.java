/*
 * Asks the server whether a newer build exists and, if so, shows an update dialog that downloads
 * and installs the package. checkUpdate assembles POST parameters and starts an UpdateAppManager
 * check. In the callback, onBefore and onAfter wrap the request, parseJson turns the reply into an
 * UpdateAppBean marked Yes or No, and hasNewApp builds the dialog. The force flag and checksum
 * parsed from the reply live in fields that outlive the parse: isForce is read again when the
 * dialog is built, and the static apkMd5 and updateFilePath are left for other code. Download
 * progress returns through a DownloadCallback into the dialog's progress bar.
 */
package com.garrilix.common.update;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import com.garrilix.common.app.AppConfig;
import com.garrilix.common.event.UpdateResultEvent;
import com.quateto.shenguanji.update.UpdateDialog;
import com.quateto.shenguanji.update.UpdateFileUtil;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.vector.update_app.service.DownloadService;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiEndpoints;
import unnamed.DeviceInfoUtils;
import unnamed.ExceptionCallback;
import unnamed.Logger2;
import unnamed.UserIdManager;

public class UpdatePresenter {
    /**
     * Hosts the dialogs and supplies the download path; isActivityInvalid checks it before any UI
     * is built.
     */
    private Activity activity;

    private UpdateDialog updateDialog;

    private String updatePath;

    /**
     * Changes only when is_force is exactly "0" or "1"; any other value keeps the previous value,
     * which starts as false.
     */
    public boolean isForce;

    /**
     * Static, and rewritten on each reply that carries a result: the version name, the platform
     * separator, then whatever UpdateFileUtil.getFileName returns for the link.
     */
    public static String updateFilePath;

    /**
     * Static so it survives this presenter; it is empty until a reply with a result object
     * overwrites it with the server's md5.
     */
    public static String apkMd5 = "";

    /**
     * Never assigned in this class, so it stays false, and onBefore and onAfter show no loading
     * dialog.
     */
    private boolean shouldShowDialog;

    public UpdatePresenter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Checks isDestroyed as well as isFinishing, because a destroyed activity can no longer host a
     * dialog window.
     */
    private boolean isActivityInvalid() {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    private void dismissDialog() {
        if (updateDialog != null) {
            updateDialog.dismiss();
            updateDialog = null;
        }
    }

    public void checkUpdate(final String type) {
        if (isActivityInvalid()) {
            return;
        }
        // When the helper returns null, an empty target path is passed on to the manager.
        File file = UpdateFileUtil.getDownloadFile(activity);
        updatePath = "";
        if (file != null) {
            updatePath = file.getAbsolutePath();
        }
        Map<String, String> params = new HashMap<>();
        params.put("uid", UserIdManager.getInstance().getUid());
        params.put("version", DeviceInfoUtils.getVersionCode() + "");
        params.put("app_id", "60047");
        // Seconds since the epoch: 1700000000123 ms becomes "1700000000".
        params.put("time", System.currentTimeMillis() / 1000 + "");
        // type is sent only when it is non-empty; a value of "3" also decides below whether a
        // result event is posted.
        if (!TextUtils.isEmpty(type)) {
            params.put("type", type);
        }
        Logger2.debug("AppUpdatePresenter", "mUpdatePath = " + updatePath);
        // Builds the manager and starts the check at once; exceptions inside the library reach the
        // callback here, which only prints them.
        new UpdateAppManager.Builder().setActivity(activity)
                .setHttpManager(new OkGoUpdateHttpUtil())
                .setUpdateUrl(ApiEndpoints.getBaseUrl() + "Index/update")
                .handleException(new ExceptionCallback() {
                    @Override
                    public void onException(Exception e) {
                        e.printStackTrace();
                    }
                })
                .setPost(true)
                .setParams(params)
                .setTargetPath(updatePath)
                .build().checkNewApp(new UpdateCallback() {

            @Override
            protected UpdateAppBean parseJson(String json) {
                Logger2.debug("AppUpdatePresenter", "App update json = " + json);
                UpdateAppBean updateAppBean = new UpdateAppBean();
                boolean needUpdate = false;
                String versionStr = "";
                String msg = "";
                String md5 = "";
                String fileSize = "";
                String url = "";

                JSONObject result = null;
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.optInt("code");
                    if (code == 200) {
                        // getJSONObject throws JSONException when result is absent or not an
                        // object, which sends control to the catch below.
                        result = jsonObject.getJSONObject("result");
                        if (result != null) {
                            versionStr = result.optString("versionname");
                            msg = result.optString("message");
                            String force = result.optString("is_force");
                            if ("0".equals(force)) {
                                isForce = false;
                            } else if ("1".equals(force)) {
                                isForce = true;
                            }

                            // A code 200 reply with a result object always counts as an update,
                            // whatever its version fields hold; any other code yields a bean
                            // marked No with empty fields.
                            needUpdate = true;
                            fileSize = result.optString("fileSize");
                            url = result.optString("link");
                            // The checksum is kept locally for the bean and also in the static
                            // apkMd5.
                            apkMd5 = md5 = result.optString("md5");
                            updateFilePath = versionStr + File.separator + UpdateFileUtil.getFileName(url);
                        }
                    } else if (code == 300) {
                        String message = jsonObject.optString("msg");
                    }

                    // Callers passing type "3" learn the outcome through the event bus: code 200
                    // with a result posts true, and any other code posts false.
                    if (TextUtils.equals(type, "3")) {
                        EventBus.getDefault().post(new UpdateResultEvent(needUpdate));
                    }
                    // The library reads the Yes/No string, and setConstraint carries the force
                    // flag to it.
                    updateAppBean.setUpdate(needUpdate ? "Yes" : "No")
                            .setNewVersion(versionStr)
                            .setApkFileUrl(url)
                            .setUpdateLog(msg)
                            .setTargetSize(fileSize)
                            .setConstraint(isForce)
                            .setNewMd5(md5);

                } catch (JSONException e) {
                    e.printStackTrace();
                    // On a parse failure none of the setters ran, so the bean is returned with its
                    // default fields.
                    if (TextUtils.equals(type, "3")) {
                        EventBus.getDefault().post(new UpdateResultEvent(false));
                    }
                }
                return updateAppBean;
            }

            @Override
            public void noNewApp(String updateUrl) {
                if (activity != null && !shouldShowDialog) {
                }
            }

            @Override
            protected void hasNewApp(UpdateAppBean updateApp, final UpdateAppManager manager) {
                // A dialog left from an earlier check is dismissed before the field is replaced.
                if (updateDialog != null) {
                    updateDialog.dismiss();
                    Logger2.debug("AppUpdatePresenter", "mUpdateDialog  isShowing");
                }
                Logger2.debug("AppUpdatePresenter", "mUpdateDialog  showUpdateDialog");
                // This check runs after the dismiss, so a stale dialog is still removed when the
                // activity is gone.
                if (isActivityInvalid()) {
                    return;
                }
                // isForce is taken from the field that parseJson set, not from the bean.
                updateDialog = new UpdateDialog(activity,
                        updateApp.getNewVersion(),
                        updateApp.getUpdateLog(),
                        isForce);
                updateDialog.setListener(new UpdateDialog.UpdateDialogListener() {
                    @Override
                    public void onUpdate() {
                        // A second tap while a download is running is ignored.
                        if (UpdateFileUtil.isDownloading()) {
                            return;
                        }
                        if (manager != null) {
                            manager.download(new DownloadService.DownloadCallback() {
                                @Override
                                public void onError(String msg) {
                                    Logger2.info("AppUpdatePresenter", "onError = " + msg);
                                }

                                @Override
                                public void onStart() {
                                    Logger2.info("AppUpdatePresenter", "onStart ");
                                    // The dialog may already be gone after onCancel or onFinish,
                                    // so each download callback checks it again.
                                    if (updateDialog == null) {
                                        return;
                                    }
                                    ProgressBar progressBar = updateDialog.getProgressBar();
                                    if (progressBar == null) {
                                        return;
                                    }
                                    progressBar.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public boolean onFinish(final File file) {
                                    Logger2.info("AppUpdatePresenter", "onFinish ");
                                    if (updateDialog != null) {
                                        ProgressBar progressBar = updateDialog.getProgressBar();
                                        if (progressBar != null) {
                                            progressBar.setProgress(100);
                                        }
                                        // Closes the dialog and clears the field, so later
                                        // progress callbacks return early.
                                        dismissDialog();
                                        Logger2.debug("AppUpdatePresenter", "mUpdateDialog dismiss");
                                    }
                                    if (file != null && file.exists()) {
                                        // Installation uses the application context rather than
                                        // the activity.
                                        UpdateFileUtil.installApk(AppConfig.getInstance().getApplicationContext(), file.getAbsolutePath());
                                        Logger2.debug("AppUpdatePresenter", "installApk");
                                    }
                                    return true;
                                }

                                @Override
                                public void onProgress(final float progress, final long totalSize) {
                                    Logger2.info("AppUpdatePresenter", "progress = " + progress + " totalSize = " + totalSize);
                                    if (updateDialog == null) {
                                        return;
                                    }
                                    ProgressBar progressBar = updateDialog.getProgressBar();
                                    if (progressBar == null) {
                                        return;
                                    }
                                    progressBar.setVisibility(View.VISIBLE);
                                    // progress is treated as a 0 to 1 fraction and scaled to the
                                    // bar, so 0.42 becomes 42.
                                    progressBar.setProgress((int) (progress * 100.0F));
                                }

                                @Override
                                public void setMax(long totalSize) {

                                }

                                @Override
                                public boolean onInstallAppAndAppOnForeground(File file) {
                                    return false;
                                }
                            });
                        }
                    }

                    @Override
                    public void onCancel() {
                        // Only closes the dialog; a download that has already started is not
                        // stopped here.
                        dismissDialog();
                    }
                });
                if (updateDialog != null) {
                    updateDialog.show();
                }
            }

            @Override
            public void onBefore() {
                if (activity != null && shouldShowDialog) {
                    ProgressDialogHelper.showProgress(activity);
                }
            }

            @Override
            public void onAfter() {
                if (activity != null && shouldShowDialog) {
                    // dismissProgressFor closes the shared dialog only if this activity owns it,
                    // so a dialog shown for another activity stays up.
                    ProgressDialogHelper.dismissProgressFor(activity);
                }
            }
        });
    }

}
