package unnamed

import com.garrilix.common.bean.RtaIsTargetBean

/**
 * Receives either an RtaIsTargetBean result or a failure message string.
 */
interface RtaTargetCallback {
    fun onResult(bean: RtaIsTargetBean)
    fun onFailure(msg: String)
}
