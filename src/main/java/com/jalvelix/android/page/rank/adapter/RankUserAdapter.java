/*
 * Binds RankUser items into rank rows: it hides the divider above the first row, shows medals for
 * the top three positions and a number for the rest, loads the avatar, and formats a progress text
 * chosen by rankType.
 */
package com.jalvelix.android.page.rank.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter;
import com.jalvelix.android.internal.base.adapter.ViewFinder;
import com.jalvelix.android.model.trans.resp.data.rank.RankUser;

import me.jalvelix.android.R;

public class RankUserAdapter extends ConvertRecyclerAdapter {
    /**
     * 0 gives minutes, 1 gives consecutive days, 2 gives mileage; any other value leaves the
     * progress text empty.
     */
    private int rankType;

    public RankUserAdapter(Context context, int rankType) {
        super(context);
        this.rankType = rankType;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_rank_study;
    }

    @Override
    public void onBindViewHolder(ViewFinder viewFinder, Object item, int position) {
        // Every item must be a RankUser, or this cast throws.
        bindRankItem(viewFinder, (RankUser) item, position);
    }

    public void bindRankItem(ViewFinder finder, RankUser user, int position) {
        finder.getViewById(R.id.view_line).setVisibility(position == 0 ? View.GONE: View.VISIBLE);

        // Positions 0, 1 and 2 get the gold, silver and bronze medal backgrounds, and later
        // positions get no background.
        finder.getTextView(R.id.tv_rank_list_position).setBackground(
                position > 2 ? null : ContextCompat.getDrawable(context,
                position == 0 ? R.drawable.icon_gold_medal :
                        (position == 1 ? R.drawable.icon_silver_medal : R.drawable.icon_bronze_medal))
        );

        // The top three rows show no number, only the medal. From position 3 on, the 1-based rank
        // appears, so position 3 shows "4".
        finder.getTextView(R.id.tv_rank_list_position).setText(position > 2 ? String.valueOf(position + 1) : "");
        finder.getTextView(R.id.tv_rank_list_name).setText(user.getName());

        // The avatar is set to the placeholder image before loadLittleImage requests the user's
        // avatar.
        finder.getSimpleDraweeView(R.id.img_rank_list_avatar).setActualImageResource(R.drawable.img_avatar_unset);
        loadLittleImage(finder.getSimpleDraweeView(R.id.img_rank_list_avatar), user.getAvatar(), null);

        String progressText = "";
        switch (rankType) {
            case 0 :
                // Minutes are rounded to the nearest whole number, so 12.6 shows as 13.
                progressText = Math.round(user.getTotalMinutes()) + "分钟";
                break;
            case 1 :
                progressText = "连续" + user.getComboDays() + "天";
                break;
            case 2 :
                progressText = user.getTotalMileage() + "公里";
                break;
            default:
                break;
        }
        finder.getTextView(R.id.tv_rank_list_progress).setText(progressText);
    }

}
