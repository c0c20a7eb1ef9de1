/*
 * Shows utterance cards in a ViewPager, where each page takes 81% of the width so the next card
 * peeks in. updateUtterances copies the data and grows or trims a pool of inflated views to one
 * view per item. instantiateItem fills the view at the same index, reports exposure and attaches a
 * debounced click. Because getItemPosition returns POSITION_NONE, every notifyDataSetChanged
 * rebuilds all pages from the pool. clear drops both listeners, the items and the views.
 */
package com.jalvelix.android.page.home.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.jalvelix.android.model.biz.common.shared.Utterance;
import com.jalvelix.android.utils.ClickUtils;
import com.jalvelix.android.utils.ImageLoaderUtils;
import com.jalvelix.android.utils.ViewHelper;
import com.jalvelix.android.utils.crash.OnContentExposureListener;
import com.jalvelix.android.utils.text.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import me.jalvelix.android.R;

public class DiscoveryTeachingAdapter extends PagerAdapter {
  /**
   * Fraction of the pager width given to each page; 0.81 leaves 19% for the neighbouring card.
   */
  private static final float PAGE_WIDTH_RATIO = 0.81f;

  private List<Utterance> utterances = new ArrayList<>();
  private List<View> views;
  private OnUtteranceClickListener clickListener;
  private OnContentExposureListener<Utterance> itemListener;

  @Inject
  DiscoveryTeachingAdapter() {
  }

  @Override
  public int getCount() {
    return utterances.size();
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  @Override
  public float getPageWidth(int position) {
    return PAGE_WIDTH_RATIO;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    final Utterance item = utterances.get(position);
    // Indexing views by the item position relies on updateUtterances keeping views the same length
    // as utterances.
    final View view = views.get(position);

    // Starts empty, so a null item clears the cover rather than keeping a previous image.
    String imgUri = "";
    if (null != item) {
      if (itemListener != null) itemListener.onExposure(item);
      imgUri = item.getBannerImgUri();
      ViewHelper.findTextView(view, R.id.text_recommended_course_gallery_title)
              .setText(item.getTopic());
      ViewHelper.findTextView(view, R.id.text_recommended_course_gallery_type)
              .setText(formatDuration(item.getAudioLength()));
    }
    // An empty URI explicitly clears the drawee, because pooled views are reused across rebuilds.
    if (StringUtils.isEmpty(imgUri)) {
      ViewHelper.findSimpleDraweeView(view, R.id.img_recommended_course_gallery_drawee)
              .setImageURI("");
    } else {
      ImageLoaderUtils.FrescoLoadHelper helper = ImageLoaderUtils.FrescoHelperProvider.getFrescoHelper();
      helper.loadUrlWithOptions(ViewHelper.findSimpleDraweeView(view, R.id.img_recommended_course_gallery_drawee)
              , helper.getScaledUri(imgUri, ImageLoaderUtils.ImageLoadHelper.SizeMode.FILL)
              , null);
    }
    // A null item gets no click listener, which also removes one set on this pooled view earlier.
    view.setOnClickListener(item == null ? null : v -> onItemClick(item, v));
    // A pooled view can still be attached from an earlier page build. Detaching it first avoids
    // ViewGroup.addView throwing for a child that already has a parent.
    if (view.getParent() != null) {
      container.removeView(view);
    }
    container.addView(view);
    return view;
  }

  void onItemClick(Utterance t, View v) {
    if (!ClickUtils.isFastClick(1500L) && clickListener != null) {
      clickListener.onUtteranceSelected(t.getId(), t.getTopic(), t.getAction());
    }
  }

  @Override
  public int getItemPosition(Object object) {
    // Every page is reported as gone, so notifyDataSetChanged destroys and re-instantiates all of
    // them with fresh data.
    return POSITION_NONE;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  public int getWeekIndex() {
    // Calendar.DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7. The branch below maps it to a
    // Monday-based 0..6: Monday 2 gives 0, Saturday 7 gives 5 and Sunday 1 gives 6, using the
    // device's default time zone.
    int weekIndex = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
    if (weekIndex == 1) {
      weekIndex = 6;
    } else {
      weekIndex -= 2;
    }
    return weekIndex;
  }

  public void setListener(OnUtteranceClickListener listener) {
    this.clickListener = listener;
  }

  public void setItemListener(OnContentExposureListener<Utterance> listener) {
    this.itemListener = listener;
  }


  public void updateUtterances(Context context, List<Utterance> utterances) {
    // A null list is ignored, leaving both items and views unchanged.
    if (utterances != null) {
      this.utterances.clear();
      this.utterances.addAll(utterances);
      int utterancesCount = utterances.size();
      if (this.views == null) {
        // The first call inflates one view per item.
        this.views = new ArrayList<>(this.utterances.size());
        for (int i = 0; i < utterancesCount; i++) {
          View inflatedView = createItemView(context);
          views.add(inflatedView);
        }
      } else {
        int viewCount = views.size();
        if (viewCount > utterancesCount) {
          // trim surplus views from the tail
          for (int i = utterancesCount; i < viewCount; i++) {
            views.remove(utterancesCount);
          }
        } else {
          // Existing views are kept and only the missing ones are inflated.
          while (views.size() < utterancesCount) {
            views.add(createItemView(context));
          }
        }
      }
    }
  }

  public void clear() {
    itemListener = null;
    clickListener = null;
    if (utterances != null) utterances.clear();
    if (views != null) views.clear();
  }

  private String formatDuration(long duration) {
    // Converts milliseconds to whole seconds, then to minutes and seconds with typographic marks.
    // For example, 125400 ms becomes 125 s, shown as 2’5”, with the seconds not zero-padded.
    duration = duration / 1000;
    return (duration / 60) + "\u2019" + (duration % 60) + "\u201d";
  }

  private View createItemView(Context context) {
    // Inflated without a parent, so the layout root's XML layout params are not kept, and
    // container.addView later supplies default ones.
    return View.inflate(context, R.layout.item_discovery_teaching_gallery, null);
  }

  public interface OnUtteranceClickListener {
    void onUtteranceSelected(String id, String title, String action);
  }
}
