/*
 * Sends a logout request through its own HttpClient, passing itself as the response listener, and
 * relays failures to onError(message, code) and successes to onSuccess(bean, code) on the optional
 * callback.
 */
package unnamed

import com.garrilix.common.bean.ExitLoginBean
import com.garrilix.common.network.HttpClient

class ExitLoginCallback(private var listener: Callback3<ExitLoginBean>?) : HttpClient.ResponseListener<ExitLoginBean> {

    private var client: HttpClient? = HttpClient()

    override fun onFailure(success: Boolean, code: Int, message: String?) {
        listener?.onError(message, code)
    }

    override fun onSuccess(bean: ExitLoginBean?, code: Int, message: String?) {
        listener?.onSuccess(bean, code)
    }

    fun requestExitLogin() {
        client?.exitLogin(this)
    }
}
