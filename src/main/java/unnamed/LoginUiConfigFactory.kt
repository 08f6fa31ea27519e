/*
 * Builds the dialog-style UI configuration for a one-tap phone login screen, sized from the
 * screen. Two custom text views are created with RelativeLayout params and attached to the
 * builder; only the second carries the caller's click listener. The vertical offsets for the
 * masked number, the slogan, the login button and the second text view all derive from one shared
 * step, so they keep their order as the dialog height changes.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.garrilix.common.helper.txauth.DisplayUtil
import com.netease.nis.quicklogin.helper.UnifyUiConfig
import com.netease.nis.quicklogin.utils.LoginUiHelper

/**
 * 构建网易一键登录所需的 UI 配置。
 */
object LoginUiConfigFactory {

    fun buildUiConfig(context: Context, listener: LoginUiHelper.CustomViewListener): UnifyUiConfig {
        // The dialog takes 80% of the screen width and 60% of its height, each truncated to Int.
        val dialogWidth = (DisplayUtil.getScreenWidth(context) * 0.8).toInt()
        val dialogHeight = (DisplayUtil.getScreenHeight(context) * 0.6).toInt()
        // The height left after the 48 also passed as navigation height, split into ten steps with
        // integer division; e.g. a 2000-pixel screen gives 1200, and (1200 - 48) / 10 = 115.
        val offSetUnit = (dialogHeight - 48) / 10

        // Explanatory text near the top, with 3 dp of extra line spacing and 14 sp grey type.
        val tipsTextView = TextView(context).apply {
            text =
                "为了保证您的资金安全性，现为您做如下手机真实性验证，以确保安全。如号码存在问题，请选择其他手机号验证"
            setLineSpacing(DisplayUtil.dpToPx(3f, context).toFloat(), 1f)
            setTextColor(Color.parseColor("#666666"))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        }
        val tipsLp = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Only the left, top and right margins are set, each converted from dp, keeping the text
        // 15 dp from both sides.
        tipsLp.setMargins(
            DisplayUtil.dpToPx(15f, context),
            DisplayUtil.dpToPx(5f, context),
            DisplayUtil.dpToPx(15f, context),
            0
        )
        tipsLp.addRule(RelativeLayout.CENTER_HORIZONTAL)
        tipsTextView.layoutParams = tipsLp

        // A clickable text view whose taps reach the listener given to buildUiConfig.
        val otherView = TextView(context).apply {
            text = "其他手机认证"
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            setTextColor(Color.parseColor("#3882FF"))
        }
        val otherLp = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The top margin is offSetUnit * 6 + 25 treated as dp, e.g. 115 * 6 + 25 = 715 before
        // dpToPx, which places this view below the login button's four steps.
        otherLp.setMargins(
            0,
            DisplayUtil.dpToPx(((offSetUnit * 6) + 25).toFloat(), context),
            0,
            0
        )
        otherLp.addRule(RelativeLayout.CENTER_HORIZONTAL)
        otherView.layoutParams = otherLp

        // The offsets climb by step: masked number at 2 steps + 25, slogan at 3 + 35, login button
        // at 4 + 35, so a step of 115 puts them at 255, 380 and 495. The privacy box starts
        // unchecked, and the dialog uses the computed width and height.
        return UnifyUiConfig.Builder()
            .setStatusBarColor(Color.parseColor("#ffffff"))
            .setStatusBarDarkColor(true)
            .setNavigationHeight(48)
            .setNavTitleSize(19)
            .setNavigationTitle("温馨提示")
            .setNavigationIcon("yidun_dialog_close")
            .setNavigationIconGravity(Gravity.RIGHT)
            .setNavigationTitleColor(Color.parseColor("#333333"))
            .setNavTitleBold(false)
            .setNavigationIconMargin(DisplayUtil.dpToPx(16f, context))
            .setHideLogo(true)
            .setMaskNumberColor(Color.parseColor("#333333"))
            .setMaskNumberSize(26)
            .setMaskNumberTypeface(Typeface.SERIF)
            .setMaskNumberTopYOffset((offSetUnit * 2 + 25))
            .setSloganSize(12)
            .setSloganColor(Color.parseColor("#999999"))
            .setSloganTopYOffset((offSetUnit * 3 + 35))
            .setLoginBtnText("一键认证")
            .setLoginBtnTextColor(Color.WHITE)
            .setLoginBtnBackgroundRes("yidun_dialog_auth_bt")
            .setLoginBtnWidth(200)
            .setLoginBtnHeight(42)
            .setLoginBtnTextSize(15)
            .setLoginBtnTopYOffset((offSetUnit * 4 + 35))
            .setPrivacyTextStart("我已阅读并同意")
            .setProtocolText("《用户协议》")
            .setProtocolLink("https://agreement.example/xieyi/yonghu/index.html?id=17")
            .setProtocol2Text("《隐私政策》")
            .setProtocol2Link("https://agreement.example/xieyi/yinsi/index.html?id=17")
            .setPrivacyTextEnd("")
            .setPrivacyTextColor(Color.parseColor("#999999"))
            .setPrivacyProtocolColor(Color.parseColor("#3882FF"))
            .setPrivacySize(13)
            .setPrivacyBottomYOffset(24)
            .setPrivacyMarginLeft(30)
            .setPrivacyMarginRight(30)
            .setPrivacyTextMarginLeft(3)
            .setPrivacyTextGravityCenter(true)
            .setPrivacyTextLayoutGravity(Gravity.CENTER)
            .setPrivacyCheckBoxWidth(20)
            .setPrivacyCheckBoxHeight(20)
            .setCheckBoxGravity(Gravity.TOP)
            .setPrivacyState(false)
            .setHidePrivacySmh(false)
            .setCheckedImageName("yidun_dialog_check_cus")
            .setUnCheckedImageName("yidun_dialog_uncheck_cus")
            .setProtocolPageNavTitle("移动服务及隐私协议", "联通服务及隐私协议", "电信服务及隐私协议")
            .setProtocolPageNavColor(Color.parseColor("#FFFFFF"))
            .setDialogMode(true, dialogWidth, dialogHeight, 0, 0, false)
            .setProtocolDialogMode(true)
            .setBackgroundImage("yidun_dialog_bg")
            .setProtocolBackgroundImage("yidun_dialog_bg")
            .setActivityTranslateAnimation("yd_dialog_fade_in", "yd_dialog_fade_out")
            .addCustomView(tipsTextView, "tipsTv", 0, null)
            .addCustomView(otherView, "other_btn", 0, listener)
            .build(context)
    }
}
