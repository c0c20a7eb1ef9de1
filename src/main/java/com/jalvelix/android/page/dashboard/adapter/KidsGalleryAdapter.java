/*
 * Binds KidInfo profiles into dashboard tiles that show a name, an age text and an avatar, and
 * switches between a normal mode and a delete mode. A long press on any tile switches the whole
 * list to delete mode and rebinds every tile so the delete buttons appear. Taps then reach the
 * action listener as a delete or a select, depending on the mode at the moment of the tap.
 * formatAge builds the age text by comparing the birth time with the date captured when the
 * adapter was built.
 */
package com.jalvelix.android.page.dashboard.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvelix.android.internal.base.adapter.HeaderFooterAdapter;
import com.jalvelix.android.model.biz.user.KidInfo;
import com.jalvelix.android.utils.DateUtils;
import com.jalvelix.android.utils.DisplayUtils;
import com.jalvelix.android.utils.ImageLoaderUtils.FrescoHelperProvider;
import com.jalvelix.android.utils.ImageLoaderUtils.FrescoLoadHelper;
import com.jalvelix.android.utils.ImageLoaderUtils.ImageLoadHelper;
import com.jalvelix.android.utils.ResUtils;
import com.jalvelix.android.utils.ViewHelper;
import com.jalvelix.android.widget.list.MarginItemDecoration;
import com.jalvelix.android.widget.list.RecyclerViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Calendar;

import javax.inject.Inject;

import me.jalvelix.android.R;

/**
 * KidsGalleryAdapter.java
 * Dashboard
 * 宝贝管理 Adapter
 */

public class KidsGalleryAdapter extends HeaderFooterAdapter {

    /**
     * 30 days in milliseconds (2,592,000,000). The int product before the last factor is only
     * 2,592,000, and the long suffix on that factor makes the final multiply run in long.
     */
    private static final long MONTH_MILLIS = 30 * 24 * 60 * 60 * 1000l;

    private static final long DAY_MILLIS = 24 * 60 * 60 * 1000l;

    private static final long TEN_MINUTES = 10 * 60;

    /**
     * Built on the first bind that has an avatar URL and reused for every tile after that, since
     * all avatars share one dimension.
     */
    private ResizeOptions avatarResizeOptions;

    static class ViewHolder extends RecyclerViewHolder {

        @BindView(R.id.img_kids_avatar_drawee)
        SimpleDraweeView avatar;

        @BindView(R.id.text_kids_name)
        TextView name;

        @BindView(R.id.text_kids_age)
        TextView age;

        @BindView(R.id.btn_kids_del)
        ImageView delButton;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected int getCommonItemBgColor() {
            return Color.TRANSPARENT;
        }
    }

    private static final class EdgeOffsetDecoration extends MarginItemDecoration {

        public EdgeOffsetDecoration(Context context) {
            // 12dp horizontal offset and no vertical offset; only the horizontal value is used
            // below.
            super((int) DisplayUtils.dpToPx(context, 12), 0);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            // The base class offsets are replaced because super is not called. The first item gets
            // extra left space, the last item gets extra right space, and middle items get none.
            // With a single item only the left side is added, because the first branch wins.
            int position = parent.getChildAdapterPosition(view);

            if (position == 0) {
                // Keep padding same with page if at very edge
                outRect.left += mHorizontalOffset;
            } else if (position == state.getItemCount() - 1) {
                // Keep padding same with page if at very edge
                outRect.right += mHorizontalOffset;
            }
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface SourceOnlyMarker {
    }

    public static final int MODE_NORMAL = 0;

    public static final int MODE_DELETE = -1;

    /**
     * Holds MODE_NORMAL or MODE_DELETE. It decides whether the delete button shows at bind time
     * and which callback a tap reaches.
     */
    private int mode = MODE_NORMAL;

    public interface OnKidActionListener {

        void onDeleteClick(@android.support.annotation.NonNull KidInfo info);

        void onSelectClick(@android.support.annotation.NonNull KidInfo info);

    }

    public interface OnItemLongClickListener {

        void onItemLongClick(int position);
    }

    private int currentYear;
    private int currentMonth;
    private int currentDay;

    @Inject
    KidsGalleryAdapter() {
        // The date is captured only once, here. formatAge compares birth dates against these
        // fields, while its millisecond difference uses a fresh clock reading on each call.
        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH);
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
    }

    private OnKidActionListener actionListener;

    private OnItemLongClickListener longClickListener;

    @Override
    protected RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType,
                                                              @android.support.annotation.Nullable View itemView) {
        return createViewHolder(parent, viewType, itemView);
    }

    @Override
    protected void bindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);

    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.tile_dashboard_kids_item;
    }

    protected ViewHolder createViewHolder(ViewGroup parent, int viewType,
                                          @android.support.annotation.Nullable View itemView) {
        return new ViewHolder(itemView);
    }

    protected void bindViewHolder(ViewHolder holder, final int position) {
        // A null item leaves the holder exactly as it was last bound; nothing is reset.
        final KidInfo data = (KidInfo) getItem(position);
        if (null != data) {
            String strName = data.getName();
            // Any gender value other than 1 is treated as a girl, both for the fallback name and
            // for the placeholder.
            final boolean isBoy = data.getGender() == 1; // 1 for male
            final String name = TextUtils.isEmpty(strName) ?
                    holder.getContext().getString(isBoy ? R.string.text_kids_name_empty_boy :
                            R.string.text_kids_name_empty_girl) : strName;

            holder.name.setText(name);
            holder.age.setText(formatAge(holder.getContext(), data.getBirthday()));

            String url = data.getAvatar();
            holder.avatar.getHierarchy().setPlaceholderImage(isBoy ? R.drawable.ic_avatar_kids_ph_boy :
                    R.drawable.ic_avatar_kids_ph_girl);

            if (!TextUtils.isEmpty(url)) {
                if (null == avatarResizeOptions) {
                    int resId = R.dimen.dashboard_kids_avatar_size;
                    int size = ResUtils.getDimenPixelSize(holder.getContext(), resId);
                    avatarResizeOptions = new ResizeOptions(size, size);
                }
                FrescoLoadHelper loadHelper = FrescoHelperProvider.getFrescoHelper();
                loadHelper.loadUriWithOptions(holder.avatar,
                        loadHelper.getScaledUri(url, ImageLoadHelper.SizeMode.LITTLE), avatarResizeOptions);
            } else {
                holder.avatar.setImageURI("");
            }

            // Set visibility for kids delete button in delete mode
            ViewHelper.setVisibilityState(holder.delButton, (mode == MODE_DELETE), true);

            // The lambda captures the position at bind time, and that is the position the
            // long-click listener later receives.
            holder.itemView.setOnLongClickListener(v -> handleLongClick(position, v));

            // The click handler is installed only if a listener exists at bind time. A listener
            // set later takes effect only after the tiles are rebound.
            if (null != actionListener) {
                holder.itemView.setOnClickListener(v -> handleClick(data, v));
            } else {
                holder.itemView.setOnClickListener(null);
            }

        }
    }

    boolean handleLongClick(int position, View view) {
        // Enters delete mode and rebinds every tile before notifying the listener. This happens
        // even when no listener is set.
        toDataPosition(MODE_DELETE);

        boolean consumed;
        // Returns false when no listener is set, leaving the long press unconsumed even though the
        // mode has already changed.
        if (consumed = (longClickListener != null)) {
            longClickListener.onItemLongClick(position);
        }

        return consumed;
    }

    void handleClick(KidInfo info, View view) {
        if (null != actionListener) {
            if (this.mode == MODE_DELETE) {
                actionListener.onDeleteClick(info);
            } else {
                actionListener.onSelectClick(info);
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addItemDecoration(new EdgeOffsetDecoration(recyclerView.getContext()));
    }

    @Override
    public void reset() {
        super.reset();
        // Listeners are cleared after the base reset. Tiles that are still bound keep their click
        // lambdas, but handleClick rechecks actionListener, so taps then do nothing.
        actionListener = null;
        longClickListener = null;
    }

    public void toDataPosition(int position) {
        // The argument is stored as the mode, not as a position; the only call shown passes
        // MODE_DELETE. notifyDataSetChanged rebinds every tile so the delete buttons and click
        // routing follow the new mode.
        this.mode = position;
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnKidActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    /**
     * Formats the age of a kid born at the given time.
     *
     * @param birth birth time in millis
     * @return the formatted age text
     */
    private String formatAge(Context context, long birth) {
        long now = Calendar.getInstance().getTimeInMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(birth);
        int bYear = calendar.get(Calendar.YEAR);
        int bMonth = calendar.get(Calendar.MONTH);
        int bDay = calendar.get(Calendar.DAY_OF_MONTH);

        boolean bothYear = bYear == currentYear;

        String strBirth;
        long diff = now - birth;
        // Within 30 days the age is a day count rounded up. A diff of 36 hours gives 1 + 1 = 2
        // days, while an exact multiple of a day adds nothing. A diff of exactly 30 days shows 1
        // month instead. A birth time in the future also lands here, since its diff is negative.
        if (diff <= MONTH_MILLIS) {
            int days = (int) (diff / DAY_MILLIS);
            days += ((diff % DAY_MILLIS == 0) ? 0 : 1);
            if (diff == MONTH_MILLIS) {
                strBirth = context.getString(R.string.text_holder_kids_age_months, 1);
            } else {
                strBirth = context.getString(R.string.text_holder_kids_age_days, days);
            }
        } else {
            // Across years only the year and month fields are compared; the day of the month is
            // ignored.
            if (!bothYear) {
                int age = currentYear - bYear;
                int months = currentMonth - bMonth;
                // Born March 2019 and now July 2021 gives age 2 and months 4, shown as years and
                // months.
                if (months > 0) {
                    strBirth = context.getString(R.string.text_holder_kids_age_years_month, age, months);
                } else {
                    // A zero month difference, or ten or more years, shows whole years only. A
                    // negative month difference then drops one year, so born August 2010 and now
                    // March 2021 gives 11 - 1 = 10 years.
                    if (age >= 10 || months == 0) {
                        strBirth = context.getString(R.string.text_holder_kids_age_years, months < 0 ? age - 1 : age);
                    } else {
                        // Under ten years with a negative month difference, one year is borrowed
                        // as 12 months. Born November 2020 and now February 2021 gives age 0 and
                        // months -9 + 12 = 3, shown as months only.
                        age -= 1;
                        months += 12;
                        if (age <= 0) {
                            strBirth = context.getString(R.string.text_holder_kids_age_months, months);
                        } else {
                            strBirth = context.getString(R.string.text_holder_kids_age_years_month, age, months);
                        }
                    }
                }
            } else {
                // In the same year the age is the month and day-of-month differences, borrowing a
                // month when the day difference is negative. A zero day difference shows months only.
                int months = currentMonth - bMonth;
                int days = currentDay - bDay;
                if (days < 0) {
                    months -= 1;
                    days += DateUtils.daysInMonthBefore(currentYear, currentMonth);
                }
                if (days == 0) {
                    strBirth = context.getString(R.string.text_holder_kids_age_months, months);
                } else {
                    strBirth = context.getString(R.string.text_holder_kids_age_months_day, months, days);
                }
            }
        }

        return strBirth;
    }
}
