/*
 * Shows one Fragment inside a generic activity. The fragment comes from one of two places. The
 * first is the "fragment" extra, which holds a class name that the FragmentManager's factory
 * instantiates, with the intent extras used as its arguments. The second is the companion's
 * pendingFragment, which start or createIntent must set before launching. When neither source
 * gives a fragment, the activity finishes right away.
 */
package com.example.library_mvvm.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.example.library_mvvm.R
import com.example.library_mvvm.base.BaseDbActivity
import com.example.library_mvvm.databinding.ActivityReplaceFragmentBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/***************************
 * @Description 用一个Activity 承载传入的Fragment
 **************************/
@Route(path = "/library_mvvm/baseReplaceActivity")
class BaseReplaceFragmentActivity : BaseDbActivity<BaseViewModel, ActivityReplaceFragmentBinding>() {


    override fun initView(savedInstanceState: Bundle?) {
        // 接收 Fragment; started from outside the app, the extra "fragment" names its class (before one handed over in-app)
        (intent.getStringExtra(EXTRA_FRAGMENT)?.let {
            // Builds the fragment from its class name, which needs a no-argument constructor; all
            // intent extras, including the class name itself, become its arguments.
            supportFragmentManager.fragmentFactory.instantiate(classLoader, it).apply { arguments = intent.extras }
        } ?: pendingFragment)?.let {
            replaceFragment(it, R.id.content)
        } ?: finish()
    }

    override fun layoutId(): Int  = R.layout.activity_replace_fragment

    /**
     * 释放 Fragment 引用
     */
    override fun onDestroy() {
        super.onDestroy()
        // Cleared only on a real destroy; across a configuration change it is kept, so the
        // recreated activity still finds it.
        if (!isChangingConfigurations) pendingFragment = null
    }

    /***************************
     * 静态方法
     **************************/
    companion object {
        const val EXTRA_FRAGMENT = "fragment"

        /**
         * One shared slot for every launch, so a second start before the first activity reads it
         * replaces the first fragment.
         */
        private var pendingFragment: androidx.fragment.app.Fragment? = null

        /**
         * Returns null and leaves pendingFragment untouched when activity is null; unlike start,
         * it never sets arguments.
         */
        fun createIntent(fragment: androidx.fragment.app.Fragment, activity: Activity?): Intent? {
            if (activity != null) {
                pendingFragment = fragment
                return Intent(activity, BaseReplaceFragmentActivity::class.java)

            }
            return null
        }

        fun start(fragment: androidx.fragment.app.Fragment, activity: Activity?, bundle: Bundle? = null) {
            if (activity != null) {
                pendingFragment = fragment
                bundle?.let {
                    fragment.arguments = bundle
                }
                activity.startActivity(Intent(activity, BaseReplaceFragmentActivity::class.java))
            }

        }

    }

}
