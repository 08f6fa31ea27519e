package com.garrilix.common.app

/** Whether the app's pages are in the foreground. */
class AppStateManager private constructor() {
    private var foreground = false

    fun setForeground(foreground: Boolean) {
        this.foreground = foreground
    }

    companion object {
        private val INSTANCE = AppStateManager()

        @JvmStatic
        fun getInstance(): AppStateManager = INSTANCE
    }
}
