/*
 * Base activity that applies a black immersion bar after each setContentView overload and reports
 * resume and pause to Umeng. Exceptions thrown by the lifecycle super calls are logged instead of
 * propagating. When swipeEnabled is true and swipeLocked false, touches are measured into
 * per-gesture total distances without changing how they are dispatched. setRequestedOrientation
 * consults a reflective translucency check on API 26 only.
 */
package com.quateto.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class BaseFragmentActivity extends FragmentActivity {
    private String logTag = BaseFragmentActivity.class.getName();
    private float totalDx;
    private float totalDy;
    private float currentY;
    private float currentX;
    private float lastX;
    private float lastY;

    protected boolean swipeEnabled = false;

    protected boolean swipeLocked;

    /**
     * Reads the theme's Window attributes through the internal styleable array and the hidden
     * static ActivityInfo.isTranslucentOrFloating. Any failure along the way leaves the result
     * false, so the orientation request then goes through.
     */
    private boolean isWindowTranslucent() {
        boolean result = false;
        try {
            Class<?> styleableClz = Class.forName("com.android.internal.R$styleable");
            Field declaredField = styleableClz.getField("Window");
            int[] styleableArray = (int[]) declaredField.get(null);
            TypedArray obtainStyledAttributes = obtainStyledAttributes(styleableArray);
            Method declaredMethod = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            declaredMethod.setAccessible(true);
            result = (Boolean) declaredMethod.invoke(null, obtainStyledAttributes);
            obtainStyledAttributes.recycle();
            declaredMethod.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // With tracking off, events pass straight through and the totals are not touched.
        if (swipeLocked || !swipeEnabled) {
            return super.dispatchTouchEvent(event);
        }
        switch (event.getAction()) {
            // ACTION_DOWN starts a new gesture by zeroing the totals and recording the start
            // point.
            case MotionEvent.ACTION_DOWN:
                currentY = 0;
                currentX = 0;
                totalDy = 0;
                totalDx = 0;
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
            // MOVE and UP add absolute steps. For example, down at (10,10), move to (40,20), then
            // up at (30,20) gives totalDx = 30 + 10 = 40 and totalDy = 10.
            case MotionEvent.ACTION_UP:
                currentX = event.getX();
                currentY = event.getY();
                totalDx += Math.abs(currentX - lastX);
                totalDy += Math.abs(currentY - lastY);
                lastX = currentX;
                lastY = currentY;
                break;
            default:
                break;
        }
        // Every event still reaches super, so the measuring never consumes a touch.
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getResources();
    }

    @Override
    protected void onDestroy() {

        // An exception is logged as its message plus "-", so a null message shows as "null-", and
        // is then dropped.
        try {
            super.onDestroy();
        } catch (Exception e) {
            Log.e(logTag, e.getMessage() + "-");
        }
    }

    @Override
    protected void onPause() {
        try {
            super.onPause();
            // Umeng's pause and resume calls follow super. If super throws, the Umeng call for
            // that step is skipped.
            MobclickAgent.onPause(this);
        } catch (Exception e) {
            Log.e(logTag, e.getMessage() + "-");
        }
    }

    @Override
    protected void onResume() {
        try {
            super.onResume();
            MobclickAgent.onResume(this);
        } catch (Exception e) {
            Log.e(logTag, e.getMessage() + "-");
        }
    }

    @Override
    protected void onStart() {
        try {
            super.onStart();
        } catch (Exception e) {
            Log.e(logTag, e.getMessage() + "-");
        }
    }

    @Override
    protected void onStop() {
        try {
            super.onStop();
        } catch (Exception e) {
            Log.e(logTag, e.getMessage() + "-");
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        setupImmersionBar();
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // On API 26 a translucent or floating window skips the orientation request
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isWindowTranslucent()) {
            return;
        }
        // On other API levels, or when the translucency check fails, the request is passed on
        // unchanged.
        super.setRequestedOrientation(requestedOrientation);
    }

    /**
     * Runs after the content is set so that fitsSystemWindows applies to the new content. In
     * statusBarDarkFont, 0.2f is the alpha used when dark status-bar font is not supported, and
     * keyboardEnable keeps inputs clear of the soft keyboard.
     */
    protected void setupImmersionBar() {
        ImmersionBar bar = ImmersionBar.with(this);
        bar.barColor("#000000");
        bar.keyboardEnable(true);
        bar.fitsSystemWindows(true);
        bar.statusBarColor("#000000");
        bar.navigationBarColor("#000000");
        bar.statusBarDarkFont(true, 0.2f);
        bar.init();
    }

    protected boolean replaceFragment(Fragment fragment, int container) {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.replace(container, fragment);
            // commitAllowingStateLoss lets the replace run after state is saved, though the change
            // may not survive a restore. The method returns false only when an exception was
            // caught.
            ft.commitAllowingStateLoss();
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    protected boolean isFinishingOrDestroyed() {
        return isFinishing() || isDestroyed();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        setupImmersionBar();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        setupImmersionBar();
    }

}
