/*
 * Binds each ActiveData item into an item_discovery_periodical row with a status overlay, a status
 * icon, the title, the participant counts and a countdown. bindActivity first hides both overlays,
 * then chooses a state from isEnded and isValid and shows the overlay and icon that match it. The
 * countdown runs to the launch time in state 0 and to the deadline otherwise. The countdown text
 * comes from formatRemainingTime, which splits a millisecond difference into days, hours and
 * minutes. onBindViewHolder only delegates to bindActivity.
 */
package com.jalvelix.android.page.home.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.jalvelix.android.di.ContextQualifier;
import com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter;
import com.jalvelix.android.internal.base.adapter.ViewFinder;
import com.jalvelix.android.model.trans.resp.data.home.ActiveData;

import javax.inject.Inject;

import me.jalvelix.android.R;

/**
 * 活动列表 Adapter
 *
 */
public class ActivePeriodicalAdapter extends ConvertRecyclerAdapter<ActiveData> {

    @Inject
    public ActivePeriodicalAdapter(@ContextQualifier("Fragment") Context context) {
        super(context);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_discovery_periodical;
    }

    @Override
    public void onBindViewHolder(ViewFinder viewFinder, ActiveData item, int position) {
        bindActivity(viewFinder, item, position);
    }

    public void bindActivity(ViewFinder holder, ActiveData item, int position) {
        // The current time is read once per bind, so both countdown branches measure from the same
        // instant.
        long nowTime = System.currentTimeMillis();
        long deadline = item.getDeadlineTimestamp();
        long launchTime = item.getLaunchTimestamp();
        // Both overlays are hidden before the state is chosen, so a recycled row never keeps the
        // overlay shown for a previous item.
        holder.getFrameLayout(R.id.fl_begin_layout).setVisibility(View.GONE);
        holder.getRelativeLayout(R.id.rl_end_layout).setVisibility(View.GONE);
        int activityState;
        // States are: 2 when ended; 1 when valid and not ended; 0 when not valid and not ended.
        // Only state 2 shows rl_end_layout; states 1 and 0 show fl_begin_layout.
        if (item.isEnded()) {
            activityState = 2;
            holder.getRelativeLayout(R.id.rl_end_layout).setVisibility(View.VISIBLE);
            holder.getImageView(R.id.iv_activity_stat)
                    .setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_activity_end));
        } else if (item.isValid() && !item.isEnded()) {
            activityState = 1;
            holder.getFrameLayout(R.id.fl_begin_layout).setVisibility(View.VISIBLE);
            holder.getImageView(R.id.iv_activity_stat)
                    .setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_activity_on));
        } else if (!item.isValid() && !item.isEnded()) {
            activityState = 0;
            holder.getFrameLayout(R.id.fl_begin_layout).setVisibility(View.VISIBLE);
            holder.getImageView(R.id.iv_activity_stat)
                    .setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_not_begin));
        } else {
            activityState = 0;
        }
        holder.getTextView(R.id.tv_cover_text).setText(item.getTitle());
        holder.getTextView(R.id.tv_people_count).setText(String.valueOf(item.getParticipantsNumber()));
        holder.getTextView(R.id.tv_cover_people_count).setText(String.valueOf(item.getParticipantsNumber()));
        // State 0 counts down to getLaunchTimestamp. States 1 and 2 count down to
        // getDeadlineTimestamp.
        holder.getTextView(R.id.tv_end_time).setText(
                activityState == 0 ? "距离开始还有" + formatRemainingTime(launchTime, nowTime) : "距离结束还有" + formatRemainingTime(deadline, nowTime));
        loadFillImage(holder.getSimpleDraweeView(R.id.image_periodical_cover), item.getImage(), null);
    }

    /**
     * Splits targetTime minus nowTime into whole days, whole hours and minutes, and rounds any
     * leftover seconds up to one more minute. Example: 90,061,500 ms gives 1 day, remainder
     * 3,661,500; then 1 hour, remainder 61,500; then 1 minute, remainder 1,500. The remainder
     * rounds the minutes up to 2, so the result is "1天1小时2分钟".
     */
    private String formatRemainingTime(long targetTime, long nowTime) {
        long remainingTime = targetTime - nowTime;
        // 24 * 60 * 60 * 1000 is 86,400,000 ms per day, which still fits in an int before it is
        // widened to long.
        long remainingDays = remainingTime / (24 * 60 * 60 * 1000);
        long remainingOtherTime = remainingTime % (24 * 60 * 60 * 1000);
        long remainingHours = remainingOtherTime / (60 * 60 * 1000);
        long remainingBelowHour = remainingOtherTime % (60 * 60 * 1000);
        long remainingMinutes = remainingBelowHour / (60 * 1000);
        long remainingBelowMinute = remainingBelowHour % (60 * 1000);
        remainingMinutes += remainingBelowMinute > 0 ? 1 : 0;
        return remainingDays + "天" + remainingHours + "小时" + remainingMinutes + "分钟";
    }

}
