/*
 * Base fragment that inflates the data binding for layoutId and gets a view model whose class is
 * read from the subclass's first type argument. It then calls the hooks in a fixed order once the
 * view exists. A per-view flag runs lazyLoadData on the first onResume after each view creation.
 * The loading dialog is built once, reused, and dropped with the view.
 */
package com.example.library_mvvm.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.garrilix.common.widget.CustomProgressdialog
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * Fragment with a view model of type [VM] and the data binding [DB] of [layoutId]. Order:
 * initView, createObserver, initData; lazyLoadData on the first resume.
 */
abstract class BaseDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment() {
    lateinit var mViewModel: VM
    lateinit var mDatabind: DB
    lateinit var mActivity: Activity
    private var firstResume = true
    private var loadingDialog: CustomProgressdialog? = null

    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    open fun initData() {}

    open fun createObserver() {}

    open fun lazyLoadData() {}

    /**
     * True when the fragment is not added, is detached, or its activity is finishing or null. A
     * null activity makes the comparison with false succeed, so it counts as invalid.
     */
    fun isStateInvalid(): Boolean = !isAdded || isDetached || activity?.isFinishing != false

    /** Shows the loading dialog with [message] while [show] is true, hides it otherwise. */
    fun showLoading(message: String, show: Boolean) {
        // Hiding and an invalid state both just dismiss any existing dialog, so no dialog is shown
        // over a finishing page.
        if (!show || isStateInvalid()) {
            loadingDialog?.dismiss()
            return
        }
        // The first call creates the dialog with this message; later calls reuse it and only
        // change the text.
        val dialog = loadingDialog ?: CustomProgressdialog(mActivity, message, false, true).also { loadingDialog = it }
        dialog.setMessage(message)
        dialog.show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as Activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mDatabind = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        mDatabind.setLifecycleOwner(viewLifecycleOwner)
        return mDatabind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset on every new view, so a fragment whose view is recreated, for example on return
        // from the back stack, loads lazily again.
        firstResume = true
        mViewModel = ViewModelProvider(this).get(viewModelClass(javaClass))
        initView(savedInstanceState)
        createObserver()
        initData()
    }

    override fun onResume() {
        super.onResume()
        if (firstResume) {
            firstResume = false
            lazyLoadData()
        }
    }

    override fun onDestroyView() {
        loadingDialog?.dismiss()
        loadingDialog = null
        super.onDestroyView()
    }
}
