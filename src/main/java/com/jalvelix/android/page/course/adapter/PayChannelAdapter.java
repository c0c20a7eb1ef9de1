/*
 * Lists payment channels, each row showing an icon, a title and a selector whose state comes from
 * the PayChannel's isSelected flag. A tap on a row marks that channel selected, redraws the whole
 * list and then reports the position to the PayChannelSelectListener. setListener returns the
 * adapter so the call can be chained.
 */
package com.jalvelix.android.page.course.adapter;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.view.View;

import com.jalvelix.android.di.ContextQualifier;
import com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter;
import com.jalvelix.android.internal.base.adapter.ViewFinder;
import com.jalvelix.android.model.biz.course.PayChannel;

import javax.inject.Inject;

import me.jalvelix.android.R;

public class PayChannelAdapter extends ConvertRecyclerAdapter {

    private PayChannelSelectListener listener;

    @Inject
    PayChannelAdapter(@ContextQualifier("Activity") Context context) {
        super(context);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_order_pay_way;
    }

    @Override
    public void onBindViewHolder(ViewFinder finder, Object item, int position) {
        bindChannel(finder, (PayChannel)item, position);
    }

    public PayChannelAdapter setListener(PayChannelSelectListener listener) {
        this.listener = listener;
        return this;
    }

    public void bindChannel(ViewFinder finder, final PayChannel item, final int position) {
        finder.getImageView(R.id.iv_order_pay_way_icon).setImageResource(iconForChannel(item.getChannel()));
        finder.getTextView(R.id.tv_order_pay_way_title).setText(item.getPayTitle());
        finder.getImageView(R.id.iv_pay_way_selector).setSelected(item.isSelected());
        finder.getRootView().setOnClickListener(v -> onChannelClicked(item, position, v));
    }

    private void onChannelClicked(PayChannel item, int position, View view) {
        if (listener != null) {
            // Without a listener a tap changes nothing. With one, only the tapped item's flag is
            // set and other items' flags are left as they are, before notifyDataSetChanged redraws
            // every row.
            item.setSelected(true);
            notifyDataSetChanged();
            listener.onChannelSelected(position);
        }
    }

    @DrawableRes
    private int iconForChannel(String channel) {
        int res = 0;
        switch (channel){
            case "alipay":
                res = R.drawable.ic_payment_alipay;
                break;
            case "wx":
                res = R.drawable.ic_payment_wechat;
                break;
            case "points":
                res = R.drawable.ic_order_pay_way_points;
                break;
            default:break;
        }
        return res;
    }

    /**
     * 支付渠道被选中时的回调监听器
     */
    public interface PayChannelSelectListener {
        /**
         * 选中某个渠道
         * @param position 渠道在列表中的位置
         */
        void onChannelSelected(int position);
    }
}
