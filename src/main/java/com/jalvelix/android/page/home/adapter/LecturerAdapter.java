/*
 * Binds Lecturer items into discovery rows showing avatar, name and title, and reports to an
 * optional listener. A view event is sent on each bind and a click event when a row is tapped.
 * Both events carry the lecturer's track name as the source.
 */
package com.jalvelix.android.page.home.adapter;

import android.content.Context;
import android.view.View;

import com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter;
import com.jalvelix.android.internal.base.adapter.ViewFinder;
import com.jalvelix.android.model.biz.course.Lecturer;
import com.jalvelix.android.utils.image.ImageLoadHelper;

import me.jalvelix.android.R;

public class LecturerAdapter extends ConvertRecyclerAdapter {

    private OnLecturerActionListener listener;

    public LecturerAdapter(Context context) {
        super(context);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_discovery_talent;
    }

    @Override
    public void onBindViewHolder(ViewFinder finder, Object itemData, int position) {
        Lecturer lecturer = (Lecturer) itemData;
        bindLecturer(finder, lecturer, position);
    }

    /**
     * The view event fires on every bind, including re-binds of recycled rows, so the same
     * lecturer can be reported more than once.
     */
    public void bindLecturer(ViewFinder finder, final Lecturer lecturer, int position) {
        loadImage(finder.getSimpleDraweeView(R.id.img_discovery_avatar),
                lecturer.getAvatarUri(), ImageLoadHelper.SizeMode.LITTLE, null, "webp");
        finder.getTextView(R.id.tv_discovery_title).setText(lecturer.getName());
        finder.getTextView(R.id.tv_discovery_desc).setText(lecturer.getTitle());

        finder.getRootView().setOnClickListener(view -> onItemClick(lecturer, view));
        if (listener != null) listener.onLecturerViewed(lecturer.getTrackName(), lecturer.getName());
    }

    /**
     * Reports track name, id and name; does nothing without a listener.
     */
    final void onItemClick(Lecturer lecturer, View view) {
        if (listener != null)
            listener.onLecturerClicked(lecturer.getTrackName(), lecturer.getId(), lecturer.getName());
    }

    /**
     * Returns this for chaining.
     */
    public LecturerAdapter setListener(OnLecturerActionListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnLecturerActionListener {

        void onLecturerClicked(String source, String id, String name);

        void onLecturerViewed(String source, String name);

    }

}
