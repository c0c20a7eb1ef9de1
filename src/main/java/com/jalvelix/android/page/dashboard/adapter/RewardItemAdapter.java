/*
 * Binds reward cells that show a name, a point cost and an intro image, and pads the cell count up
 * to a multiple of three. Cells holding a reward are enabled and publish that reward to the base
 * adapter's subject when clicked. Cells with no item are blanked and disabled.
 */
package com.jalvelix.android.page.dashboard.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvelix.android.internal.base.adapter.HeaderFooterAdapter;
import com.jalvelix.android.model.trans.resp.data.task.Reward;
import com.jalvelix.android.utils.NullSafeKt;
import com.jalvelix.android.utils.ResUtils;
import com.jalvelix.android.utils.ViewHelper;
import com.jalvelix.android.utils.ImageLoaderUtils.FrescoHelperProvider;
import com.jalvelix.android.utils.ImageLoaderUtils.FrescoLoadHelper;
import com.jalvelix.android.utils.ImageLoaderUtils.ImageLoadHelper;
import com.jalvelix.android.widget.ViewExtKt;
import com.jalvelix.android.widget.list.RecyclerViewHolderClear;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.NumberFormat;
import java.util.Locale;

import javax.inject.Inject;

import me.jalvelix.android.R;

public final class RewardItemAdapter extends HeaderFooterAdapter {

  @Inject
  public RewardItemAdapter() {
    super();
  }

  @Override
  public RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType,
      View itemView) {
    return createViewHolder(parent, viewType, itemView);
  }

  @Override
  public void bindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindViewHolder((RecyclerViewHolderClear) holder, position);
  }

  // Pads the item count up to a multiple of 3 with empty cells
  @Override
  public int getItemCount() {
    // 7 rewards leave a remainder of 1, so 2 blank cells are added to super.getItemCount(); 6
    // rewards add none.
    int remainder = getDataSize() % 3;
    return ((remainder == 0) ? 0 : 3 - remainder) + super.getItemCount();
  }

  @Override
  protected int getItemLayoutId(int viewType) {
    return R.layout.layout_item_user_point_rewards;
  }

  protected RecyclerViewHolderClear createViewHolder(ViewGroup parent, int viewType,
      View itemView) {
    return new RecyclerViewHolderClear(itemView);
  }

  protected void bindViewHolder(final RecyclerViewHolderClear holder, final int position) {
    final Reward vo = (Reward) getItem(position);
    if (vo != null) {
      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
          // The subject is fetched at click time, so a click while no subject is set does nothing.
          io.reactivex.subjects.Subject<Reward> subject = getSubject();
          if (subject != null) {
            subject.onNext(vo);
          }
        }
      });

      ((TextView) holder.itemView.findViewById(R.id.text_name)).setText(vo.getName());
      ((TextView) holder.itemView.findViewById(R.id.text_worth))
          .setText(NumberFormat.getNumberInstance(Locale.US).format(vo.getPoints()));

      // Points use US number grouping, so 12500 shows as 12,500. Both texts are shown again
      // because the null branch hides them on recycled rows.
      ViewExtKt.show((TextView) holder.itemView.findViewById(R.id.text_name));
      ViewExtKt.show((TextView) holder.itemView.findViewById(R.id.text_worth));

      FrescoLoadHelper loadHelper = FrescoHelperProvider.getFrescoHelper();

      ((SimpleDraweeView) holder.itemView.findViewById(R.id.img_intro))
          .getHierarchy().setPlaceholderImage(R.drawable.img_placeholder_square_small);
      // A null intro picture becomes an empty string before scaling. The LITTLE webp variant loads
      // with no resize options, over the placeholder set just before.
      loadHelper.loadUriWithOptions((SimpleDraweeView) holder.itemView.findViewById(R.id.img_intro),
          loadHelper.getScaledUri(NullSafeKt.nullToEmpty(vo.getIntroPic()), ImageLoadHelper.SizeMode.LITTLE,
              "webp"), null);
    } else {
      // Undoes everything a reward bind sets, so a recycled holder keeps no stale click handler,
      // texts, placeholder or image.
      holder.itemView.setOnClickListener(null);
      ViewExtKt.hide((TextView) holder.itemView.findViewById(R.id.text_name));
      ViewExtKt.hide((TextView) holder.itemView.findViewById(R.id.text_worth));
      ((SimpleDraweeView) holder.itemView.findViewById(R.id.img_intro)).
          getHierarchy().setPlaceholderImage(null);
      ((SimpleDraweeView) holder.itemView.findViewById(R.id.img_intro)).setImageURI("");
    }

    // Cells without a reward are disabled, and the elevation is applied again on every bind
    // whatever the content.
    holder.itemView.setEnabled(vo != null);
    ViewHelper.setElevationAll(ResUtils.getDimenPixelSize(
        holder.getContext(), R.dimen.elevation_block_little), holder.itemView);
  }
}
