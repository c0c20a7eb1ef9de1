/*
 * Shows talent tiles in a load-more list. Holder creation and binding go straight to
 * createTalentViewHolder and bindTalent, which load a small scaled cover at a square decode size,
 * fill the nickname and description, report exposure and attach a debounced click. release runs
 * the base cleanup and then drops both listeners. TalentItemDecoration spaces the tiles so the
 * first one also gets a left gap.
 */
package com.jalvelix.android.page.home.adapter;

import android.graphics.Rect;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvelix.android.internal.base.adapter.BaseLoadMoreAdapter;
import com.jalvelix.android.model.biz.home.recommended.TalentInfo;
import com.jalvelix.android.utils.ClickUtils;
import com.jalvelix.android.utils.ImageLoaderUtils;
import com.jalvelix.android.utils.crash.OnContentExposureListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;

import javax.inject.Inject;

import me.jalvelix.android.R;

/**
 * 主页——“初天才”
 */
public class HomeTalentAdapter extends BaseLoadMoreAdapter {
  private ResizeOptions resizeOptions;
  private OnContentExposureListener<TalentInfo> talentListener;
  private OnTalentClickListener clickListener;

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Every holder is cast to TalentVH, so each position this adapter binds must be a talent tile.
    bindTalent((TalentVH) holder, position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createTalentViewHolder(parent, viewType);
  }

  @Inject
  HomeTalentAdapter() {
  }

  public TalentVH createTalentViewHolder(ViewGroup parent, int viewType) {
    if (resizeOptions == null) {
      // The square decode size comes from tile_home_talent_size and is computed only on the first
      // creation.
      int dimen = parent.getContext().getResources().getDimensionPixelSize(R.dimen.tile_home_talent_size);
      resizeOptions = new ResizeOptions(dimen, dimen);
    }
    // Inflated without a parent, so the tile's root layout params are dropped and the
    // RecyclerView's layout manager supplies defaults.
    return new TalentVH(View.inflate(parent.getContext(), R.layout.tile_main_home_talent, null));
  }

  public void bindTalent(TalentVH holder, int position) {
    // Reads the items list directly, so a position outside it throws.
    TalentInfo info = (TalentInfo) items.get(position);
    // An empty or null cover leaves the image view untouched. Otherwise the URI is set first, and
    // then a LITTLE-scaled load with the shared decode size is issued.
    if (!TextUtils.isEmpty(info.getCover())) {
      holder.imageV.setImageURI(Uri.parse(info.getCover()));
      if (!TextUtils.isEmpty(info.getCover())) {
        ImageLoaderUtils.FrescoLoadHelper helper = ImageLoaderUtils.FrescoHelperProvider.getFrescoHelper();
        helper.loadUrlWithOptions(holder.imageV
            , helper.getScaledUri(info.getCover(), ImageLoaderUtils.ImageLoadHelper.SizeMode.LITTLE)
            , resizeOptions);
      }
    }
    holder.name.setText(info.getName());
    holder.title.setText(info.getDesc());
    // The listener is chosen at bind time, so a listener set later applies only to tiles bound
    // afterwards.
    holder.itemView.setOnClickListener(clickListener != null
        ? view -> onTalentClick(info, view) : null);
    if (talentListener != null) {
      talentListener.onExposure(info);
    }
  }

  void onTalentClick(TalentInfo item, View view) {
    // The tap is dropped inside ClickUtils' default debounce window or when the listener has since
    // been released.
    if (ClickUtils.isFastClick() || clickListener == null) return;
    clickListener.onTalentSelected(item);
  }

  @Override
  public void release() {
    // The base cleanup runs first; the listeners are then nulled so no callback reaches the
    // adapter's owner afterwards.
    super.release();
    talentListener = null;
    clickListener = null;
  }

  public void setClickListener(OnTalentClickListener clickListener) {
    this.clickListener = clickListener;
  }

  public void setTalentListener(OnContentExposureListener<TalentInfo> listener) {
    this.talentListener = listener;
  }

  public interface OnTalentClickListener {
    void onTalentSelected(TalentInfo info);
  }

  final static class TalentVH extends RecyclerView.ViewHolder {
    @BindView(R.id.img_main_home_talent_tile_cover)
    SimpleDraweeView imageV;
    @BindView(R.id.text_main_home_talent_tile_desc)
    TextView title;
    @BindView(R.id.text_main_home_talent_tile_nick)
    TextView name;

    TalentVH(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }

  public static final class TalentItemDecoration extends RecyclerView.ItemDecoration {
    private final int verticalSpacing;
    private final int horizontalSpacing;

    public TalentItemDecoration(int vs, int hs) {
      this.verticalSpacing = vs;
      this.horizontalSpacing = hs;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      outRect.bottom = verticalSpacing;
      outRect.top = verticalSpacing;
      outRect.right = horizontalSpacing;
      // Only adapter position 0 gets a left inset, so each pair of tiles is separated by a single
      // horizontal gap. With hs = 8, the first tile gets 8 left and 8 right and every other tile
      // gets 0 left and 8 right. A view with no adapter position (-1) is treated like the other
      // tiles.
      outRect.left = parent.getChildAdapterPosition(view) == 0 ? horizontalSpacing : 0;
    }
  }


}
