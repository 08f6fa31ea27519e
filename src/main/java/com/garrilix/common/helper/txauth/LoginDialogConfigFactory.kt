/*
 * Builds the quick-login SDK's dialog-mode UI config, sizing the dialog from 80% of the screen
 * width and 60% of the screen height in dp. The phone number, slogan, login button and an extra
 * text button are stacked vertically at offsets derived from one shared gap. Two TextViews created
 * here are attached as custom views, and only the second forwards its clicks to the listener the
 * caller supplies.
 */
package com.garrilix.common.helper.txauth

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.RelativeLayout
import android.widget.TextView
import com.netease.nis.quicklogin.helper.UnifyUiConfig
import com.netease.nis.quicklogin.utils.LoginUiHelper

object LoginDialogConfigFactory {

    fun buildConfig(context: Context, listener: LoginUiHelper.CustomViewListener): UnifyUiConfig {
        // Both screen sizes come from DisplayUtil in dp, so these dialog dimensions are dp values
        // truncated by toInt. They are handed to setDialogMode at the end.
        val dialogWidth = (DisplayUtil.getScreenWidth(context) * 0.80).toInt()
        val dialogHeight = (DisplayUtil.getScreenHeight(context) * 0.60).toInt()
        val navHeight = 48
        // Integer division splits the height below the 48-high nav bar into tenths used to place
        // each element. For example, a 780 dp screen gives dialogHeight 468 and marginGap (468 -
        // 48) / 10 = 42. A dialogHeight under 58 gives a gap of 0, and one under 48 gives a
        // negative gap.
        val marginGap = (dialogHeight - navHeight) / 10
        // Explanatory tip text, registered below without a click listener.
        val mLogTV = TextView(context).apply {
            text = "为了保证您的资金安全性，现为您做如下手机真实性验证，以确保安全。如号码存在问题，请选择其他手机号验证"
            // The extra line spacing is taken in pixels, hence the dp conversion. The multiplier
            // of 1 leaves the normal spacing otherwise unchanged.
            setLineSpacing(DisplayUtil.dpToPx(3f, context).toFloat(), 1f)
            setTextColor(Color.parseColor("#666666"))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            // LayoutParams margins are pixels, so each dp value goes through dpToPx. There is no
            // bottom margin.
            layoutParams = RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                setMargins(
                    DisplayUtil.dpToPx(15f, context), DisplayUtil.dpToPx(5f, context),
                    DisplayUtil.dpToPx(15f, context), 0
                )
                addRule(RelativeLayout.CENTER_HORIZONTAL)
            }
        }

        // Text acting as a button. Its clicks reach the listener passed to buildConfig through
        // addCustomView.
        val otherBT = TextView(context).apply {
            text = "其他手机认证"
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            setTextColor(Color.parseColor("#3882FF"))
            layoutParams = RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                // Uses 6 gaps plus 25, the largest offset in the stack, so it falls below the
                // login button at 4 gaps plus 35. With marginGap 42 this is 277 dp, converted to
                // pixels here, while the builder offsets below are passed unconverted.
                setMargins(0, DisplayUtil.dpToPx((marginGap * 6 + 24 + 1).toFloat(), context), 0, 0)
                addRule(RelativeLayout.CENTER_HORIZONTAL)
            }
        }

        // The top offsets step through 2, 3 and 4 gaps (plus 25, 35 and 35) for the number, slogan
        // and login button, so marginGap 42 gives 109, 161 and 203. The privacy checkbox starts
        // unchecked, the dialog uses the width and height computed above, and the two custom views
        // are added under their ids.
        return UnifyUiConfig.Builder()
            .setStatusBarColor(Color.parseColor("#ffffff"))
            .setStatusBarDarkColor(true)
            .setNavigationHeight(navHeight)
            .setNavTitleSize(19)
            .setNavigationTitle("温馨提示")
            .setNavigationIcon("yidun_dialog_close")
            .setNavigationIconGravity(5)
            .setNavigationTitleColor(Color.parseColor("#333333"))
            .setNavTitleBold(false)
            .setNavigationIconMargin(DisplayUtil.dpToPx(16f, context))
            // logo
            .setHideLogo(true)
            // 认证按钮
            .setLoginBtnText("一键认证")
            .setLoginBtnTextColor(Color.WHITE)
            .setLoginBtnBackgroundRes("yidun_dialog_auth_bt")
            .setLoginBtnWidth(200)
            .setLoginBtnHeight(42)
            .setLoginBtnTextSize(15)
            .setLoginBtnTopYOffset(marginGap * 4 + 24 + 11)
            // 手机号码
            .setMaskNumberColor(Color.parseColor("#333333"))
            .setMaskNumberSize(26)
            .setMaskNumberTypeface(Typeface.SERIF)
            .setMaskNumberTopYOffset(marginGap * 2 + 24 + 1)
            // slogan
            .setSloganSize(12)
            .setSloganColor(Color.parseColor("#999999"))
            .setSloganTopYOffset(marginGap * 3 + 24 + 11)
            // 协议文字
            .setPrivacyTextStart("我已阅读并同意")
            .setProtocolText("《用户协议》")
            .setProtocolLink("https://legal.example/xieyi/yonghu/index.html?id=17")
            .setProtocol2Text("《隐私政策》")
            .setProtocol2Link("https://legal.example/xieyi/yinsi/index.html?id=17")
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
            // 协议标题
            .setProtocolPageNavTitle("移动服务及隐私协议", "联通服务及隐私协议", "电信服务及隐私协议")
            .setProtocolPageNavColor(Color.parseColor("#FFFFFF")) // 协议界面导航栏颜色设为白色
            // 对话框
            .setDialogMode(true, dialogWidth, dialogHeight, 0, 0, false)
            .setProtocolDialogMode(true)
            .setBackgroundImage("yidun_dialog_bg")
            .setProtocolBackgroundImage("yidun_dialog_bg")
            .setActivityTranslateAnimation("yd_dialog_fade_in", "yd_dialog_fade_out")
            .addCustomView(mLogTV, "tipsTv", 0, null)
            .addCustomView(otherBT, "other_btn", 0, listener)
            .build(context)
    }
}
