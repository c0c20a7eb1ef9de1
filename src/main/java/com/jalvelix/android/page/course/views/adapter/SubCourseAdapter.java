/*
 * Binds CourseInfo.Course items as numbered rows, each showing a title with an optional inline
 * icon, a two-digit day label, a play-status icon and a downloaded marker. courseType, fixed at
 * construction, picks the trial icon and the download path to check. The list is cut to three rows
 * unless setShowAll(true), and a row tap goes to the PlayListener with the position, the item's
 * playing flag and the item.
 */
package com.jalvelix.android.page.course.views.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;

import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter;
import com.jalvelix.android.internal.base.adapter.ViewFinder;
import com.jalvelix.android.model.biz.course.CourseInfo;
import com.jalvelix.android.page.download.service.AppDownloaderManager;

import java.io.File;

import me.jalvelix.android.R;

public class SubCourseAdapter extends ConvertRecyclerAdapter {

    public static final int TYPE_AUDIO = 1;

    public static final int TYPE_VIDEO = 2;

    private static final int DEFAULT_TYPE = 0;

    /**
     * Must be set before any row is tapped, because onItemClicked calls it without a null check.
     */
    private PlayListener playListener;

    /**
     * When not logged in and the file exists, false hides the downloaded marker and true shows it.
     */
    private boolean showDownloaded;

    private boolean showAll;

    private int courseType;

    @Override
    public void onBindViewHolder(ViewFinder holder, Object item, int position) {
        bindCourse(holder, (CourseInfo.Course) item, position);
    }

    public void setPlayListener(PlayListener playListener) {
        this.playListener = playListener;
    }

    public void setShowDownloaded(boolean showDownloaded) {
        this.showDownloaded = showDownloaded;
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    public SubCourseAdapter(Context context, int courseType) {
        super(context);
        this.courseType = courseType;
    }

    public int getCourseType() {
        return courseType;
    }

    // collapsed list shows at most three items
    @Override
    public int getItemCount() {
        // With five items and showAll false the count is 3; with two items it stays 2.
        return showAll ? super.getItemCount() : Math.min(3, super.getItemCount());
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        // Both branches return the same layout, so every row looks alike whatever the type.
        switch (viewType) {
        case DEFAULT_TYPE:
            return R.layout.item_course_subcourse;
        default:
            return R.layout.item_course_subcourse;
        }
    }

    public void bindCourse(final ViewFinder holder, final CourseInfo.Course item, final int position) {
        // A null item leaves the row unchanged and without a new click listener.
        if (item != null) {
            // The h5 check comes first, so an h5 item that is also a trial shows the interaction
            // icon; name must be non-null here because its length is read.
            if (TextUtils.equals(item.type, "h5")) {
                // ":ic" is a three-character placeholder the ImageSpan covers; for name "Intro"
                // the text is "Intro:ic" and the span runs from 5 to 8, so the icon replaces the
                // placeholder.
                SpannableString ss = new SpannableString(item.name + ":ic");
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.icon_interaction);
                // Bounds start at (10, 2), so the icon is drawn in a box 10 px narrower and 2 px
                // shorter than its intrinsic size.
                drawable.setBounds(10, 2, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                ss.setSpan(imageSpan, item.name.length(), ss.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.getTextView(R.id.tv_item_course_sub_title).setText(ss);
            } else if (item.isTrail()) {
                SpannableString ss = new SpannableString(item.name + ":ic");
                Drawable drawable = ContextCompat.getDrawable(context,
                        (courseType == TYPE_VIDEO) ? R.drawable.ic_course_video_trail
                                : R.drawable.ic_course_audio_trail);
                drawable.setBounds(10, 2, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                ss.setSpan(imageSpan, item.name.length(), ss.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.getTextView(R.id.tv_item_course_sub_title).setText(ss);
            } else {
                // A null or empty name shows as an empty title.
                holder.getTextView(R.id.tv_item_course_sub_title)
                        .setText(TextUtils.isEmpty(item.name) ? "" : item.name);
            }

            holder.getViewById(R.id.view_line).setVisibility((position == 0) ? View.GONE : View.VISIBLE);
            // Position 0 gives "01", position 8 gives "09", position 9 gives "10"; from position
            // 99 on the label has three digits.
            holder.getTextView(R.id.tv_course_sub_day)
                    .setText(((position >= 9) ? "" : "0") + String.valueOf(position + 1));

            holder.getRelativeLayout(R.id.rl_root_layout).setSelected(item.isVideoPlay());

            // Status 1 shows the studying icon, 2 the finished icon, and any other value the
            // can-play icon.
            switch (item.getPlayStatus()) {
            case 1:
                holder.getImageView(R.id.iv_course_sub_play).setImageResource(R.drawable.ic_course_studying);
                break;
            case 2:
                holder.getImageView(R.id.iv_course_sub_play).setImageResource(R.drawable.ic_course_play_finish);
                break;
            default:
                holder.getImageView(R.id.iv_course_sub_play).setImageResource(R.drawable.ic_course_can_play);
                break;
            }
            // If building the path or checking the file throws, the exception is printed and the
            // marker keeps whatever visibility the row last had.
            try {
                String path = AppDownloaderManager.videoPath(item.name, courseType);
                File file = new File(path);
                //查看是否下载,若是游客模式，需要用户下载后才能看见当前标识
                if (file.exists() && (AppStats.getInstance().isLoggedIn() || showDownloaded)) {
                    holder.getTextView(R.id.tv_downloaded).setVisibility(View.VISIBLE);
                } else {
                    holder.getTextView(R.id.tv_downloaded).setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The position captured here is the one reported on click, even if items move without
            // a rebind.
            holder.getRootView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClicked(position, item, v);
                }
            });
        }
    }

    private void onItemClicked(int position, CourseInfo.Course item, View v) {
        playListener.onPlay(position, item.isVideoPlay(), item);
    }

    public interface PlayListener {
        void onPlay(int position, boolean isPlaying, CourseInfo.Course subCourseBean);
    }
}
