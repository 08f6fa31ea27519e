/*
 * Receives a WeChat result bean, or an error message and status.
 */
package unnamed;

import com.garrilix.common.bean.WechatBean;

public interface BasePresenter {

    void onWechatSuccess(WechatBean wechatBean);

    void onError(String errMsg, int status);
}
