package unnamed

import com.garrilix.common.bean.AppConfigBean

/** The user part of the server config of [AppConfig]. */
object UserDataHolder {
    fun getUserData(): AppConfigBean.UserDataBean? = AppConfig.config.userData
}
