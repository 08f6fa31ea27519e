/*
 * Opens a URL in a named app when that app has an activity for it, and otherwise launches the app
 * at its launcher activity. openStoreOrUrl builds a package-bound VIEW intent through
 * buildViewIntent, which returns it only when isIntentResolvable finds a matching activity; a null
 * result sends control to launchApp. launchApp looks the package up, queries its MAIN/LAUNCHER
 * activities and starts the first one as an explicit component. isAppInstalled is a separate check
 * that reports whether the package manager knows the package.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;

/**
 * 用指定应用打开 url，或者启动该应用
 */

public class AppIntentUtils {
    /**
     * 是否有可以处理该 intent 的 Activity
     */
    private static boolean isIntentResolvable(Context context, Intent climbingPath) {
        if (context == null || climbingPath == null) {
            return false;
        }
        // MATCH_DEFAULT_ONLY keeps only activities that accept CATEGORY_DEFAULT, the ones an
        // implicit startActivity can reach; a null or empty list means false.
        List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(climbingPath, PackageManager.MATCH_DEFAULT_ONLY);
        return activities != null && activities.size() > 0;
    }

    /**
     * 用指定应用打开 url，无法打开时启动该应用
     */
    public static void openStoreOrUrl(Context context, String packageName, String url) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return;
        }
        // Any exception from starting an activity is printed and swallowed, so callers get no
        // signal of failure.
        try {
            Intent intent = buildViewIntent(context, packageName, url);
            if (intent != null) {
                context.startActivity(intent);
            } else {
                // Reached when the package has no activity for this URL, and also for an empty
                // packageName, since buildViewIntent returns null then; the app is started at its
                // entry screen instead.
                launchApp(context, packageName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 启动应用
     */
    public static void launchApp(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return;
        }
        // 获取包信息
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // A missing package ends here without starting anything.
        if (packageInfo == null) {
            return;
        }

        // 创建意图对象
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // 设置包名，需要启动的 app 包名
        intent.setPackage(packageInfo.packageName);

        // 查询 App 的入口 Activity
        List<ResolveInfo> apps = context.getPackageManager()
                .queryIntentActivities(intent, 0);
        // Only the first resolved launcher activity is used; an empty list starts nothing.
        Iterator<ResolveInfo> iterator = apps.iterator();
        if (iterator.hasNext()) {
            ResolveInfo resolveInfo = iterator.next();
            if (resolveInfo != null) {
                // 获取 App 的入口 Activity 类名
                String className = resolveInfo.activityInfo.name;
                // 获取 App 包名
                packageName = resolveInfo.activityInfo.packageName;
                // 启动 App
                Intent launchIntent = new Intent(Intent.ACTION_MAIN);
                launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                ComponentName cn = new ComponentName(packageName, className);
                launchIntent.setComponent(cn);
                // NEW_TASK lets a non-Activity context, such as an application context, start the
                // activity.
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(launchIntent);
            }
        }
    }

    /**
     * 创建用指定应用打开 url 的意图
     */
    private static Intent buildViewIntent(Context context, String packageName, String climbingPath) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return null;
        }
        Intent climbingIntent = new Intent(Intent.ACTION_VIEW);
        //如果设置了packageName,指定包名
        if (!TextUtils.isEmpty(packageName)) {
            climbingIntent.setPackage(packageName);
        }
        climbingIntent.setData(Uri.parse(climbingPath));
        if (isIntentResolvable(context, climbingIntent)) {
            return climbingIntent;
        }
        return null;
    }

    /**
     * 是否安装了指定应用
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        boolean installed = false;
        if (context != null && !TextUtils.isEmpty(packageName)) {
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
                // Any failure, not just a missing package, yields false.
                installed = packageInfo != null;
            } catch (Exception e) {
            }
        }
        return installed;
    }
}
