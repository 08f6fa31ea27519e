package unnamed

import com.garrilix.common.bean.AppConfigBean

/**
 * The server config, loaded at the splash by [AppConfigLoader]; a blank config until then.
 */
object AppConfig {
    @JvmField
    var config: AppConfigBean = AppConfigBean()

    val appConfigBean: AppConfigBean get() = config

    fun isUseTestAd(): Boolean = config.isUseTestAd
}
