/*
 * Sends the wallet's server requests and drives its account binds, reporting every outcome to the
 * one WithdrawListener set through setListener. Plain requests go through a shared HttpClient with
 * Reply callbacks. WeChat binds go through WechatBindHelper and Alipay binds through
 * DailyRewardManager, and both map their results onto the same listener. Every callback reads the
 * listener field when its reply arrives, so setListener has to run before the first request.
 */
package unnamed;

import android.app.Activity;

import com.garrilix.common.bean.UserWalletBean;
import com.garrilix.common.bean.UserWithdrawResultBean;
import com.garrilix.common.bean.WechatBean;
import com.garrilix.common.bean.YiDunVerifyErrorBean;
import com.garrilix.common.network.HttpClient;

/**
 * The wallet's requests. Results go to the WithdrawListener set on it: WithdrawWalletView's callbacks.
 */
public class WithdrawPresenter {

    /**
     * Each request's result lands on one of these. Failures of wallet info, withdrawal, the
     * captcha check and the captcha-error report all come back as onWithdrawError through Reply.
     */
    public interface WithdrawListener {
        void setWalletData(UserWalletBean bean);

        void onWithdrawResult(UserWithdrawResultBean result);

        void onWithdrawError(int code, String msg);

        void onPhoneVerified();

        /**
         * Argument order is message then code, the reverse of onWithdrawError.
         */
        void onPhoneAuthFailed(String msg, int code);

        void onAlipayBindSuccess();

        void onWechatBindSuccess(WechatBean wechatBean);

        void onBindFailedMsg(String msg);

        void onCaptchaSuccess();

        void onReportCaptchaError(YiDunVerifyErrorBean bean);
    }

    /** The state WeChat's auth request carries, and its answer (BindWXEvent's type) brings back. */
    public static final String WECHAT_AUTH_TYPE = "WithdrawPresenter";

    private final HttpClient client = new HttpClient();
    private final WechatBindHelper wechatHelper;
    private final DailyRewardManager alipayHelper;
    private WithdrawListener listener;

    public WithdrawPresenter(Activity activity) {
        // Both helpers' failures end in onBindFailedMsg, so the callback alone does not tell a
        // WeChat failure from an Alipay one.
        wechatHelper = new WechatBindHelper(activity, new WechatBindCallback() {
            @Override
            public void onBindSuccess(WechatBean wechatBean) {
                listener.onWechatBindSuccess(wechatBean);
            }

            @Override
            public void onBindFailed(String msg) {
                listener.onBindFailedMsg(msg);
            }
        });
        alipayHelper = new DailyRewardManager(activity, new OnRewardListener() {
            @Override
            public void onAlipayLoginSuccess() {
                listener.onAlipayBindSuccess();
            }

            @Override
            public void onAlipayLoginFailed(String msg) {
                listener.onBindFailedMsg(msg);
            }
        });
    }

    public void setListener(WithdrawListener listener) {
        this.listener = listener;
    }

    public void getWalletInfo() {
        client.post("wallet/info", UserWalletBean.class, new Reply<UserWalletBean>() {
            @Override
            public void onSuccess(UserWalletBean data, int code, String msg) {
                listener.setWalletData(data);
            }
        });
    }

    public void withdraw(String withdrawId, String type, String channel) {
        // Arguments follow the endpoint as key-then-value pairs: withdraw_id, type and channel.
        client.post("wallet/withdraw", UserWithdrawResultBean.class, new Reply<UserWithdrawResultBean>() {
            @Override
            public void onSuccess(UserWithdrawResultBean data, int code, String msg) {
                listener.onWithdrawResult(data);
            }
        }, "withdraw_id", withdrawId, "type", type, "channel", channel);
    }

    /** Alipay's auth hands over a code, and the server binds the account with it. */
    public void bindAlipay() {
        // Alipay's outcome arrives through the OnRewardListener given to DailyRewardManager in the
        // constructor.
        alipayHelper.loginAlipay();
    }

    /** Binds the WeChat profile the account has authorised; without one, WeChat's auth runs first (see bindWechatCode). */
    public void bindWechat() {
        // Works in two steps: wechat/info fetches the profile already authorised for the account,
        // then wechat/bind sends its openid and nickname. Any failure of the first step, network
        // or server, starts WeChat's auth instead.
        client.post("wechat/info", WechatBean.class, new Reply<WechatBean>() {
            @Override
            public void onSuccess(WechatBean wechatBean, int code, String msg) {
                client.post("wechat/bind", Object.class, new Reply<Object>() {
                    @Override
                    public void onSuccess(Object data, int code, String msg) {
                        // The bind reply's body is read as a plain Object and not used; the
                        // listener gets the profile that wechat/info returned.
                        listener.onWechatBindSuccess(wechatBean);
                    }

                    @Override
                    public void onFailure(boolean isNetworkError, int code, String msg) {
                        listener.onBindFailedMsg(msg);
                    }
                }, "openid", wechatBean.getOpenid(), "nickname", wechatBean.getNickname());
            }

            @Override
            public void onFailure(boolean isNetworkError, int code, String msg) {
                wechatHelper.sendWxAuthRequest(WECHAT_AUTH_TYPE);
            }
        });
    }

    /** WeChat's auth code: the account is bound with the profile it gives. */
    public void bindWechatCode(String code) {
        // Success and failure arrive through the WechatBindCallback set in the constructor.
        wechatHelper.fetchWxAccessToken(code);
    }

    public boolean isWechatEnabled() {
        // Returns false while no config has been loaded; otherwise the server config's WeChat
        // sign-in flag decides.
        return AppConfigLoader.appConfigBean != null && AppConfigLoader.appConfigBean.isIs_show_wechat_sign_in();
    }

    public void verifyPhone(String captchaData, String validate) {
        client.post("wallet/verifyPhone", Object.class, new Reply<Object>() {
            @Override
            public void onSuccess(Object data, int code, String msg) {
                listener.onPhoneVerified();
            }

            @Override
            public void onFailure(boolean isNetworkError, int code, String msg) {
                listener.onPhoneAuthFailed(msg, code);
            }
        }, "captcha_data", captchaData, "validate", validate);
    }

    public void checkCaptcha(String validate, String captchaId) {
        client.post("wallet/checkCaptcha", Object.class, new Reply<Object>() {
            @Override
            public void onSuccess(Object data, int code, String msg) {
                listener.onCaptchaSuccess();
            }
        }, "validate", validate, "captcha_id", captchaId);
    }

    public void reportCaptchaError() {
        client.post("wallet/captchaError", YiDunVerifyErrorBean.class, new Reply<YiDunVerifyErrorBean>() {
            @Override
            public void onSuccess(YiDunVerifyErrorBean data, int code, String msg) {
                listener.onReportCaptchaError(data);
            }
        });
    }

    /** A reply whose failure is a withdrawal error unless the request says otherwise. */
    private abstract class Reply<T> implements HttpClient.ResponseListener<T> {
        /**
         * Reply is an inner class, not a static one, so a failure reads the presenter's listener
         * as it stands when the reply comes. Requests that need their own failure handling
         * override this method.
         */
        @Override
        public void onFailure(boolean isNetworkError, int code, String msg) {
            listener.onWithdrawError(code, msg);
        }
    }
}
