/*
 * Binds CouponReward items into coupon cards, sends the clicked item through getSubject(), and
 * shrinks the worth text so it fits beside the coupon-type label. onAttachedToRecyclerView
 * installs DividerDecoration, which draws a dashed divider after every child except the one
 * holding the last item. One Paint is shared across binds and reset at the start of each
 * measurement, so earlier binds leave no settings behind.
 */
package com.jalvelix.android.page.dashboard.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewCompat
import android.support.v7.widget.RecyclerView
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import com.jalvelix.android.internal.base.adapter.SyntheticRecyclerAdapter
import com.jalvelix.android.model.biz.user.CouponReward
import com.jalvelix.android.utils.DisplayUtils
import com.jalvelix.android.utils.ResUtils
import com.jalvelix.android.widget.hide
import com.jalvelix.android.widget.list.RecyclerViewHolderClear
import com.jalvelix.android.widget.show

import javax.inject.Inject

import kotlinx.android.synthetic.main.layout_item_user_point_coupon.view.*
import me.jalvelix.android.R

class UserPointCouponsAdapter @Inject constructor() : SyntheticRecyclerAdapter<CouponReward, RecyclerViewHolderClear>() {

    /**
     * Used only for measuring text and never drawn, so its size after the loop becomes the worth
     * view's text size.
     */
    private val textPaint = Paint()

    override fun getItemLayoutRes(viewType: Int): Int = R.layout.layout_item_user_point_coupon

    override fun onCreateItemViewHolder(parent: ViewGroup?, viewType: Int, itemView: View?): RecyclerViewHolderClear {
        return RecyclerViewHolderClear(itemView)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView?) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView?.apply {
            // The decoration is built from the RecyclerView's own context when the adapter is
            // attached.
            addItemDecoration(DividerDecoration(context))
        }
    }

    override fun onBindItemViewHolder(holder: RecyclerViewHolderClear, position: Int) {
        val item = getItem(position)
        // Nothing is bound, not even the click listener, when the item or its coupon is null.
        item?.coupon?.let {
            // subscribe item click
            holder.itemView.setOnClickListener {
                getSubject().onNext(item)
            }
            // Experience coupons hide the worth and show a centered 24dp label; every other type
            // shows the worth beside a 13dp label aligned top-start.
            if (it.type == "ExperienceCoupon") {
                holder.itemView.text_worth.hide(true)
                holder.itemView.text_coupon_type.gravity = Gravity.CENTER
                holder.itemView.text_coupon_type.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24f)
            } else {
                holder.itemView.text_worth.show()
                holder.itemView.text_coupon_type.gravity = Gravity.START or Gravity.TOP
                holder.itemView.text_coupon_type.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
                // Cash shows whole units, e.g. worth 20.0 gives "20 元"; other types scale by ten,
                // so 0.85 gives "8.5 折" and 0.8 gives "8.0", trimmed to "8 折".
                val worth = if (it.type == "CashCoupon") {
                    SpannableStringBuilder("${it.worth.toInt()} 元")
                } else {
                    SpannableStringBuilder("%.1f".format(it.worth * 10).replace(".0", "") + " 折")
                }
                // The final unit character gets a fixed 14dp size, which is why
                // adjustWorthTextSize measures it apart from the number.
                worth.setSpan(AbsoluteSizeSpan(14, true), worth.length - 1, worth.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                adjustWorthTextSize(holder.itemView, worth)
                holder.itemView.text_worth.text = worth
            }
            holder.itemView.text_coupon_type.text = if (it.type == "ExperienceCoupon") TYPE_FREE else TYPE_SAVER
            holder.itemView.text_points.text = "${item.points}"
            // container padding
            val containerPadding = DisplayUtils.dpToPx(holder.context, 5f).toInt()
            (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = if (position == 0) 0 else containerPadding
            (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).rightMargin = if (position == dataSize - 1) 0 else containerPadding
        }
    }

    /**
     * Free width starts from img_coupon's declared layout width minus 8dp. It then subtracts the
     * label's margins, left padding and TYPE_SAVER width, the worth's right margin and the unit
     * measured at 13dp. Only the leftover width bounds the number.
     */
    private fun adjustWorthTextSize(rootView: View, worth: CharSequence) {
        textPaint.reset()
        textPaint.textSize = DisplayUtils.dpToPx(rootView.context, 13f)
        val couponTypeWidth : Float = rootView.text_coupon_type.paint.measureText(TYPE_SAVER)
        val containerWidth : Float = rootView.img_coupon.layoutParams.width - DisplayUtils.dpToPx(rootView.context, 8f)
        val couponTypeSafeWidth : Float =
                containerWidth -
                        (rootView.text_coupon_type.layoutParams as ViewGroup.MarginLayoutParams).leftMargin -
                        (rootView.text_coupon_type.layoutParams as ViewGroup.MarginLayoutParams).rightMargin -
                        (rootView.text_coupon_type.paddingLeft + couponTypeWidth)
        val safeWidth: Float =
                couponTypeSafeWidth -
                        (rootView.text_worth.layoutParams as ViewGroup.MarginLayoutParams).rightMargin -
                        textPaint.measureText(worth.subSequence(worth.length - 1, worth.length).toString())
        Log.d(TAG, ">>>>> Space-limit => $safeWidth")
        var loopCount = 0
        var textWidth = 0f
        // shrink the worth text until it fits the space left beside the coupon type
        do {
            // The first pass starts at the dimen size and each later pass drops 2px. With a 40px
            // start and a number that first fits at 34px, it tries 40, 38, 36 and 34 and stops at
            // 34.
            textPaint.textSize = if (loopCount > 0) textPaint.textSize - 2 else {
                ResUtils.getDimenPixelSize(rootView.context, R.dimen.text_points_coupon_worth).toFloat()
            }
            // Excludes the last two characters, the space and the unit, because the unit was
            // already subtracted in safeWidth.
            textWidth = textPaint.measureText(worth, 0, worth.length - 2)
            loopCount ++
        } while (textWidth >= safeWidth)
        // Pixel units, since the paint size is already in pixels.
        rootView.text_worth.setTextSize(TypedValue.COMPLEX_UNIT_PX, textPaint.textSize)
    }

    /**
     * The drawable and sizes are resolved once per decoration; every divider is 68dp tall whatever
     * the child's height.
     */
    class DividerDecoration(context: Context) : RecyclerView.ItemDecoration() {

        private val divider = ContextCompat.getDrawable(context, R.drawable.pic_divider_vertical_dashed)
        private val dividerWidth = ResUtils.getDimenPixelSize(context, R.dimen.line_divider_size_common)
        private val dividerHeight = DisplayUtils.dpToPx(context, 68f)

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDraw(c, parent, state)
            // Skips the child holding the last item, so no divider follows it. Children that getChildAt
            // does not return are skipped by the null check.
            for (i in 0..parent.childCount - 1) {
                val child = parent.getChildAt(i)
                child?.let {
                    if (parent.getChildAdapterPosition(it) == state.itemCount - 1) return@let
                    val params = it.layoutParams as RecyclerView.LayoutParams
                    // Adds the right margin and current translationX so the divider stays with
                    // children that are moving in animations.
                    val left = it.right + params.rightMargin + Math.round(ViewCompat.getTranslationX(it))
                    // Offsets by the parent's and child's top padding plus 2px.
                    val top = parent.paddingTop + it.paddingTop + 2
                    divider.apply {
                        setBounds(left, top, left + dividerWidth, (top + dividerHeight).toInt())
                        draw(c)
                    }
                }
            }
        }

    }

    companion object {
        const val TAG = "UserPointCouponsAdapter"
        /**
         * TYPE_FREE labels experience coupons; TYPE_SAVER labels all others and also sets the
         * label width reserved during worth sizing.
         */
        const val TYPE_FREE = "体验券"
        const val TYPE_SAVER = "优惠券"
    }
}
