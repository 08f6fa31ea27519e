package com.example.library_mvvm.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import java.lang.reflect.ParameterizedType

/**
 * Activity with a view model of type [VM] and the data binding [DB] of [layoutId]. Order:
 * initView, createObserver.
 */
abstract class BaseDbActivity<VM : BaseViewModel, DB : ViewDataBinding> : AppCompatActivity() {
    lateinit var mViewModel: VM
    lateinit var mDatabind: DB

    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    open fun createObserver() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDatabind = DataBindingUtil.setContentView(this, layoutId())
        mDatabind.setLifecycleOwner(this)
        mViewModel = ViewModelProvider(this).get(viewModelClass(javaClass))
        initView(savedInstanceState)
        createObserver()
    }

    /** Shows [fragment] in the container [containerId]. */
    fun replaceFragment(fragment: Fragment, containerId: Int) {
        supportFragmentManager.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss()
    }
}

/** The first type argument (the view model) of the nearest generic superclass of [clazz]. */
@Suppress("UNCHECKED_CAST")
internal fun <VM> viewModelClass(clazz: Class<*>): Class<VM> {
    var type = clazz.genericSuperclass
    var current: Class<*>? = clazz
    while (type !is ParameterizedType) {
        current = current?.superclass
        type = current?.genericSuperclass
    }
    return type.actualTypeArguments[0] as Class<VM>
}
