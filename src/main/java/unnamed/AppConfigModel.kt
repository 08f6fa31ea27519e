package unnamed

import com.garrilix.common.bean.AppConfigBean

/** The server config of [AppConfig]. */
object AppConfigModel {
    val mAppConfigBean: AppConfigBean get() = AppConfig.config
}
