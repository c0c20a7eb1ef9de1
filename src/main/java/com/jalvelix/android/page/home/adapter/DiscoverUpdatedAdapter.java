/*
 * Recycler adapter for the list of updated albums, built with an injected fragment context. Each
 * bind sets the row's elevation, title, first master and a label derived from the album's action
 * string. It then loads a webp thumbnail and attaches an AlbumClickListener that calls back into
 * trackAlbumClick. Binds and clicks are both reported through an optional DiscoverUpdatedListener
 * set by setListener. While that listener is null, both callbacks are skipped.
 */
package com.jalvelix.android.page.home.adapter;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.view.View;

import com.jalvelix.android.di.ContextQualifier;
import com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter;
import com.jalvelix.android.internal.base.adapter.ViewFinder;
import com.jalvelix.android.model.biz.course.Lecturer;
import com.jalvelix.android.model.trans.resp.data.home.Albums;
import com.jalvelix.android.utils.ResUtils;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.utils.image.ImageLoadHelper;
import com.facebook.imagepipeline.common.ResizeOptions;

import java.util.List;

import javax.inject.Inject;

import me.jalvelix.android.R;

public class DiscoverUpdatedAdapter extends ConvertRecyclerAdapter<Albums> {

    /**
     * Elevation in pixels, read from a dimension in the constructor. Only the last row receives
     * it.
     */
    private int elevation;
    /**
     * Square resize target for thumbnails. As a field initializer it runs after super(context)
     * returns and before the constructor body, so it reads the context as the base constructor
     * left it.
     */
    private ResizeOptions imageOptions = new ResizeOptions(
            ResUtils.getDimenPixelSize(context, R.dimen.discovery_update_img),
            ResUtils.getDimenPixelSize(context, R.dimen.discovery_update_img)
    );
    private DiscoverUpdatedListener listener;

    @Inject
    DiscoverUpdatedAdapter(@ContextQualifier(value = "Fragment") Context context) {
        super(context);
        elevation = ResUtils.getDimenPixelSize(context, R.dimen.course_tab_elevation);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_discovery_updated;
    }

    @Override
    public void onBindViewHolder(ViewFinder holder, Albums item, int position) {
        bindAlbum(holder, item, position);
    }

    /**
     * Position decides elevation. With 5 items only position 4 is raised, and positions 0 to 3 are
     * set to 0, which also clears elevation left on a recycled view. The label from formatAction
     * is both displayed and captured in the click listener.
     */
    public void bindAlbum(ViewFinder finder, Albums albums, int postion) {

        // only the last item is raised
        if (postion == getItems().size() - 1) {
            ViewCompat.setElevation(finder.getRootView(), elevation);
        } else {
            ViewCompat.setElevation(finder.getRootView(), 0.0f);
        }
        finder.getTextView(R.id.tv_discovery_updated_title).setText(albums.getName());
        finder.getTextView(R.id.tv_discovery_updated_talent).setText(formatMasters(albums.getMasters()));
        String action = formatAction(albums.getAction());
        finder.getTextView(R.id.tv_discovery_updated_type).setText(action);
        loadImage(finder.getSimpleDraweeView(R.id.img_discover_updated), albums.getImgSrc(), ImageLoadHelper.SizeMode.LITTLE, imageOptions, "webp");
        finder.getRootView().setOnClickListener(AlbumClickListener.create(this, albums, action));
        // This fires on every bind, so a row that scrolls back into view is reported again.
        if (null != listener) {
            listener.onAlbumSelected(action, albums);
        }
    }

    /**
     * Reached through AlbumClickListener. The album id is passed as the target and the raw action
     * as the link, while action here is the formatted label.
     */
    void trackAlbumClick(Albums albums, String action, View view) {
        if (null != listener) {
            listener.onAlbumTracked(albums.getTrackName(), action, albums.getName(), albums.getId(), albums.getAction());
        }
    }

    public void setListener(DiscoverUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * Only the first master is used, shown as "name | title"; an empty list gives an empty string.
     */
    private String formatMasters(List<Lecturer> masters) {
        if (CollectionUtils.isNotEmpty(masters)) {
            return masters.get(0).getName() + " | "
                    + masters.get(0).getTitle();
        }
        return "";
    }

    /**
     * Substrings are tested in this order, so an action containing both "/webview" and "/course"
     * gets the webview label. A match on none gives an empty label. The action must not be null,
     * because contains is called on it directly.
     */
    private String formatAction(String action) {
        if (action.contains("/radio") || action.contains("/roundtable")) {
            return "圆桌会";
        }
        if (action.contains("/webview")) {
            return "达人谈";
        }
        if (action.contains("/course")) {
            return "课程";
        }
        return "";
    }

    /**
     * Callbacks for the host: onAlbumSelected on each bind and onAlbumTracked on each click.
     */
    public interface DiscoverUpdatedListener {

        void onAlbumSelected(String action, Albums albums);

        void onAlbumTracked(String trackName, String action, String name, String target, String link);
    }
}
