package unnamed;

import com.garrilix.common.bean.WechatBean;

/** WechatBindHelper's result: the WeChat user bound on the server, or why not. */
public interface WechatBindCallback {

    void onBindSuccess(WechatBean wechatBean);

    void onBindFailed(String msg);
}
