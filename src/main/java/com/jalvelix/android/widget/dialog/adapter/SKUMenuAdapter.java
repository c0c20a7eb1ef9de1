/*
 * Fills item_sku rows with CourseSKU data in a recycler list. Each row shows the SKU name and a
 * status text whose wording and colour depend on inventory. It also shows the price with its first
 * character drawn at a fixed small size.
 */
package com.jalvelix.android.widget.dialog.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter;
import com.jalvelix.android.internal.base.adapter.ViewFinder;
import com.jalvelix.android.model.biz.course.CourseSKU;

import me.jalvelix.android.R;

public class SKUMenuAdapter extends ConvertRecyclerAdapter<CourseSKU> {

    public SKUMenuAdapter(Context context) {
        super(context);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_sku;
    }

    @Override
    public void onBindViewHolder(ViewFinder holder, CourseSKU data, int position) {
        holder.getTextView(R.id.tv_sku_goods_title).setText(data.getName());
        // Stock of zero or less always shows the first fixed label, whatever the description.
        // Otherwise the description is shown, or the second fixed label when it is empty.
        holder.getTextView(R.id.tv_sku_goods_describe).setText(data.getInventory() <= 0 ? "已售馨" : TextUtils.isEmpty(data.getDesc()) ? "热卖中":data.getDesc());
        // Uses the same inventory test as the text above, so sold-out rows are grey and in-stock
        // rows use the course colour.
        holder.getTextView(R.id.tv_sku_goods_describe).setTextColor(data.getInventory() <= 0 ?  ContextCompat.getColor(context,R.color.text_gray_dark) : ContextCompat.getColor(context,R.color.text_color_course_integral_new));
        SpannableString  stringBuilder = new SpannableString(data.getRMB());
        // Only the first character is resized, to 12 dp because the flag is true: for "¥99", only
        // "¥" shrinks. getRMB must return at least one character, or the 0 to 1 range is out of
        // bounds.
        stringBuilder.setSpan(new AbsoluteSizeSpan(12, true), 0, 1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.getTextView(R.id.tv_sku_goods_price).setText(stringBuilder);
    }
}
