/*
 * Binds a list of Coupon items into a recycled card layout that shows each coupon's value, badge,
 * validity dates and a used or expired seal. onBindItemViewHolder works out the display from the
 * coupon's type, status and availability. Because rows are reused, it sets every visibility, text
 * and click listener again on each bind. User actions leave the adapter only through
 * OnCouponSelectListener: selecting a row, opening details, or pressing the use button.
 * isFromConfirmOrder and selectable are read during binding, so set them before the list is bound
 * or notified.
 */
package com.jalvelix.android.page.payment.adapter

import android.graphics.Typeface
import android.support.v7.widget.RecyclerView
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.jalvelix.android.internal.base.adapter.SyntheticRecyclerAdapter
import com.jalvelix.android.model.biz.transaction.Coupon
import com.jalvelix.android.model.trans.resp.data.course.SkuValue
import com.jalvelix.android.model.trans.resp.data.course.TargetValue
import com.jalvelix.android.utils.DateFormatter
import com.jalvelix.android.utils.DisplayUtils
import com.jalvelix.android.utils.collection.CollectionUtils
import com.jalvelix.android.widget.hide
import com.jalvelix.android.widget.list.RecyclerViewHolderClear
import com.jalvelix.android.widget.show
import kotlinx.android.synthetic.main.layout_item_coupon_showcase.view.*
import me.jalvelix.android.R
import javax.inject.Inject

@Suppress("UNREACHABLE_CODE")
class CouponShowcaseAdapter @Inject constructor(): SyntheticRecyclerAdapter<Coupon, CouponShowcaseAdapter.ViewHolder>() {

    /**
     * When true, the use button is hidden on every row, whatever the coupon's availability.
     */
    var isFromConfirmOrder: Boolean = false//是否从订单确认页跳转过来的

    /**
     * Enables row tap selection and moves the details link to the end of its row; when false, row
     * clicks are removed.
     */
    var selectable = false
    var onCouponSelectListener: OnCouponSelectListener? = null
    /**
     * Holds the adapter position of the last tapped available row, or -1 before any tap.
     */
    var selectedItem = -1


    fun setFrom(fromConfirmOrder: Boolean) {
        this.isFromConfirmOrder = fromConfirmOrder
    }

    override fun attachedToRecyclerViewOn(recyclerView: RecyclerView?): Boolean = true

    override fun getItemLayoutRes(viewType:Int):Int = R.layout.layout_item_coupon_showcase


    override fun onCreateItemViewHolder(parent: ViewGroup?, viewType:Int, itemView: View?):ViewHolder =
        ViewHolder(itemView)

    @Suppress("DEPRECATION")
    override fun onBindItemViewHolder(holder: ViewHolder, position: Int) {
        val coupon = getItem(position) ?: return

        // Only the first row gets an 8dp top margin. Other rows are set back to 0 so a recycled
        // first-row view loses its margin.
        holder.itemView.let {
            (it.layoutParams as ViewGroup.MarginLayoutParams).topMargin = if (position > 0) 0
                else DisplayUtils.dpToPx(holder.context, 8f).toInt()


            it.text_coupon_desc.text = coupon.desc

            // Default validity line. It is overwritten further down for used or expired coupons.
            it.text_coupon_expires.text = holder.context.getString(R.string.text_holder_coupon_expires,
                    DateFormatter.format("yyyy/MM/dd", coupon.expiresStart),
                    DateFormatter.format("yyyy/MM/dd", coupon.expiresEnd))

            var couponBadge = 0
            var couponWorth: CharSequence = ""


            val value: String

            // Types other than the three listed leave the badge at 0 and the worth text empty.
            when (coupon.type) {

                "DiscountCoupon", "CashCoupon" -> {
                    value = if(coupon.type != "CashCoupon") {
                        // Worth is treated as a fraction and scaled by ten. For example, 0.85
                        // gives "8.5" plus the unit, and 0.8 formats as "8.0", which the replace
                        // turns into "8".
                        val worthValue = (coupon.worth * 10)
                        String.format("%.1f", worthValue).replace(".0", "") + "折"
                    }else{
                        coupon.worth.toInt().toString() + "元"
                    }
                    couponBadge = if (coupon.type == "CashCoupon")
                        R.drawable.ic_badge_coupon_cash
                    else R.drawable.ic_badge_coupon_discount

                    // Makes the number bold and draws only the last character, the unit suffix, at
                    // 20dp. In "8.5折", "8.5" is bold and "折" is enlarged.
                    couponWorth = SpannableStringBuilder(value).apply {
                        if (value.isNotEmpty()) {
                            setSpan(StyleSpan(Typeface.BOLD), 0, value.length - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            setSpan(AbsoluteSizeSpan(DisplayUtils.dpToPx(holder.context, 20f).toInt()),
                                    value.length - 1, value.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                    }
                }

                "ExperienceCoupon" -> {
                    couponBadge = R.drawable.ic_badge_coupon_experience
                    couponWorth = "免费"
                }

            }

            // Any nonzero status counts as disabled. This takes priority over expiry for both the
            // seal image and the replacement expiry text.
            val statusDisabled = coupon.status != 0
            val available = coupon.available()

            val targetValues: List<TargetValue>? = coupon.targetValue
            val hasSingleSku = hasTargetSkuValue(targetValues)

            // The use button needs an available coupon whose targets pass hasTargetSkuValue, and
            // is never shown from the order confirmation page.
            if(!isFromConfirmOrder && available && hasSingleSku){
                it.tv_coupon_use.visibility = View.VISIBLE
            }else{
                it.tv_coupon_use.visibility = View.GONE
            }

            if(it.tv_coupon_use.visibility == View.VISIBLE){
                // The listener captures this bind's coupon and targets. That is why the else
                // branch clears it: a recycled row must not fire for an old coupon.
                it.tv_coupon_use.setOnClickListener(object : View.OnClickListener{
                    override fun onClick(view: View?) {

                        onCouponSelectListener?.let {
                            var skuId: String = ""
                            var goodsId: String = ""
                            if(hasSingleSku){
                                val skuValues: List<SkuValue>? = targetValues?.get(0)?.skuValue
                                // An empty SKU list still passes hasTargetSkuValue, so skuId falls
                                // back to an empty string here.
                                skuId = if (CollectionUtils.isNotEmpty(skuValues)) skuValues?.get(0)?.id!! else ""
                                goodsId = targetValues?.get(0)?.id.toString()
                            }
                            it.onCouponUse(coupon, goodsId, skuId)
                        }
                    }
                })
            }else{
                it.tv_coupon_use.setOnClickListener(null)
            }


            it.text_coupon_worth.text = couponWorth
            it.img_coupon_badge.setImageResource(couponBadge)

            it.isEnabled = available
            it.img_coupon_badge.isEnabled = available
            it.container_coupon_desc.isEnabled = available

            // Resource 0 means no seal, and the stamper view is then hidden.
            val couponSealRes = if (statusDisabled) {
                R.drawable.img_coupon_seal_used
            } else if (coupon.isExpired) {
                R.drawable.img_coupon_seal_expired
            } else 0

            if (couponSealRes != 0) {
                it.img_coupon_stamper.setImageResource(couponSealRes)
                it.img_coupon_stamper.show()
            } else {
                it.img_coupon_stamper.hide()
            }//status other than UNUSED

            if (statusDisabled) {
                it.text_coupon_expires.text = holder.context.getString(R.string.text_holder_coupon_disable_used,
                        DateFormatter.format("yyyy/MM/dd   HH:mm", coupon.dateUsed))
            } else if (coupon.isExpired) {
                it.text_coupon_expires.text = holder.context.getString(R.string.text_holder_coupon_disable_expired,
                        DateFormatter.format("yyyy/MM/dd", coupon.expiresEnd))
            }//disabled reason

            if (coupon.detailDesc.isNullOrEmpty()) it.text_coupon_details.hide()
            else it.text_coupon_details.show()

            // Set on every bind, even when the details link is hidden.
            it.text_coupon_details.setOnClickListener { onCouponSelectListener?.onViewCouponDetails(coupon) }

            if (selectable) {
                it.text_coupon_details.gravity = Gravity.END or Gravity.CENTER_VERTICAL

                // The click handler reads the position captured at bind time. notifyDataSetChanged
                // rebinds every row so all of them pick up the new selection state.
                it.setOnClickListener {
                    if (available) {
                        selectedItem = position
                        notifyDataSetChanged()
                        onCouponSelectListener?.onCouponSelected(coupon)
                    }//enable
                }//select coupon callback
            } else {
                it.text_coupon_details.gravity = Gravity.START or Gravity.CENTER_VERTICAL

                it.setOnClickListener(null)
            }//selectable
        }

    }

    /**
     * 判断是否只有一个目标且其SKU不超过一个
     */
    private fun hasTargetSkuValue(targetValues: List<TargetValue>?): Boolean {
        if(targetValues == null || targetValues.size != 1){
            return false
        }
        val targetValue = targetValues?.get(0)
        val skuValue = targetValue?.skuValue
        if(skuValue == null || skuValue.size > 1){
            return false
        }
        return true;
    }

    /**
     * When selectable and showSelect are both true, the select icon replaces the use button. When
     * selectable is false, the select icon is hidden and the use button is left as it is.
     */
    private fun updateSelectStat(target: View, selectable: Boolean, showSelect: Boolean) {
        if (selectable) {
            if (showSelect) {
                target.tv_coupon_use.hide()
                target.img_coupon_select.show()
                target.img_coupon_select.setImageResource(R.drawable.ic_coupon_selected)
            }
        } else {
            target.img_coupon_select.hide()
        }
    }

    interface OnCouponSelectListener {
        fun onCouponSelected(coupon: Coupon)
        fun onViewCouponDetails(coupon: Coupon)
        /**
         * The adapter passes the first target's id as courseId. Both ids are empty strings unless
         * there is a single target.
         */
        fun onCouponUse(coupon: Coupon, courseId: String?, skuId: String?)
    }

    inner class ViewHolder(itemView: View?) : RecyclerViewHolderClear(itemView)
}
