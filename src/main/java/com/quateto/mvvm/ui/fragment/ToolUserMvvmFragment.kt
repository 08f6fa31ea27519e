/*
 * Shows the signed-in user's profile and a list of tappable rows built from server data.
 * `initView` binds the layout to the view model and to a head-click handler. `initData` starts the
 * request for the stored uid. `createObserver` waits for `userBean` and passes each result to
 * `bindUser`. That method copies the name and level into view model LiveData for the layout to
 * show, loads the avatar, then rebuilds the row list. Each row opens `WebActivity` with that row's
 * URL and title.
 */
package com.quateto.mvvm.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import com.quateto.mvvm.viewmodel.ToolUserMvvmViewModel
import com.quateto.shenguanji.databinding.FragmentToolUserMvvmBinding
import com.quateto.shenguanji.widget.BarView
import com.example.library_mvvm.base.BaseDbFragment
import com.garrilix.common.bean.ToolUserMvvmBean
import com.garrilix.common.web.WebActivity
import com.juying.cyllk.R
import unnamed.DensityUtil
import unnamed.DeviceInfoUtils
import unnamed.ImageLoader
import unnamed.Logger2
import unnamed.UserIdManager

class  ToolUserMvvmFragment : BaseDbFragment<ToolUserMvvmViewModel,FragmentToolUserMvvmBinding>(){

    /**
     * Set as the layout's `handler` variable in `initView`, so the layout can call `onClickHead`
     * when the avatar is tapped; it only shows a short toast.
     */
    inner class HeadClickHandler {
        fun onClickHead() {
            // 头像点击逻辑
            Toast.makeText(
                mActivity,"Click Head",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun populateList(list: List<ToolUserMvvmBean.MyList>?) {
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(mActivity, 44f))
        for (myCard in list!!) {
            val barView = BarView(mActivity)
            barView.layoutParams = layoutParams
            barView.setLeftText(myCard.text)
            val rightTextView = barView.rightTextView
            // With no notice, the right text loses its drawables and takes no space; otherwise it
            // shows the notice with the app version name appended.
            if (TextUtils.isEmpty(myCard.notice)) {
                rightTextView.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    null
                )
                rightTextView.visibility = View.GONE
            } else {
                rightTextView.text = "${myCard.notice}${DeviceInfoUtils.getVersionName()}"
                rightTextView.visibility = View.VISIBLE
            }
            // The divider under a row is drawn unless the entry sets `isHideDivider`.
            barView.setLine(!myCard.isHideDivider)
            // The row keeps its own entry as its tag, so the entry can be read back from the view.
            barView.tag = myCard
            // The click reads the URL and title from this row's own entry and sends them under the
            // keys "Url" and "Title", which `WebActivity` must read.
            barView.setOnClickListener {
                val url = myCard.url

                val intent= Intent(mActivity, WebActivity::class.java)
                val bundle= Bundle()
                bundle.putString("Url",url)
                bundle.putString("Title",myCard.getText())
                intent.putExtras(bundle)

                startActivity(intent)

            }
            // The params given to `addView` replace the ones set earlier, so each row ends up full
            // width and 200 pixels tall.
            mDatabind.listLayout.addView(barView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 150).apply {
                this.height=200
            })
        }
    }


    /**
     * Called again for every new `userBean` value; `removeAllViews` runs before `populateList` so
     * repeated results do not stack duplicate rows.
     */
    private fun bindUser(bean: ToolUserMvvmBean) {
        mViewModel.userName.value=bean.userUname
        mViewModel.levelName.value=bean.levelName
        val pic: String? = bean.userPic
        val heardIcon = mDatabind.heardIcon
        ImageLoader.loadImage(mActivity,pic , heardIcon)
        mDatabind.listLayout.removeAllViews()
        populateList(bean.list)
    }

    override fun createObserver() {
        super.createObserver()
        // Tying the observer to `viewLifecycleOwner` stops updates once the view is destroyed and
        // re-registers cleanly when it is recreated.
        mViewModel.userBean.observe(viewLifecycleOwner){
            bindUser(it)
        }
        Logger2.log("createObserver","createObserver")
    }

    override fun initData() {


        // The result is not delivered here; it arrives later through the `userBean` observer set
        // up in `createObserver`.
        val uid = UserIdManager.getInstance().getUid()

        mViewModel.requestToolUser(uid)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Logger2.log("createObserver","onDestroyView")
    }

    /**
     * 布局对应的 id
     */
    override fun layoutId(): Int = R.layout.fragment_tool_user_mvvm

    /**
     * 初始化 界面
     */
    override fun initView(savedInstanceState: Bundle?) {
        // Both variables must be set before data arrives so the layout's bindings can reach the
        // view model's LiveData.
        mDatabind.handler=HeadClickHandler()
        mDatabind.viewModel=mViewModel
    }

    override fun lazyLoadData() {
        super.lazyLoadData()

    }
}
