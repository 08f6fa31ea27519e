/*
 * Checks the server for a newer app build and, when one is offered, shows an update dialog that
 * downloads the APK, checks its MD5 and installs it. checkUpdate posts the user id, version code,
 * app id, a timestamp in seconds and an optional type to the update endpoint through
 * UpdateAppManager. The callback's parseJson turns the reply into an UpdateAppBean and also writes
 * constraint and the static apkMd5 and apkFilePath. hasNewApp reads those fields to build the
 * dialog, so parsing must finish before the dialog is built. The download callbacks then drive the
 * dialog's progress bar, close the dialog, and install the file only if its MD5 matches the value
 * captured when the dialog was created.
 */
package com.quateto.shenguanji.update;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.garrilix.common.app.AppConfig;
import com.garrilix.common.update.OkGoUpdateHttpUtil;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.vector.update_app.service.DownloadService;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiEndpoints;
import unnamed.ExceptionCallback;
import unnamed.UserIdManager;
import unnamed.DeviceInfoUtils;
import unnamed.LogUtils;

public class AppUpdatePresenter {
    /**
     * Host activity. Each UI step checks it first, through isActivityGone or a null check.
     */
    private Activity activity;

    /**
     * Absolute path of the download target from UpdateFileUtil, or "" when it returns null. It is
     * handed to the manager as the target path.
     */
    private String updatePath;
    /**
     * Set in parseJson from is_force: "1" makes it true and "0" makes it false. Any other value
     * keeps the previous value, so it carries over between checks made by the same presenter.
     */
    public boolean constraint = false;//是否强制升级
    /**
     * Written in parseJson as version name + separator + file name taken from the link; for
     * example "2.1" and a file "a.apk" give "2.1/a.apk".
     */
    public static String apkFilePath;
    /**
     * Overwritten by every parse. hasNewApp copies it into expectedMd5, so a later parse cannot
     * change the value a running download is checked against. When it is empty, matchesMd5 accepts
     * any file.
     */
    public static String apkMd5 = "";

    /**
     * Gates only the loading dialog and the "no new version" toast.
     */
    private boolean showFeedback;

    /**
     * Dialog currently shown, or null once dismissUpdateDialog has run. The download callbacks
     * test it so they stop touching the progress bar after dismissal.
     */
    private UpdateDialog updateDialog;

    public AppUpdatePresenter(Activity activity) {
        this.activity = activity;
    }

    /**
     * True when the activity is null, finishing or destroyed. It is checked before a check starts
     * and again before the dialog is shown.
     */
    private boolean isActivityGone() {
        return this.activity == null || this.activity.isFinishing() || this.activity.isDestroyed();
    }

    /**
     * Streams the file through MD5 in 8 KB chunks, hex-encodes the digest and compares it to the
     * trimmed expected value, ignoring case. An empty expected value returns true without reading
     * the file. A read or algorithm failure returns false, which makes onFinish delete the file.
     */
    private static boolean matchesMd5(File file, String expectedMd5) {
        if (TextUtils.isEmpty(expectedMd5)) return true;
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // "%02x" keeps two digits per byte: 0x0a gives "0a", and a negative byte such as
                // -1 gives "ff". The digest string is therefore always 32 characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString().equalsIgnoreCase(expectedMd5.trim());
        } catch (IOException | NoSuchAlgorithmException e) {
            return false;
        }
    }

    private void dismissUpdateDialog() {
        if(updateDialog != null){
            updateDialog.dismiss();
            // Clearing the field makes repeated calls no-ops.
            updateDialog = null;
        }
    }

    public void checkUpdate(String updateType){
        if(isActivityGone()) return;
        File downloadFile = UpdateFileUtil.getDownloadFile(activity);
        // Reset on every call so a path from an earlier check is not reused when no download file
        // is available.
        updatePath = "";
        if(downloadFile != null){
            updatePath = downloadFile.getAbsolutePath();
        }

        Map<String, String> map = new HashMap<String, String>();
        map.put("uid", UserIdManager.getInstance().getUid());
        map.put("version", ""+ DeviceInfoUtils.getVersionCode());
        map.put("app_id", "60047");
        // Whole seconds, truncated; for example 12,345 ms becomes "12".
        long time = System.currentTimeMillis()/1000;
        map.put("time", time+"");
        // "type" is sent only when a non-empty updateType is given.
        if(!TextUtils.isEmpty(updateType)){
            map.put("type", updateType);
        }
        LogUtils.d("AppUpdatePresenter", "mUpdatePath = " + updatePath);
        final UpdateAppManager manager = new UpdateAppManager.Builder()
                .setActivity(activity)
                .handleException(new ExceptionCallback() {
                    @Override
                    public void onException(Exception e) {
                        // Exceptions from the update manager are only printed.
                        e.printStackTrace();
                    }
                })
                .setHttpManager(new OkGoUpdateHttpUtil())
                .setPost(true)
                .setTargetPath(updatePath)
                .setParams(map)
                .setUpdateUrl(ApiEndpoints.getBaseUrl() + "Index/update")
                .build();
        manager.checkNewApp(new UpdateCallback() {
            @Override
            protected UpdateAppBean parseJson(String json) {
                LogUtils.d("AppUpdatePresenter", "App update json = " + json);
                //解析json，返回UpdateAppBean
                UpdateAppBean updateAppBean = new UpdateAppBean();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.optInt("code");
                    String ver = "";
                    String updateMsg = "";
                    String targetSize = "";
                    String apkurl = "";
                    String md5 = "";
                    String info = "";
                    boolean isNeedUpdate = false;
                    if(code == 200){
                        JSONObject result = jsonObject.getJSONObject("result");
                        if(result != null){
                            ver = result.optString("versionname");
                            updateMsg = result.optString("message");
                            String forceupdate = result.optString("is_force");
                            if ("0".equals(forceupdate)){//不强制升级
                                constraint = false;
                            }
                            if ("1".equals(forceupdate)){//强制升级
                                constraint = true;
                            }

                            targetSize = result.optString("fileSize");
                            apkurl = result.optString("link");
                            // The same value goes into both the bean and the static apkMd5 that
                            // hasNewApp reads later.
                            md5 = apkMd5 = result.optString("md5");
                            apkFilePath = ver+File.separator+UpdateFileUtil.getFileName(apkurl);
                        }
                        isNeedUpdate = true;
                    }else if(code == 300){
                        info = jsonObject.optString("msg");
                        isNeedUpdate = false;
                    }
                    updateAppBean
                            .setUpdate(isNeedUpdate ? "Yes" : "No")//是否更新Yes,No
                            .setNewVersion(ver)//新版本号
                            .setApkFileUrl(apkurl)//下载地址
                            .setUpdateLog(updateMsg)//更新日志
                            .setTargetSize(targetSize)//目标新版本大小
                            .setConstraint(constraint)//是否强制更新
                            .setNewMd5(md5);//新版本MD5
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return updateAppBean;
            }

            @Override
            protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateManager) {
                //在这里执行自定义更新界面显示以及更新过程监听等功能
                if(isActivityGone()) return;
                // An earlier dialog is dismissed before the field is replaced, so two update
                // dialogs are never left open.
                if(updateDialog != null){
                    updateDialog.dismiss();
                    LogUtils.d("AppUpdatePresenter", "mUpdateDialog  isShowing");
                }
                LogUtils.d("AppUpdatePresenter", "mUpdateDialog  showUpdateDialog");
                // Snapshot taken for this dialog's download; see apkMd5.
                final String expectedMd5 = apkMd5;
                updateDialog = new UpdateDialog(activity, updateApp.getNewVersion(), updateApp.getUpdateLog(), constraint);
                updateDialog.setListener(new UpdateDialog.UpdateDialogListener() {
                    @Override
                    public void onUpdate() {
                        // Taps are ignored while a download is already running, so one tap starts
                        // at most one download.
                        if(UpdateFileUtil.isDownloading()) return;
                        if(updateManager != null){
                            updateManager.download(new DownloadService.DownloadCallback() {
                                @Override
                                public void onStart() {
                                    LogUtils.e("AppUpdatePresenter", "onStart ");
                                    // Progress callbacks stop once the dialog has been dismissed
                                    // and the field nulled.
                                    if(updateDialog == null) return;
                                    ProgressBar progressBar = updateDialog.getProgressBar();
                                    if(progressBar == null) return;
                                    progressBar.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onProgress(float progress, long totalSize) {
                                    LogUtils.e("AppUpdatePresenter", "progress = " + progress + " totalSize = " + totalSize);
                                    if(updateDialog == null) return;
                                    ProgressBar progressBar = updateDialog.getProgressBar();
                                    if(progressBar == null) return;
                                    progressBar.setVisibility(View.VISIBLE);
                                    // Treats progress as a 0–1 fraction; for example 0.375 becomes
                                    // 37.
                                    progressBar.setProgress((int) (progress * 100));
                                }

                                @Override
                                public void setMax(long totalSize) {

                                }

                                @Override
                                public boolean onFinish(File file) {
                                    LogUtils.e("AppUpdatePresenter", "onFinish ");
                                    if(updateDialog != null){
                                        ProgressBar progressBar = updateDialog.getProgressBar();
                                        if(progressBar != null){
                                            progressBar.setProgress(100);
                                        }
                                        dismissUpdateDialog();
                                        LogUtils.d("AppUpdatePresenter", "mUpdateDialog dismiss");
                                    }
                                    if(file != null && file.exists()){
                                        if(matchesMd5(file, expectedMd5)){
                                            UpdateFileUtil.installApk(AppConfig.getInstance().getApplicationContext(), file.getAbsolutePath());
                                            LogUtils.d("AppUpdatePresenter", "installApk");
                                        }else{
                                            file.delete();
                                            LogUtils.e("AppUpdatePresenter", "md5 mismatch");
                                        }
                                    }
                                    return true;
                                }

                                @Override
                                public boolean onInstallAppAndAppOnForeground(File file) {
                                    return false;
                                }

                                @Override
                                public void onError(String msg) {
                                    LogUtils.e("AppUpdatePresenter", "onError = " + msg);
                                }
                            });
                        }
                    }

                    @Override
                    public void onCancel() {
                        dismissUpdateDialog();
                    }
                });
                if(updateDialog != null){
                    updateDialog.show();
                }
            }

            @Override
            public void onBefore() {
                // The loading dialog and the toast appear only when showFeedback is set.
                if(activity != null && showFeedback){
                    LoadingDialogHelper.showLoading(activity);
                }
            }

            @Override
            public void onAfter() {
                if(activity != null && showFeedback){
                    // Closes the loading dialog only if this activity owns it, leaving one shown
                    // by another screen alone.
                    LoadingDialogHelper.dismissIfOwner(activity);
                }
            }

            @Override
            public void noNewApp(String msg) {
                if(activity != null && showFeedback){
                    Toast.makeText(activity, "没有新版本", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
