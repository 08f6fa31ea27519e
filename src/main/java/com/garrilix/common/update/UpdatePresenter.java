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
import com.vector.update_app.u18a2;
import com.vector.update_app.ub5d;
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
    private Activity activity;

    private UpdateDialog updateDialog;

    private String updatePath;

    public boolean isForce;

    public static String updateFilePath;

    public static String apkMd5 = "";

    private boolean shouldShowDialog;

    public UpdatePresenter(Activity activity) {
        this.activity = activity;
    }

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
        File file = UpdateFileUtil.getDownloadFile(activity);
        updatePath = "";
        if (file != null) {
            updatePath = file.getAbsolutePath();
        }
        Map<String, String> params = new HashMap<>();
        params.put("uid", UserIdManager.getInstance().getUid());
        params.put("version", DeviceInfoUtils.getVersionCode() + "");
        params.put("app_id", "60047");
        params.put("time", System.currentTimeMillis() / 1000 + "");
        if (!TextUtils.isEmpty(type)) {
            params.put("type", type);
        }
        Logger2.debug("AppUpdatePresenter", "mUpdatePath = " + updatePath);
        new u18a2.u112f().ౚ(activity)
                .ࡒ(new OkGoUpdateHttpUtil())
                .ዴ(ApiEndpoints.getBaseUrl() + "Index/update")
                .ᰁ(new ExceptionCallback() {
                    @Override
                    public void onException(Exception e) {
                        e.printStackTrace();
                    }
                })
                .ᚕ(true)
                .ᬝ(params)
                .ᢽ(updatePath)
                .ឰ().ଢ଼(new ub5d() {

            @Override
            protected UpdateAppBean ᆺ(String json) {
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

                            needUpdate = true;
                            fileSize = result.optString("fileSize");
                            url = result.optString("link");
                            apkMd5 = md5 = result.optString("md5");
                            updateFilePath = versionStr + File.separator + UpdateFileUtil.getFileName(url);
                        }
                    } else if (code == 300) {
                        String message = jsonObject.optString("msg");
                    }

                    if (TextUtils.equals(type, "3")) {
                        EventBus.getDefault().post(new UpdateResultEvent(needUpdate));
                    }
                    updateAppBean.setUpdate(needUpdate ? "Yes" : "No")
                            .setNewVersion(versionStr)
                            .setApkFileUrl(url)
                            .setUpdateLog(msg)
                            .setTargetSize(fileSize)
                            .setConstraint(isForce)
                            .setNewMd5(md5);

                } catch (JSONException e) {
                    e.printStackTrace();
                    if (TextUtils.equals(type, "3")) {
                        EventBus.getDefault().post(new UpdateResultEvent(false));
                    }
                }
                return updateAppBean;
            }

            @Override
            public void ᢢ(String updateUrl) {
                if (activity != null && !shouldShowDialog) {
                }
            }

            @Override
            protected void ឰ(UpdateAppBean updateApp, final u18a2 manager) {
                if (updateDialog != null) {
                    updateDialog.dismiss();
                    Logger2.debug("AppUpdatePresenter", "mUpdateDialog  isShowing");
                }
                Logger2.debug("AppUpdatePresenter", "mUpdateDialog  showUpdateDialog");
                if (isActivityInvalid()) {
                    return;
                }
                updateDialog = new UpdateDialog(activity,
                        updateApp.getNewVersion(),
                        updateApp.getUpdateLog(),
                        isForce);
                updateDialog.setListener(new UpdateDialog.UpdateDialogListener() {
                    @Override
                    public void onUpdate() {
                        if (UpdateFileUtil.isDownloading()) {
                            return;
                        }
                        if (manager != null) {
                            manager.ᄯ(new DownloadService.u18a2() {
                                @Override
                                public void onError(String msg) {
                                    Logger2.info("AppUpdatePresenter", "onError = " + msg);
                                }

                                @Override
                                public void onStart() {
                                    Logger2.info("AppUpdatePresenter", "onStart ");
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
                                public boolean ଢ଼(final File file) {
                                    Logger2.info("AppUpdatePresenter", "onFinish ");
                                    if (updateDialog != null) {
                                        ProgressBar progressBar = updateDialog.getProgressBar();
                                        if (progressBar != null) {
                                            progressBar.setProgress(100);
                                        }
                                        dismissDialog();
                                        Logger2.debug("AppUpdatePresenter", "mUpdateDialog dismiss");
                                    }
                                    if (file != null && file.exists()) {
                                        UpdateFileUtil.installApk(AppConfig.getInstance().getApplicationContext(), file.getAbsolutePath());
                                        Logger2.debug("AppUpdatePresenter", "installApk");
                                    }
                                    return true;
                                }

                                @Override
                                public void ឰ(final float progress, final long totalSize) {
                                    Logger2.info("AppUpdatePresenter", "progress = " + progress + " totalSize = " + totalSize);
                                    if (updateDialog == null) {
                                        return;
                                    }
                                    ProgressBar progressBar = updateDialog.getProgressBar();
                                    if (progressBar == null) {
                                        return;
                                    }
                                    progressBar.setVisibility(View.VISIBLE);
                                    progressBar.setProgress((int) (progress * 100.0F));
                                }

                                @Override
                                public void ᄯ(long totalSize) {

                                }

                                @Override
                                public boolean ᢢ(File file) {
                                    return false;
                                }
                            });
                        }
                    }

                    @Override
                    public void onCancel() {
                        dismissDialog();
                    }
                });
                if (updateDialog != null) {
                    updateDialog.show();
                }
            }

            @Override
            public void ᄯ() {
                if (activity != null && shouldShowDialog) {
                    ProgressDialogHelper.showProgress(activity);
                }
            }

            @Override
            public void ଢ଼() {
                if (activity != null && shouldShowDialog) {
                    ProgressDialogHelper.dismissProgressFor(activity);
                }
            }
        });
    }

}
