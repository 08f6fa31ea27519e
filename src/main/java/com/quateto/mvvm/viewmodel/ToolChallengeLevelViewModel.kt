/*
 * Holds text LiveData fields for a challenge level screen, such as title, score, status, icon and
 * color. No method in this class writes them, so they keep whatever values their holders post.
 */
package com.quateto.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ToolChallengeLevelViewModel:BaseViewModel() {
    val levelTitle=MutableLiveData<String>()
    val levelDescription=MutableLiveData<String>()
    val levelName=MutableLiveData<String>()
    val levelScore=MutableLiveData<String>()
    val levelStatus=MutableLiveData<String>()
    val levelHint=MutableLiveData<String>()
    val levelIcon=MutableLiveData<String>()
    val levelColor=MutableLiveData<String>()
    val levelTip=MutableLiveData<String>()
}
