/*
 * Manages the collected-idioms screen: paged loading of the list, edit mode with single or all
 * selection, deletion of the chosen idioms, and idiom detail lookup. reload and loadNextPage set
 * page and then fetch. Selection and deletion read listSize and listedIdioms, so these must match
 * what the UI shows. While allSelected is true, selectedIdioms is kept empty and listedIdioms
 * stands for the selection; toggling a single item turns this back into an explicit list. Results
 * reach the UI through LiveData.
 */
package com.garrilix.tool_cyllk.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.ToolDeleteIdiomResultBean
import com.garrilix.common.bean.ToolMineCollectIdiomsBean
import com.garrilix.common.bean.toolLLK.LLKToolIdiomInfo
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.NetworkResource
import com.garrilix.common.network.ResultCallbacks
import com.garrilix.common.network.ToolRequestManager
import com.garrilix.tool_cyllk.R
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ClickGuard

class ToolMineCollectViewModel : BaseViewModel() {
    //收藏
    val collectIdiomsData = MutableLiveData<NetworkResource<ToolMineCollectIdiomsBean>>()
    /**
     * Set true after the first successful response; from then on, a failed request keeps the
     * loaded data inside the network-error state.
     */
    private var loading = false

    //删除结果
    val deleteResultData = MutableLiveData<ToolDeleteIdiomResultBean>()

    //成语详情
    val idiomInfoData = MutableLiveData<NetworkResource<LLKToolIdiomInfo>>()

    /*数据总数*/
    val listSize = MutableLiveData(0)

    //是否可编辑
    val editMode = MutableLiveData(false)

    //全选
    val allSelected = MutableLiveData(false)

    //选中的成语
    val selectedIdioms = arrayListOf<ToolMineCollectIdiomsBean.Idiom>()

    //列表中的成语（全选时删除它们）
    var listedIdioms = listOf<ToolMineCollectIdiomsBean.Idiom>()

    /*第几页的数据*/
    var page = 1

    private fun requestToolCollectIdioms() {
        val value = collectIdiomsData.value
        if (value?.data == null) {
            collectIdiomsData.value = NetworkResource.loading(null)
        }

        ToolRequestManager.create(this).collectIdioms(page.toString(),ResultCallbacks({
            loading = true
            // A null list or an empty list posts the empty state with its own texts and image
            // instead of success.
            if (it?.list.isNullOrEmpty()) {
                collectIdiomsData.value = NetworkResource.empty(it,"暂无收藏", "快去闯关收集成语吧~", R.drawable.pic_empty)
            } else {
                collectIdiomsData.value = NetworkResource.success(it)
            }
        }, {
            // Undoes the increment from loadNextPage, so the next attempt requests the same page
            // again.
            page--
            val successValue = collectIdiomsData.value
            val mData = if (loading) successValue?.data else null
            collectIdiomsData.value = NetworkResource.networkError("网络连接失败", mData, "请检查你的网络", R.drawable.tool_bg_no_network)
        }))
    }

    private fun requestToolCollectDeleteIdiom(idioms:String) {
        ToolRequestManager.create(this).deleteIdiom(idioms,ResultCallbacks({
            deleteResultData.value = it
        }, {
            deleteResultData.value = null
        }))
    }

    fun delete(){

        if(!ClickGuard.allowClickAfter1s()){
            return
        }

        // With all selected, selectedIdioms is empty by design, so the listed idioms are deleted
        // instead.
        val chosen = if (allSelected.value == true) listedIdioms else selectedIdioms
        if (chosen.isEmpty()) {
            ToastHelper.show("请选择删除的成语")
            return
        }

        // The ids are sent as one string; for example, ids 3 and 7 become "3;7".
        var idioms = chosen.map { it.idiom_id }.joinToString(";")

        // Strips one trailing ';', which appears when the last id is empty or itself ends with
        // ';'.
        if(idioms.endsWith(";")){
            idioms = idioms.substring(0, idioms.length - 1)
        }

        requestToolCollectDeleteIdiom(idioms)
    }

    fun requestToolIdiomInfo(idiom_id: String) {

        val value = idiomInfoData.value
        if (value?.data == null) {
            idiomInfoData.value = NetworkResource.loading(null)
        }

        ToolRequestManager.create(this).idiomInfo(idiom_id,ResultCallbacks({
            idiomInfoData.value = NetworkResource.success(it)
        }, {
            val oldValue =  idiomInfoData.value
            if (oldValue?.data == null) {
                idiomInfoData.value = NetworkResource.error(it.errMsg)
            }
        }))
    }

    fun toggleAllSelected() {
        selectedIdioms.clear()
        // Clearing first keeps the explicit list empty whether all-select turns on or off.
        allSelected.value = !(allSelected.value!!)
    }

    fun toggleEditMode() {
        selectedIdioms.clear()
        allSelected.value = false
        // Entering or leaving edit mode always drops any selection.
        editMode.value = !(editMode.value!!)
    }

    fun reload() {
        this.page = 1
        requestToolCollectIdioms()
    }

    fun loadNextPage() {
        page++
        requestToolCollectIdioms()
    }

    fun toggleIdiomSelection(idiom: ToolMineCollectIdiomsBean.Idiom) {
        if (allSelected.value == true) {
            // Expands all-select into an explicit list so that a tap deselects one item. With 5
            // listed, all selected and listSize 5, tapping one leaves 4 selected and allSelected
            // false.
            selectedIdioms.addAll(listedIdioms)
        }
        if (!selectedIdioms.contains(idiom)) {
            selectedIdioms.add(idiom)
        } else {
            selectedIdioms.remove(idiom)
        }

        // Once the explicit list reaches listSize, it collapses back into all-select with an empty
        // list. For example, selecting the 5th of 5 clears the list and sets allSelected true.
        var allSelect = (selectedIdioms.size > 0 && selectedIdioms.size >= (listSize.value ?: 0))

        if (allSelect) {
            selectedIdioms.clear()
        }

        allSelected.value = allSelect
    }
}
