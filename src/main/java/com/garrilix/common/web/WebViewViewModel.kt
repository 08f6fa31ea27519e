package com.garrilix.common.web

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * View model of WebActivity: the page holds its state in the web view.
 */
class WebViewViewModel : BaseViewModel()
