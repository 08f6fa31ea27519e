/*
 * Builds the profile ("mine") tab: it loads user info through ToolMineViewModel, then fills a
 * header (avatar, user id, collected-idiom count) and a RecyclerView of menu items from the
 * result. Data flows from fetchUserInfo on each resume or pull-to-refresh into the userInfo
 * observer, which sets the list and switches the header between logged-in and logged-out states. A
 * WeChat bind runs from a header tap through WechatBindHelper and an EventBus BindWXEvent back to
 * onBindSuccess or onBindFailed. The logout menu item is remembered with its position so it can be
 * removed on logout and put back after a successful bind.
 */
package com.garrilix.tool_cyllk.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.library_mvvm.base.BaseDbFragment
import com.example.library_mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.common.app.JlApp
import com.garrilix.common.bean.ToolMineBean
import com.garrilix.common.bean.WechatBean
import com.garrilix.common.event.AdEventCodes
import com.garrilix.common.event.BindWXEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.Refreshable
import com.garrilix.common.network.Status
import com.garrilix.common.web.WebActivity
import com.garrilix.tool_cyllk.R
import com.garrilix.tool_cyllk.adapter.ToolMineAdapter
import com.garrilix.tool_cyllk.databinding.FragmentToolMineBinding
import com.garrilix.tool_cyllk.dialog.ConfirmExitDialog
import com.garrilix.tool_cyllk.viewmodel.ToolMineViewModel
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DensityUtil
import unnamed.DensityUtils
import unnamed.StatusBarHelper
import unnamed.StatusBarUtils
import unnamed.WechatBindCallback
import unnamed.WechatBindHelper
import unnamed.createPopupBuilder
import unnamed.navigateTo
import unnamed.onClick

class ToolMineFragment : BaseDbFragment<ToolMineViewModel, FragmentToolMineBinding>(), Refreshable, WechatBindCallback {
    /**
     * Created on first use and kept by the fragment instance, so the same adapter is reattached
     * whenever initRecyclerView runs again.
     */
    private val adapterLazy by lazy { ToolMineAdapter() }
    private var loginHelper: WechatBindHelper? = null
    /**
     * The menu item with id 5 (logout) from the latest successful load, held so it can be removed
     * and later reinserted.
     */
    private var selectedItem: ToolMineBean.MineItem? = null
    /**
     * Index of selectedItem in the list as loaded, before any removal; -1 means no logout item has
     * been seen yet.
     */
    private var selectedPosition: Int = -1

    private fun initStatusBar() {
        StatusBarUtils.setStatusBarLight(activity)
        StatusBarHelper.setPaddingTop(mDatabind.flStatusBar,StatusBarUtils.getStatusBarHeight(activity))
    }

    private fun initRecyclerView(){
        mDatabind.rvList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = adapterLazy
        }
    }

    private fun initEvent(){
        // Stops the refresh spinner after 3 seconds even if no response arrives; the userInfo
        // observer also stops it when data comes back.
        mDatabind.pullRefreshLayout.setOnRefreshListener {
            mDatabind.root.postDelayed({
                if (isStateInvalid()) {
                    return@postDelayed
                }
                mDatabind.pullRefreshLayout.isRefreshing=false
            }, 3000)
            loadData()
        }
        adapterLazy.setOnItemClickListener { _, _, position ->
            val item = adapterLazy.getItem(position)
            val url = item.url
            //退出登录
            if (item.id == 5){
                showConfirmExitLogin()
                return@setOnItemClickListener
            }
            // A null url counts as not matching, so such items fall through to the web page below.
            val isZXZH = (url?.contains("zxzh") ?: false)
            if (isZXZH) {
                navigateTo("/app/AccountDestroyActivity",bundleOf("account_manage_url" to item.zx_url))
                return@setOnItemClickListener
            }
            val intent=Intent(context,WebActivity::class.java)
            intent.putExtras(bundleOf(
                "web_url" to item.url,
                "web_title" to item.text
            ))
            startActivity(intent)
        }
        mDatabind.clCollection.onClick {
            BaseReplaceFragmentActivity.start(ToolMineCollectFragment(),activity)
        }

        mDatabind.tvUserId.onClick {
            // The user counts as logged in if the cached bean has bind_wx set or the app reports a
            // login; only when neither holds does a tap start WeChat authorization.
            val isLogin = mViewModel.userInfo.value?.data?.bind_wx ?: false
            if (!isLogin && !JlApp.mApp.isLoggedIn()){
                // The request is tagged with the BIND_WX code so that onBindWXEvent can ignore
                // auth results meant for other screens.
                loginHelper?.sendWxAuthRequest(AdEventCodes.BIND_WX.toString())
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // EventBus throws if an already registered subscriber is registered again, and initView
        // can run again for a recreated view; onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Pull-to-refresh stays off until the first successful load enables it.
        mDatabind.pullRefreshLayout.isEnabledRefresh = false
        loginHelper = WechatBindHelper(activity,this)
        if (JlApp.mApp.isCollectEnabled()){
            mDatabind.tvAnswerSlogan.text = "累计收藏的成语"
        }
        initRecyclerView()
        initStatusBar()
        initEvent()
    }

    override fun initData() {
        mDatabind.setUser(this)
    }

    @SuppressLint("SetTextI18n")
    override fun createObserver() {
        mViewModel.userInfo.observe(this) {
            mDatabind.setStats(it)
            mDatabind.pullRefreshLayout.isRefreshing=false
            if (isStateInvalid())return@observe
            // A response without data leaves the list and header as they were.
            if (it?.data == null)return@observe
            val bean = it?.data
            when (it?.status) {
                Status.SUCCESS->{
                    mDatabind.clMain.visible()
                    mDatabind.pullRefreshLayout.isEnabledRefresh = true
                    adapterLazy.setList(bean?.list)
                    // The logout item is located before any removal, so selectedPosition is its
                    // index in the full list, which onBindSuccess reuses when reinserting it.
                    val filteredItem=adapterLazy.data.filter { it.id == 5 }
                    if (filteredItem.isNotEmpty()){
                        selectedItem=filteredItem[0]
                        selectedPosition=adapterLazy.data.indexOf(selectedItem)
                    }

                    mDatabind.setLoggedIn(mViewModel.userInfo.value?.data?.bind_wx)

                    val isLogin = mViewModel.userInfo.value?.data?.bind_wx?:false
                    if (!isLogin && !JlApp.mApp.isLoggedIn()){
                        mDatabind.setTitle(bean?.user_pic)
                        mDatabind.tvUserId.text = "立即登录"

                        // When logged out, the logout item is taken out of the list but kept in
                        // selectedItem.
                        selectedItem?.apply {
                            adapterLazy.remove(this)
                        }
                    }else {
                        mDatabind.setTitle(bean?.user_pic)
                        mDatabind.tvUserId.text = "用户${bean?.user_id}"
                    }
                    val originalString = "${bean?.shou_chang}个成语"
                    val spannableString = SpannableString(originalString)
                    // The last three characters are the unit suffix; for a count of 12 the text
                    // has length 5, so the span covers indices 2 to 5 and only the suffix is
                    // styled.
                    val dayStartIndex = originalString.length - 3 // "个成语"的开始索引
                    val dayEndIndex = originalString.length

                    // 设置字号和颜色
                    spannableString.setSpan(AbsoluteSizeSpan(14,true), dayStartIndex, dayEndIndex, SPAN_EXCLUSIVE_EXCLUSIVE)
                    spannableString.setSpan(
                        ForegroundColorSpan(
                            activity?.getColor(R.color.color_D5955F)!!
                        ), dayStartIndex, dayEndIndex, SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    mDatabind.tvCollectNum.text = spannableString
                }
                else -> {}
            }

        }
        // On success the header and list are reset to the logged-out state locally, without a new
        // fetch.
        mViewModel.exitResult.observe(this){
            if (isStateInvalid())return@observe
            val exit=if (it==true) "退出成功" else "退出失败"
            ToastHelper.show(exit)
            if (it==true){
                mDatabind.setTitle(mViewModel.userInfo.value?.data?.user_pic)
                mDatabind.tvUserId.text = "立即登录"
                mDatabind.setLoggedIn(false)
                selectedItem?.apply {
                    adapterLazy.remove(this)
                }
                // Changing the cached bean means the next header tap sees the user as logged out
                // and starts authorization.
                mViewModel.userInfo.value?.data?.bind_wx = false
            }
        }
        mViewModel.exiting.observe(this){
            if (it==true){
                // Hides the loading dialog after 4 seconds even if exiting never turns false.
                mDatabind.root.postDelayed({
                    showLoading("正在退出中",false)
                },4000)
            }
            // Runs before the delayed hide, so the dialog shows at once while exiting is true and
            // hides whenever it becomes false.
            showLoading("正在退出中",it == true)
        }
    }

    override fun layoutId(): Int = R.layout.fragment_tool_mine

    private fun loadData() {
        mViewModel.fetchUserInfo()
    }

    override fun refresh() = loadData()

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showConfirmExitLogin(){
        if (activity==null)return
        // The dialog width is the screen width minus the value from DensityUtils.dp(42).
        val asCustom = createPopupBuilder(requireActivity()).maxWidth(DensityUtil.getScreenWidth(activity)-DensityUtils.dp(42)).asCustom(
            ConfirmExitDialog(activity!!){
                mViewModel.logout()
            }
        )
        asCustom.show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWXEvent(event: BindWXEvent?) {
        if (isStateInvalid())return
        // Ignores events with no code or whose type does not match the BIND_WX code; only a
        // matching code is exchanged for a token.
        if (loginHelper == null || event == null || TextUtils.isEmpty(event.code) || !TextUtils.equals(event.type, "" + AdEventCodes.BIND_WX)) {
            return
        }
        loginHelper?.fetchWxAccessToken(event.code)
    }
    @SuppressLint("SetTextI18n")
    override fun onBindSuccess(wxUserInfo: WechatBean?) {
        if (isStateInvalid())return
        ToastHelper.show("登录成功")
        // The item goes back at its original index, but only if a logout item was seen in an
        // earlier load.
        if (selectedPosition!=-1&&selectedItem!=null){
            adapterLazy.addData(selectedPosition,selectedItem!!)
        }
        // Updates the cached bean so later taps and observers treat the user as bound without
        // waiting for a reload.
        mViewModel.userInfo.value?.data?.bind_wx = true

        mDatabind.setLoggedIn(true)
        mDatabind.tvUserId.text = "用户${mViewModel.userInfo.value?.data?.user_id}"
        // The avatar comes from the WeChat profile, not from the server bean used elsewhere.
        mDatabind.setTitle(wxUserInfo?.headimgurl)
    }

    override fun onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so counts and the list are fresh after returning from the web
        // or collection screens.
        loadData()
        StatusBarUtils.setDarkText(activity)
    }

    override fun onBindFailed(msg: String?) {
        if (isStateInvalid())return
        ToastHelper.show("登录失败")
    }



    fun onWxAuthFinished() {
        // Reloads user info so the header and list reflect the state after authorization.
        loadData()
    }
}
