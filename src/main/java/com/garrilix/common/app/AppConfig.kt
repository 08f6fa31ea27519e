package com.garrilix.common.app

import android.content.Context

/** The same running application, reached under the names the code uses. */
typealias JlApp = AppConfig
typealias App = AppConfig
typealias AppApplication = AppConfig

/**
 * Static access to the running [AppKT]: every field below is the one application instance,
 * set by [AppKT.onCreate].
 */
class AppConfig private constructor() {
    companion object {
        const val EVENT_PAGE = "event_page"
        const val PAGE_NAME = "page_name"

        @JvmStatic
        lateinit var mApp: AppKT
        @JvmStatic
        lateinit var context: Context
        lateinit var appContext: Context
        lateinit var APP_CONTEXT: Context
        lateinit var deviceHelper: AppKT
        lateinit var channel: String

        @JvmStatic
        fun getInstance(): AppKT = mApp

        @JvmStatic
        fun getApp(): AppKT = mApp

        internal fun attach(app: AppKT) {
            mApp = app
            context = app
            appContext = app
            APP_CONTEXT = app
            deviceHelper = app
            channel = app.getChannel()
        }

        /** Whether the ad SDK has been set up in this process. */
        @JvmStatic
        fun isSdkInitialized(): Boolean = ::mApp.isInitialized && !mApp.needsMsdkInit()

        /** The alternate channel shows its own user agreement page. */
        @JvmStatic
        fun useUserAgreementUrl(): Boolean = mApp.isAlternateChannel()
    }
}
