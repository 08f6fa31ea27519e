package unnamed;

import com.quateto.shenguanji.model.WechatBindModel;

/** WechatBindHelper's name for the bind request of WechatBindModel. */
public class WechatBindRequest extends WechatBindModel {

    public WechatBindRequest(WechatBindListener listener) {
        super(listener);
    }
}
