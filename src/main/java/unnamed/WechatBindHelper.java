/*
 * Runs the WeChat account-binding flow: sendWxAuthRequest opens WeChat's authorization screen, and
 * fetchWxAccessToken takes the resulting code. It exchanges that code for an openid and access
 * token over OkHttp, fetchWechatUserInfo loads the profile, and bindWechat sends it with the
 * current user id through WechatBindRequest. Most outcomes are posted through UiThreads before
 * reaching WechatBindCallback. The context must be an Activity, since isActivityGone casts it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.garrilix.common.app.AppConfig;
import com.garrilix.common.bean.WechatBean;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信相关的 授权、绑定
 */
public class WechatBindHelper {

    private String logTag = "BindWxPresenter";
    /**
     * Created lazily by initWxApi on first use in sendWxAuthRequest or isWxAppInstalled.
     */
    private IWXAPI wxApi;
    private Context context;
    private WechatBindCallback callback;

    public WechatBindHelper(Context context, WechatBindCallback callback) {
        this.context = context;
        this.callback = callback;
    }


    /**
     * Second network step. The base URL comes from the wechat.api system property when set,
     * otherwise the default host in the code.
     */
    private void fetchWechatUserInfo(String openId, String accessToken) {
        OkHttpClient httpClient = createHttpClient();
        String url = "?lang=zh_CN&access_token=" + accessToken + "&openid=" + openId;
        Request request = new Request.Builder()
                .url(System.getProperty("wechat.api", "https://api.weixin.qq.com/") + "sns/userinfo" + url)
                .get()//默认就是GET请求，可以不写
                .build();
        Call call = httpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                UiThreads.post(new BaseRunnable() {
                    @Override
                    public void run() {
                        // Drops both the callback and the toast once the Activity is finishing or
                        // destroyed.
                        if (isActivityGone()) {
                            return;
                        }
                        if (callback != null) {
                            callback.onBindFailed("获取微信用户信息失败！");
                        }
                        ToastUtils.show("网络连接失败，请重试...");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on the OkHttp callback thread before posting, because
                // string() consumes the response stream.
                final String responseStr = new String(response.body().string().getBytes("UTF-8"), "UTF-8");
                UiThreads.post(new BaseRunnable() {
                    @Override
                    public void run() {
                        Log.d(logTag, "responseStr getThirdPartBindInfo =" + responseStr);
                        WechatBean wechatBean;
                        try {
                            // A reply with an errcode field is an API error, so it ends like
                            // unparseable JSON: onBindFailed and no bind call.
                            if (new JSONObject(responseStr).has("errcode")) {
                                wechatBean = null;
                            } else {
                                wechatBean = new Gson().fromJson(responseStr, WechatBean.class);
                            }
                        } catch (JSONException | JsonSyntaxException e) {
                            wechatBean = null;
                        }
                        if (wechatBean == null) {
                            if (callback != null) {
                                callback.onBindFailed("获取微信用户信息失败！");
                            }
                            return;
                        }
                        // Only path to bindWechat, reached with a parsed, non-error profile.
                        bindWechat(wechatBean);
                    }
                });
            }
        });
    }

    private void bindWechat(WechatBean wechatBean) {

        // A code of 200 in onSuccess is the only success; any other code, or onFail, reports the
        // same failure message.
        WechatBindRequest request = new WechatBindRequest(new WechatBindListener() {
            @Override
            public void onSuccess(int code, String msg) {
                if (code == 200) {
                    // The activity check runs only on success, so failure callbacks still fire
                    // after the screen is gone.
                    if (isActivityGone()) {
                        return;
                    }
                    ToastUtils.show("绑定成功！");
                    if (callback != null) {
                        callback.onBindSuccess(wechatBean);
                    }

                    if (wechatBean != null) {
                        boolean hasImg = !TextUtils.isEmpty(wechatBean.getHeadimgurl());
                        boolean hasNickname = !TextUtils.isEmpty(wechatBean.getNickname());

                    }
                } else {
                    if (callback != null) {
                        callback.onBindFailed("绑定失败，请稍后再试！");
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (callback != null) {
                    callback.onBindFailed("绑定失败，请稍后再试！");
                }
            }
        });
        // Uses the uid held by UserIdManager at the moment of the call.
        request.bind(UserIdManager.getInstance().getUid(), wechatBean);
    }

    private boolean isActivityGone() {
        // A null context counts as gone; any non-Activity context throws ClassCastException here.
        return context == null || ((Activity) context).isFinishing() || ((Activity) context).isDestroyed();
    }

    private OkHttpClient createHttpClient() {
        // Adds JSON and keep-alive headers to every request of this client; a new client is built
        // for each call of fetchWxAccessToken and fetchWechatUserInfo.
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request.Builder builder = chain.request().newBuilder();
                builder.addHeader("Content-Type", "application/json;charset=UTF-8");
                // identity asks the server not to compress the body.
                builder.addHeader("Accept-Encoding", "identity");
                builder.addHeader("Connection", "keep-alive");
                builder.addHeader("Accept", ":application/json");
                Request request = builder.build();
                return chain.proceed(request);
            }
        };
        return new OkHttpClient.Builder().addInterceptor(interceptor).build();
    }


    private void initWxApi() {
        String appId = "YOUR_WECHAT_APP_ID";
        wxApi = WXAPIFactory.createWXAPI(context, appId, false);
        wxApi.registerApp(appId);
    }

    public void sendWxAuthRequest(String from) {
        final SendAuth.Req req = new SendAuth.Req();
        // The userinfo scope is what the later sns/userinfo request relies on; from is appended to
        // a fixed state prefix.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_bind_" + from;
        if (wxApi == null) {
            initWxApi();
        }
        wxApi.sendReq(req);
        // Marks a binding as in progress in AppConfig, whatever sendReq returns.
        AppConfig.getInstance().setWxBinding(true);
    }

    public boolean isWxAppInstalled() {
        if (wxApi == null) {
            initWxApi();
        }
        return wxApi.isWXAppInstalled() && wxApi.isWXAppInstalled();
    }

    /**
     * First network step: exchanges the authorization code for openid and access_token at the
     * oauth2 endpoint, then chains into fetchWechatUserInfo.
     */
    public void fetchWxAccessToken(String code) {
        OkHttpClient httpClient = createHttpClient();
        String requestUrl = "?appid=YOUR_WECHAT_APP_ID&secret=YOUR_WECHAT_APP_SECRET&code=" + code + "&grant_type=authorization_code";
        Request request = new Request.Builder()
                .url(System.getProperty("wechat.api", "https://api.weixin.qq.com/") + "sns/oauth2/access_token" + requestUrl)
                .get()//默认就是GET请求，可以不写
                .build();
        Call call = httpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d(logTag, "网络连接失败，请重试...");
                // Unlike the other outcomes, this failure reaches the callback straight from
                // OkHttp's thread, without UiThreads.
                if (callback != null) {
                    callback.onBindFailed("获取微信授权access_token失败！");
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str = response.body().string();
                final String responseStr = new String(str.getBytes("UTF-8"), "UTF-8");
                UiThreads.post(new BaseRunnable() {
                    @Override
                    public void run() {
                        // 响应中含有 access_token，不写入日志
                        Log.d(logTag, "responseStr getWeiXinInfo received");
                        try {
                            JSONObject jsonObject = new JSONObject(responseStr);
                            // getString throws JSONException when either key is missing, as in an
                            // error reply, which sends the flow to the failure branch.
                            String openId = jsonObject.getString("openid");
                            String accessToken = jsonObject.getString("access_token");
                            fetchWechatUserInfo(openId, accessToken);

                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (callback != null) {
                                callback.onBindFailed("获取微信授权access_token失败！");
                            }
                        }
                    }
                });
            }
        });
    }

}
