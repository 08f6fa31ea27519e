/*
 * Drives the home page: the constructor builds the HomePageView and WechatModel and reads the user
 * id once as token, and each request method lazily creates its model with an anonymous Callback3
 * and calls load with that token. Every callback first drops its result if the activity is gone,
 * then hands successes to the view or, for red packages, to redPackageListener. State shared
 * between calls is token, pageParam, which setPageParam stores for the no-argument
 * requestRedPackageByCode, and signCheck, which the user-sign callback reads. The presenter is
 * itself the callback for WechatModel and UserInfoModel.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.quateto.shenguanji.model.GuideModel;
import com.quateto.shenguanji.model.LiveModel;
import com.quateto.shenguanji.model.RedPackageModel;
import com.quateto.shenguanji.model.RedPackageWithCodeModel;
import com.quateto.shenguanji.model.RoleUpModel;
import com.quateto.shenguanji.model.UserInfoModel;
import com.quateto.shenguanji.model.UserSignModel;
import com.quateto.shenguanji.model.WechatBindModel;
import com.quateto.shenguanji.model.WechatModel;
import com.quateto.shenguanji.view.HomePageView;
import com.garrilix.common.bean.GuideBean;
import com.garrilix.common.bean.HomePageBean;
import com.garrilix.common.bean.LiveBean;
import com.garrilix.common.bean.RedPackageBean;
import com.garrilix.common.bean.RoleUpBean;
import com.garrilix.common.bean.UserSignItemBean;
import com.garrilix.common.bean.UserSignPageBean;
import com.garrilix.common.bean.WechatBean;
import com.garrilix.common.event.RefreshEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class HomePagePresenter implements BasePresenter, Callback3<HomePageBean> {

    private WechatModel wechatModel;
    private RedPackageModel redPackageModel;
    private UserSignModel userSignModel;
    private RedPackageWithCodeModel redPackageWithCodeModel;
    private RoleUpModel roleUpModel;
    private LiveModel liveModel;
    private HomePageView view;
    private String tag = "DT-HomePagePresenter";
    private Activity activity;
    private GuideModel guideModel;
    /**
     * Taken once from UserIdManager in the constructor, so a later uid change is not picked up by
     * this presenter's requests.
     */
    private final String token;
    /**
     * Receives the results of both red-package requests and is also handed to the HomePageView.
     */
    private unnamed.HomePageView redPackageListener;
    private String pageParam;
    /**
     * Read when the user-sign response arrives, so with overlapping requests the flag from the
     * latest requestUserSignPage call applies.
     */
    private boolean signCheck;

    public HomePagePresenter(Activity activity, unnamed.HomePageView redPackageListener) {
        this.activity = activity;
        view = new HomePageView(activity, this, redPackageListener);
        wechatModel = new WechatModel(this);
        token = UserIdManager.getInstance().getUid();
        this.redPackageListener = redPackageListener;
    }

    /**
     * 绑定微信
     */
    private void bindWechat(WechatBean wechatBean) {
        // A fresh WechatBindModel is built for each bind, and the WechatBean from WechatModel is
        // bound to token.
        new WechatBindModel(new WechatBindListener() {
            @Override
            public void onFail(int status, String errMsg) {
                if (isActivityDestroyed()) {
                    return;
                }
                if (view != null) {
                    view.showWechatError();
                }
            }

            @Override
            public void onSuccess(int status, String errMsg) {
                if (isActivityDestroyed()) {
                    return;
                }
                // Only status 200 counts as bound; any other status on the success path shows the
                // same error as a failure.
                if (status == 200) {
                    if (view != null) {
                        view.showWechatBound(wechatBean);
                    }
                } else {
                    if (view != null) {
                        view.showWechatError();
                    }
                }
            }
        }).bind(token, wechatBean);
    }

    private boolean isActivityDestroyed() {
        // A null activity counts as destroyed, so every callback that checks this drops its
        // result.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return true;
        }
        return false;
    }


    /**
     * 答题页引导
     */
    public void checkAnswerGuide() {
        // Local flag that requestGuide sets once the guide has been read or is not to be shown;
        // once it is true, no guide request is made.
        boolean showGuide = SpHelper.INSTANCE.getBoolean("KEY_ANSWER_GUIDE_1", false);
        //包含1时展示
        String isGuide = AppConfig.config.getIs_guide();
        // contains matches a 1 anywhere in the config string, so both "1" and "21" qualify.
        if (!TextUtils.isEmpty(isGuide) && isGuide.contains("1") && !showGuide) {
            requestGuide("get");
        } else {
            //不展示引导弹窗时，通知更新页面
            EventBus.getDefault().post(new RefreshEvent());
        }
    }

    /**
     * Shared error path to the view; requestLive also routes its errors here.
     */
    @Override
    public void onError(String errMsg, int status) {
        if (isActivityDestroyed()) {
            return;
        }
        if (view != null) {
            view.onError(errMsg, status);
        }
    }

    @Override
    public void onWechatSuccess(WechatBean wechatBean) {
        if (isActivityDestroyed()) {
            return;
        }
        bindWechat(wechatBean);
    }

    /**
     * The result arrives in onWechatSuccess, which starts the bind.
     */
    public void requestWechatInfo() {
        if (wechatModel != null) {
            wechatModel.load();
        }
    }

    public void requestUserSignPage(boolean checkIsSign) {
        signCheck = checkIsSign;
        // Built once; the callback reads the signCheck field rather than the argument, which is
        // why the flag is stored.
        if (userSignModel == null) {
            userSignModel = new UserSignModel(new Callback3<UserSignPageBean>() {
                @Override
                public void onSuccess(UserSignPageBean result, int status) {
                    if (isActivityDestroyed()) {
                        return;
                    }
                    // With signCheck set, the sign dialog appears only if today's entry is
                    // unsigned: is_signed 0 on the is_today item shows it, 1 hides it, and no
                    // is_today item leaves isSign false so it shows; a null or empty daily_gold
                    // shows nothing.
                    if (result != null) {
                        if (signCheck) {
                            List<UserSignItemBean> daily_gold = result.getDaily_gold();
                            if (daily_gold != null && !daily_gold.isEmpty()) {
                                boolean isSign = false;
                                for (UserSignItemBean itemBean : daily_gold) {
                                    if (itemBean.isIs_today()) {
                                        isSign = itemBean.getIs_signed() == 1;
                                        break;
                                    }
                                }
                                if (!isSign && view != null) {
                                    view.showUserSign(result);
                                }
                            }
                        } else {
                            if (view != null) {
                                view.showUserSign(result);
                            }
                        }
                    }
                }

                @Override
                public void onError(String errMsg, int status) {
                    // Errors are only logged, and the view is not told.
                    Logger2.log(tag, "status==" + status + ",errMsg==" + errMsg);
                    if (isActivityDestroyed()) {
                        return;

                    }

                }
            });
        }
        // load runs on every call and reuses the model built on the first call.
        userSignModel.load(token);
    }

    public void requestRedPackage() {
        if (redPackageModel == null) {
            redPackageModel = new RedPackageModel(new Callback3<RedPackageBean>() {
                @Override
                public void onSuccess(RedPackageBean result, int status) {
                    if (isActivityDestroyed()) {
                        return;
                    }
                    // The result is forwarded even when null; errors below are logged and shown as
                    // a toast.
                    if (redPackageListener != null) {
                        redPackageListener.showRedPackage(result);
                    }
                }

                @Override
                public void onError(String errMsg, int status) {
                    if (isActivityDestroyed()) {
                        return;
                    }
                    Logger2.log(tag, "status==" + status + ",errMsg==" + errMsg);
                    ToastUtils.show(errMsg);

                }
            });
        }
        redPackageModel.load(token);
    }

    /**
     * The WeChat auth code that came back for the bind request: it is kept and the account is bound
     * with it.
     */
    public void setPageParam(String code) {
        // Kept so the no-argument requestRedPackageByCode sends this same value.
        pageParam = code;
        // WechatBindHelper receives the code through fetchWxAccessToken and reports the bind
        // outcome, which goes straight to the view.
        new WechatBindHelper(activity, new WechatBindCallback() {
            @Override
            public void onBindSuccess(WechatBean wechatBean) {
                if (!isActivityDestroyed() && view != null) {
                    view.showWechatBound(wechatBean);
                }
            }

            @Override
            public void onBindFailed(String errMsg) {
                if (!isActivityDestroyed() && view != null) {
                    view.showWechatError();
                }
            }
        }).fetchWxAccessToken(code);
    }

    public void requestRedPackageByCode() {
        // Before any setPageParam call this passes null.
        requestRedPackageByCode(pageParam);
    }

    /**
     * 跟进红包码领取红包
     */
    public void requestRedPackageByCode(String code) {
        if (redPackageWithCodeModel == null) {
            // Unlike requestRedPackage, errors here are only logged, with no toast.
            redPackageWithCodeModel = new RedPackageWithCodeModel(new Callback3<RedPackageBean>() {
                @Override
                public void onSuccess(RedPackageBean result, int status) {
                    if (isActivityDestroyed()) {
                        return;
                    }
                    if (redPackageListener != null) {
                        redPackageListener.showRedPackage(result);
                    }
                }

                @Override
                public void onError(String errMsg, int status) {
                    if (isActivityDestroyed()) {
                        return;
                    }
                    Logger2.log(tag, "status==" + status + ",errMsg==" + errMsg);

                }
            });
        }
        redPackageWithCodeModel.load(token, code);
    }

    /**
     * 获取用户个人详细信息
     */
    public void requestUserInfo(String token) {
        // A new model is created on every call, with the presenter as callback, so the
        // HomePageBean lands in onSuccess below; the token argument is used here, not the field.
        UserInfoModel userInfoModel = new UserInfoModel(this);
        userInfoModel.load(token);
    }

    public void requestRoleUp() {
        if (roleUpModel == null) {
            roleUpModel = new RoleUpModel(new Callback3<RoleUpBean>() {
                @Override
                public void onSuccess(RoleUpBean result, int status) {
                    if (isActivityDestroyed()) {
                        return;
                    }
                    if (view != null) {
                        view.showRoleUp(result);
                    }
                }

                @Override
                public void onError(String errMsg, int status) {
                    if (isActivityDestroyed()) {
                        return;

                    }
                    // Only status 3001 shows the server message; other role-up errors are silent.
                    if (status == 3001) {
                        ToastUtils.show(errMsg);
                    }
                }
            });
        }
        roleUpModel.load(token);
    }

    public void requestLive() {
        if (liveModel == null) {
            liveModel = new LiveModel(new Callback3<LiveBean>() {
                @Override
                public void onSuccess(LiveBean result, int status) {
                    if (isActivityDestroyed()) {
                        return;
                    }
                    if (view != null) {
                        view.showLive(result);
                    }
                }

                @Override
                public void onError(String errMsg, int status) {
                    if (isActivityDestroyed()) {
                        return;
                    }
                    HomePagePresenter.this.onError(errMsg, status);
                }
            });
        }
        liveModel.load(token);
    }


    /**
     * Receives the UserInfoModel response started by requestUserInfo.
     */
    @Override
    public void onSuccess(HomePageBean result, int status) {
        if (isActivityDestroyed()) {
            return;
        }
        if (view != null) {
            view.onSuccess(result, status);
        }
    }


    /**
     * Lifecycle calls are forwarded to the view; onDestroy below forwards nothing, and late
     * responses are still dropped by isActivityDestroyed.
     */
    public void onCreate(Bundle savedInstanceState) {
        if (view != null) {
            view.onCreate(savedInstanceState);
        }
    }

    public void onPause() {
        if (view != null) {
            view.onPause();
        }
    }

    public void onStop() {
        if (view != null) {
            view.onStop();
        }
    }

    public void onDestroy() {

    }

    public View getRootView() {
        if (view != null) {
            return view.getRootView();
        }
        return null;
    }

    public void showError() {
        if (view != null) {
            view.showError();
        }
    }

    public void requestGuide(String stage) {
        if (guideModel == null) {
            // The callback is created on the first call only and keeps that call's stage, so every
            // later response is compared against the first stage, not the one passed now.
            guideModel = new GuideModel(new Callback3<GuideBean>() {
                @Override
                public void onSuccess(GuideBean bean, int status) {
                    if (isActivityDestroyed()) {
                        return;
                    }
                    // The guide shows only when the server's is_guide is 0 and that stage is
                    // "get"; any other answer refreshes the page and stores the flag that stops
                    // checkAnswerGuide from requesting again.
                    if (bean.getIs_guide() == 0 && TextUtils.equals("get", stage)) {
                        if (view != null) {
                            view.showAnswerGuide();
                        }
                    } else {
                        //不展示引导或已读
                        EventBus.getDefault().post(new RefreshEvent());
                        //记录已读
                        SpHelper.INSTANCE.putBoolean("KEY_ANSWER_GUIDE_1", true);
                    }
                }

                @Override
                public void onError(String errMsg, int status) {
                    if (isActivityDestroyed()) {
                        return;

                    }
                    // An error still posts RefreshEvent, just as the no-guide path does, and the
                    // flag stays unset so the next check asks again.
                    EventBus.getDefault().post(new RefreshEvent());
                    Logger2.log(tag, "status==" + status + ",errMsg==" + errMsg);

                }
            });
        }
        guideModel.load(token, stage, "1");
    }
}
