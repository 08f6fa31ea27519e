/*
 * A ConstraintLayout that reads its content from XML attributes and builds its children in code: a
 * round avatar with a stroke, a rank image over it, a name label on the avatar's lower edge, and a
 * level label under the name. init reads the attributes and then calls buildChildViews, so every
 * child exists before any public setter runs. The name label finds the avatar through the id
 * iv_head_img, and the level label finds the name through tv_rank_name, so those ids must stay
 * set. The setters store the new value and push it straight into the matching child.
 */
package com.garrilix.tool_cyllk.customview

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
import com.garrilix.tool_cyllk.R
import unnamed.DensityUtils
import unnamed.DrawableUtils

class FirstThreeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var passView: TextView? = null
    private var nameView: TextView? = null
    private var headImgView: ShapeableImageView? = null
    private var name: String? = "名字"
    private var pass: String? = "第几关"
    private var headImg: String? = ""

    /**
     * Width and height of the avatar in pixels. Half of it is used as the corner radius, which
     * makes the avatar a circle.
     */
    @Dimension
    private var size: Float = 44F

    /**
     * Top margin of the avatar in pixels, measured from the parent's top.
     */
    @Dimension
    private var headImgTopMargin: Float = 10F
    private var nameLeftImg: Drawable? = DrawableUtils.getDrawable(context, R.mipmap.icon_close)
    private var strokeColor: ColorStateList? = null
    private var rankImg: Drawable? = null

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.FirstThreeView)

        // getString, getColorStateList and getDrawable return null when the attribute is absent,
        // so these fields then hold null instead of their declared initial values.
        name = array.getString(R.styleable.FirstThreeView_name)
        pass = array.getString(R.styleable.FirstThreeView_passNum)
        headImg = array.getString(R.styleable.FirstThreeView_headImg)
        strokeColor = array.getColorStateList(R.styleable.FirstThreeView_strokeColor)
        rankImg = array.getDrawable(R.styleable.FirstThreeView_rankImg)
        nameLeftImg = array.getDrawable(R.styleable.FirstThreeView_nameLeftImg)
        // Dimension attributes arrive in pixels (44dp at density 3 gives 132px), so the fallbacks
        // are converted from dp to pixels as well.
        size = array.getDimension(R.styleable.FirstThreeView_size, DensityUtils.dp(44).toFloat())

        headImgTopMargin = array.getDimension(R.styleable.FirstThreeView_headImgTopMargin, DensityUtils.dp(10).toFloat())


        // The TypedArray is released before the children are built, because nothing reads it after
        // this point.
        array.recycle()
        buildChildViews()
    }


    /**
     * setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are set to
     * its intrinsic size. A null drawable is skipped.
     */
    private fun setIntrinsicBounds(drawable: Drawable?) {
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    }

    /**
     * On API 17 and higher the drawable goes in the start slot, so it follows the layout
     * direction. Below that it falls back to the left slot. The top, end and bottom drawables are
     * read back and passed in again so they stay as they were.
     */
    private fun setCompoundDrawablesRelativeCompat(view: TextView, drawable: Drawable?) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            setCompoundDrawablesCompat(view, drawable)
        } else {
            setIntrinsicBounds(drawable)
            val compoundDrawables = view.compoundDrawablesRelative
            view.setCompoundDrawablesRelative(
                drawable,
                compoundDrawables[1],
                compoundDrawables[2],
                compoundDrawables[3]
            )
        }
    }

    private fun setCompoundDrawablesCompat(view: TextView, drawable: Drawable?) {
        setIntrinsicBounds(drawable)
        val compoundDrawables = view.compoundDrawables
        view.setCompoundDrawables(
            drawable,
            compoundDrawables[1],
            compoundDrawables[2],
            compoundDrawables[3]
        )
    }


    private fun buildChildViews() {
        //创建头像的ImageView
        headImgView = ShapeableImageView(context)
        headImgView?.apply {
            id = R.id.iv_head_img
            strokeColor = this@FirstThreeView.strokeColor
            // A 1dp padding keeps the image inside the 2dp stroke that is drawn on the outline.
            setPadding(DensityUtils.dp(1), DensityUtils.dp(1), DensityUtils.dp(1), DensityUtils.dp(1))
            //添加描边宽度
            strokeWidth = DensityUtils.dp(2).toFloat()
            //添加图形样式与圆角
            shapeAppearanceModel = ShapeAppearanceModel.builder().setAllCorners(
                CornerFamily.ROUNDED,
                size / 2
            ).build()

        }
        // Constraining both left and right to the parent centres the avatar horizontally.
        val headImgLP = LayoutParams(size.toInt(), size.toInt()).apply {
            leftToLeft = LayoutParams.PARENT_ID
            rightToRight = LayoutParams.PARENT_ID
            topToTop = LayoutParams.PARENT_ID
            topMargin = headImgTopMargin.toInt()
        }

        addView(headImgView, headImgLP)

        Glide.with(context).load(headImg).into(headImgView!!)

        //创建背景的ImageView
        val rankImgView = ImageView(context).apply {
            rankImg?.let { setImageDrawable(it) }
        }
        // -2 is WRAP_CONTENT. This view is added after the avatar, so it draws on top of it.
        val rankImgLP = LayoutParams(-2, -2).apply {
            leftToLeft = LayoutParams.PARENT_ID
            rightToRight = LayoutParams.PARENT_ID
            topToTop = LayoutParams.PARENT_ID
        }
        addView(rankImgView, rankImgLP)
        //创建名字的TextView
        nameView = TextView(context).apply {
            // The label has a fixed width of 65dp, set below, so the single line is cut with an
            // ellipsis at that width.
            maxWidth = DensityUtils.dp(90)
            id = R.id.tv_rank_name
            text = name
            compoundDrawablePadding = DensityUtils.dp(5)

            setPaddingRelative(0, 0, 0, 0)

            setCompoundDrawablesRelativeCompat(this, nameLeftImg)
            setBackgroundResource(R.drawable.bg_rank_item)
            gravity = Gravity.CENTER_VERTICAL
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
            // Context.getColor needs API 23, so on older devices the label keeps its default text
            // colour.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                setTextColor(context.getColor(R.color.white))
            }
            isSingleLine = true

            ellipsize = TextUtils.TruncateAt.END
        }

        // Anchoring the label's bottom to the avatar's bottom makes it overlap the lower edge of
        // the avatar.
        addView(nameView, LayoutParams(DensityUtils.dp(65), DensityUtils.dp(18)).apply {
            leftToLeft = LayoutParams.PARENT_ID
            rightToRight = LayoutParams.PARENT_ID
            bottomToBottom = R.id.iv_head_img
        })

        //创建第几关的TextView
        passView = TextView(context).apply {
            maxWidth = DensityUtils.dp(80)
            text = pass
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                setTextColor(context.getColor(R.color.color_D08A4B))
            }
            isSingleLine = true

            ellipsize = TextUtils.TruncateAt.END
        }
        // Placed 3dp below the name label and centred horizontally.
        addView(passView, LayoutParams(-2, -2).apply {
            leftToLeft = LayoutParams.PARENT_ID
            rightToRight = LayoutParams.PARENT_ID
            topToBottom = R.id.tv_rank_name
            topMargin = DensityUtils.dp(3)
        })
    }

    /**
     * Uses the avatar view created in init and starts a new Glide load into it.
     */
    fun setHeadImg(url: String) {
        headImg = url
        Glide.with(context).load(headImg).into(headImgView!!)
    }

    fun setName(mName: String) {
        name = mName
        nameView?.text = name
    }

    fun setPass(mPass: String) {
        pass = mPass
        // The text is parsed as HTML, so markup in it is rendered. The text read from the XML
        // attribute in init is shown as plain text.
        passView?.text = Html.fromHtml(pass)

    }

}
