/*
 * Binds SubCourse items into rows of a recycler list and reports row taps to a SubCourseListener
 * given at construction. onBindViewHolder casts each data object to SubCourse and passes it to
 * bindCourse. bindCourse fills a two-digit day number, the title (with a trailing icon for trial
 * items), a divider on every row but the first, and a status icon. A tap on a row's root layout
 * goes through onItemClick, which forwards position, status, id and trial flag only when a
 * listener is set.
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

import com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter;
import com.jalvelix.android.internal.base.adapter.ViewFinder;
import com.jalvelix.android.model.trans.resp.data.course.SubCourse;

import me.jalvelix.android.R;

/**
 * 加锁
 */

public class LockableSubCourseAdapter extends ConvertRecyclerAdapter {
    /**
     * Receives row taps; may be null, in which case onItemClick ignores taps.
     */
    private SubCourseListener listener;

    @Override
    public void onBindViewHolder(ViewFinder holder, Object data, int position) {
        // The cast assumes every item held by the adapter is a SubCourse; any other type throws
        // ClassCastException here.
        bindCourse(holder, (SubCourse) data, position);
    }

    public interface SubCourseListener {
        /**
         * Called with the tapped row's position plus the item's status code, id and trial flag,
         * read at tap time.
         */
        void onSubCourseClick(int position, int status, String id, boolean isTrail);
    }

    public LockableSubCourseAdapter(Context context, SubCourseListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_course_subcourse;
    }

    /**
     * bind course
     */
    public void bindCourse(ViewFinder finder, SubCourse subCourse, int position) {
        // A null item returns before any view of the row is touched.
        if (subCourse == null) {
            return;
        }
        // The day label is the 1-based position, zero-padded below 10: position 0 gives "01",
        // position 8 gives "09", position 9 gives "10".
        String sub = position >= 9
                ? String.valueOf(position + 1)
                : "0" + String.valueOf(position + 1);
        finder.getTextView(R.id.tv_course_sub_day).setText(sub);
        if (subCourse.isTrail()) {
            // For trial items the three placeholder characters ":ic" appended after the name are
            // later covered by an ImageSpan, so the trial icon is drawn in their place right after
            // the name.
            SpannableString name = new SpannableString(subCourse.getName() + ":ic");
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_course_video_trail);
            // Bounds start 10 px right and 2 px down and end at the intrinsic size, so the icon
            // sits offset from the name text.
            drawable.setBounds(10, 2, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
            // The span runs from the end of the name to the end of the string, that is exactly
            // over ":ic".
            name.setSpan(span, subCourse.getName().length(), name.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            finder.getTextView(R.id.tv_item_course_sub_title)
                    .setText(name);
        } else {
            // TextUtils.isEmpty is true for null too, so a null or empty name shows as an empty
            // title.
            finder.getTextView(R.id.tv_item_course_sub_title)
                    .setText(TextUtils.isEmpty(subCourse.getName()) ? "" : subCourse.getName());
        }
        // Only the first row hides the divider, so each line separates a row from the one above
        // it.
        finder.getViewById(R.id.view_line).setVisibility(position != 0 ? View.VISIBLE : View.GONE);
        // Status 1, 2 and 3 each pick their own icon; every other code, including 0, falls to the
        // lock icon.
        switch (subCourse.getStatus()) {
            case 1:
                finder.getImageView(R.id.iv_course_sub_play).setImageResource(R.drawable.ic_course_can_play);
                break;
            case 2:
                finder.getImageView(R.id.iv_course_sub_play).setImageResource(R.drawable.ic_course_play_finish);
                break;
            case 3:
                finder.getImageView(R.id.iv_course_sub_play).setImageResource(R.drawable.ic_course_studying);
                break;
            default:
                finder.getImageView(R.id.iv_course_sub_play).setImageResource(R.drawable.ic_course_lock);
                break;
        }
        // The click listener is replaced on every bind, so a recycled row reports the position and
        // item of its latest binding.
        finder.getRelativeLayout(R.id.rl_root_layout).setOnClickListener((v) -> {
            onItemClick(position, subCourse, v);
        });
    }

    private void onItemClick(int position, SubCourse subCourse, View view) {
        if (listener != null) {
            listener.onSubCourseClick(position, subCourse.getStatus(), subCourse.getId(), subCourse.isTrail());
        }
    }

}
