/*
 * Builds a ranking card entirely in code: a circular avatar loaded with Glide, a rank badge over
 * it, a name label pinned to the avatar's lower edge, and a pass label under the name. XML
 * attributes are read into the fields in init before initViews runs, because initViews copies
 * those fields into the child views once. After construction, the public setters update both the
 * stored field and the matching child view. The name and pass labels are chained by view ids, so
 * the name label's id must be kept for the pass label's constraint to work.
 */
package com.garrilix.answerqy.ui.customview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Dimension
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.garrilix.answerqy.R
import unnamed.DrawableUtil
import unnamed.dp

class FirstThreeView @JvmOverloads constructor(mContext: Context, mAttr: AttributeSet?,
                      mDefaultStyle: Int = 0) :
        ConstraintLayout(mContext, mAttr, mDefaultStyle) {
    private var headImgView: ShapeableImageView? = null
    private var nameTv: TextView? = null
    private var passTv: TextView? = null

    /**
     * These defaults never reach the views when the card is inflated from XML: init overwrites
     * them with getString, which yields null for an absent attribute, so the label then starts
     * empty.
     */
    private var rankName: String? = "名字"
    private var passNum: String? = "第几关"
    private var headImgUrl: String? = ""
    @Dimension
    private var iconSize: Float = 44F
    /**
     * Also replaced in init by getDrawable, which returns null when the attribute is absent, so
     * the name label then has no start icon.
     */
    private var nameLeftDrawable: Drawable? = DrawableUtil.getDrawable(context,R.mipmap.setup_close)
    private var strokeColor: ColorStateList? = null
    private var rankDrawable: Drawable? = null

    init {
        // The TypedArray must be recycled after reading; every value is copied into a field first
        // because initViews is called only after this block.
        context.obtainStyledAttributes(mAttr, R.styleable.FirstThreeView).run {
            rankName = getString(R.styleable.FirstThreeView_name)
            passNum = getString(R.styleable.FirstThreeView_passNum)
            headImgUrl = getString(R.styleable.FirstThreeView_headImg)
            strokeColor = getColorStateList(R.styleable.FirstThreeView_strokeColor)
            rankDrawable = getDrawable(R.styleable.FirstThreeView_rankImg)
            nameLeftDrawable = getDrawable(R.styleable.FirstThreeView_nameLeftImg)
            // getDimension returns pixels, so the 44dp fallback is converted to pixels as well.
            iconSize = getDimension(R.styleable.FirstThreeView_size, 44.dp.toFloat())
            recycle()
        }
        initViews()
    }

    /**
     * setCompoundDrawables draws nothing for a drawable whose bounds are unset, so bounds are set
     * to the drawable's intrinsic size first; a null drawable is skipped.
     */
    private fun setIntrinsicBounds(drawable: Drawable?) {
        drawable?.setBounds(
            0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight
        )
    }

    /**
     * Only the left slot is replaced; the top, right and bottom drawables (array indices 1 to 3)
     * are read back and passed through unchanged.
     */
    private fun setCompoundDrawablesCompat(textView: TextView, drawable: Drawable?) {
        setIntrinsicBounds(drawable)
        val drawables = textView.compoundDrawables
        textView.setCompoundDrawables(drawable, drawables[1], drawables[2], drawables[3])
    }

    /**
     * Below API 17 there are no relative drawables, so the icon goes into the left slot; from API
     * 17 on it goes into the start slot and so moves to the right in RTL layouts.
     */
    private fun setCompoundDrawablesRelativeCompat(textView: TextView, drawable: Drawable?) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            setCompoundDrawablesCompat(textView, drawable)
        } else {
            setIntrinsicBounds(drawable)
            val drawables = textView.compoundDrawablesRelative
            textView.setCompoundDrawablesRelative(drawable, drawables[1], drawables[2], drawables[3])
        }
    }

    private fun initViews() {
//        头像
        headImgView = ShapeableImageView(context).apply {
            id = R.id.iv_head_img
            strokeColor = this@FirstThreeView.strokeColor
            setPadding(1.dp, 1.dp, 1.dp, 1.dp)
            setStrokeWidth(2.dp.toFloat())
            // The radius is half of the square's side, so the avatar is a circle; with iconSize
            // 44dp the radius is 22dp.
            shapeAppearanceModel =
                ShapeAppearanceModel.builder().setAllCorners(CornerFamily.ROUNDED, iconSize / 2).build()
        }
        // The avatar is a square of iconSize pixels, centred horizontally and pinned to the top of
        // the card.
        addView(headImgView, LayoutParams(iconSize.toInt(), iconSize.toInt()).apply {
            leftToLeft = LayoutParams.PARENT_ID
            rightToRight = LayoutParams.PARENT_ID
            topToTop = LayoutParams.PARENT_ID
        })
        Glide.with(context).load(headImgUrl).into(headImgView!!)
//        排名
        val tempImg = ImageView(context)
        rankDrawable?.let { tempImg.setImageDrawable(rankDrawable) }
        addView(tempImg, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            leftToLeft = LayoutParams.PARENT_ID
            rightToRight = LayoutParams.PARENT_ID
            topToTop = LayoutParams.PARENT_ID
        })
//        名字
        nameTv = TextView(context).apply {
            maxWidth = (90).dp
            id = R.id.tv_rank_name
            text = rankName
            compoundDrawablePadding = 5.dp
            setPaddingRelative(0, 0, 0, 0)
            setCompoundDrawablesRelativeCompat(this, nameLeftDrawable)
            setBackgroundResource(R.drawable.bg_rank_item)
            gravity = Gravity.CENTER_VERTICAL
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0F)
            setTextColor(context.getColor(R.color.white))
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
        }
        // Fixed at 65 by 18dp. Its bottom is tied to the avatar's bottom, so the label overlaps
        // the avatar's lower edge.
        addView(nameTv, LayoutParams(65.dp, 18.dp).apply {
            leftToLeft = LayoutParams.PARENT_ID
            rightToRight = LayoutParams.PARENT_ID
            bottomToBottom = R.id.iv_head_img
        })
//        关卡
        passTv = TextView(context).apply {
            maxWidth = (80).dp
            text = passNum
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0F)
            setTextColor(context.getColor(R.color.color_896433))
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
        }
        // The pass label is placed 3dp below the name label, centred horizontally.
        addView(passTv, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            leftToLeft = LayoutParams.PARENT_ID
            rightToRight = LayoutParams.PARENT_ID
            topToBottom = R.id.tv_rank_name
            topMargin = 3.dp
        })
    }

    fun setHeadImg(url: String) {
        this.headImgUrl = url
        // The non-null assertion holds because initViews always creates the avatar during
        // construction.
        Glide.with(context).load(headImgUrl).into(headImgView!!)
    }

    fun setName(mName: String) {
        this.rankName = mName
        nameTv?.text = mName
    }

    fun setPass(mPass: String) {
        this.passNum = mPass
        // The value is parsed as HTML. An empty string is stored but leaves the previous text on
        // screen.
        if (passNum?.isNotEmpty() == true) passTv?.text = Html.fromHtml(passNum)
    }
}
