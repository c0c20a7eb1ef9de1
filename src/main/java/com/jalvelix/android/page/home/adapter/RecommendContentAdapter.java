/*
 * Binds each RecommendContent row with its name, an action-type icon and a cover image, and,
 * depending on how many masters it has, either a single avatar with "name | title", a list of
 * names, or nothing. The owner's ContentActionListener hears of every bind and every row tap; a
 * tap carries the action string, the subject name fixed at construction and the item name. Because
 * rows are recycled, each bind resets the visibility of the divider and of all master views.
 */
package com.jalvelix.android.page.home.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter;
import com.jalvelix.android.internal.base.adapter.ViewFinder;
import com.jalvelix.android.model.biz.speech.SpeechMaster;
import com.jalvelix.android.model.trans.resp.data.RecommendContent;
import com.jalvelix.android.utils.image.FrescoHelperProvider;
import com.jalvelix.android.utils.image.FrescoLoadHelper;
import com.jalvelix.android.utils.image.ImageLoadHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;

import java.util.List;

import me.jalvelix.android.R;

public class RecommendContentAdapter extends ConvertRecyclerAdapter {

    interface ContentActionListener {
        void onContentSelected(String contentName);

        void onContentAction(String itemName, String subjectName, String contentName);
    }

    /**
     * Square resize target for the cover image, with both sides taken from the same dimension
     * resource.
     */
    private ResizeOptions coverImageSize;

    private int textColor;

    private ContentActionListener listener;

    private String subjectName;

    void setListener(ContentActionListener listener) {
        this.listener = listener;
    }

    RecommendContentAdapter(Context context, String subjectName) {
        super(context);
        this.subjectName = subjectName;

        coverImageSize = new ResizeOptions(
                context.getResources().getDimensionPixelSize(R.dimen.talent_stories_item_cover_size),
                context.getResources().getDimensionPixelSize(R.dimen.talent_stories_item_cover_size)
        );

        textColor = context.getResources().getColor(R.color.text_gray_99);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_recommend_subject_list;
    }

    @Override
    public void onBindViewHolder(ViewFinder finder, Object val, int position) {
        bindContent(finder, (RecommendContent) val, position);
    }

    public void bindContent(ViewFinder finder, RecommendContent item, int position) {
        // Fires on every bind, not only on a real selection, and is skipped while no listener is
        // set.
        if (null != listener) listener.onContentSelected(item.getName());

        SimpleDraweeView itemIcon = finder.getSimpleDraweeView(R.id.img_sort_avatar);

        // The click listener is replaced on each bind, so a recycled row always dispatches the
        // item it currently shows.
        finder.getRootView().setOnClickListener(v -> dispatchAction(item, v));

        // Only the last row hides its divider: with 3 items, position 2 hides it and positions 0
        // and 1 show it.
        if (position == getItemCount() - 1) {
            finder.getViewById(R.id.view_line).setVisibility(View.GONE);
        } else {
            finder.getViewById(R.id.view_line).setVisibility(View.VISIBLE);
        }

        // There are three cases by master count: more than one shows the names list, none or a
        // null list hides all three master views, and exactly one shows the avatar and the title
        // line.
        if (null != item.getMasters() && item.getMasters().size() > 1) {
            finder.getLinearLayout(R.id.ll_sort_masters).setVisibility(View.VISIBLE);
            itemIcon.setVisibility(View.GONE);
            finder.getTextView(R.id.tv_sort_name_title).setVisibility(View.GONE);
            renderMasters(finder.getLinearLayout(R.id.ll_sort_masters), item.getMasters());

        } else if (null == item.getMasters() || item.getMasters().isEmpty()) {
            itemIcon.setVisibility(View.GONE);
            finder.getTextView(R.id.tv_sort_name_title).setVisibility(View.GONE);
            finder.getLinearLayout(R.id.ll_sort_masters).setVisibility(View.GONE);
        } else {
            SpeechMaster master = item.getMasters().get(0);

            itemIcon.setVisibility(View.VISIBLE);
            finder.getTextView(R.id.tv_sort_name_title).setVisibility(View.VISIBLE);
            finder.getLinearLayout(R.id.ll_sort_masters).setVisibility(View.GONE);
            if (!TextUtils.isEmpty(master.getAvatarUri())) {
                FrescoLoadHelper fresco = FrescoHelperProvider.getFrescoHelper();
                // The avatar is requested at half scale and decoded into a fixed 40x40 resize
                // target, independent of the cover size.
                fresco.loadUriWithOptions(itemIcon, fresco.getScaledUri(item.getMasters().get(0).getAvatarUri(), ImageLoadHelper.SizeMode.HALF), new ResizeOptions(40, 40));
            } else {
                // Clearing the URI keeps a recycled view from showing the previous row's avatar.
                itemIcon.setImageURI((Uri) null);
            }

            // Joins name and title with " | "; a null part appears as the text "null" through
            // string concatenation.
            finder.getTextView(R.id.tv_sort_name_title).setText(master.getName() + " | " + master.getTitle());
        }
        finder.getTextView(R.id.tv_sort_title).setText(item.getName());
        setActionIcon(item.getAction(), finder.getImageView(R.id.iv_sort_icon));

        // The cover follows the same pattern: it loads at half scale into coverImageSize, or is
        // cleared when the item has no image.
        if (!TextUtils.isEmpty(item.getImgSrc())) {
            final SimpleDraweeView sdv = finder.getSimpleDraweeView(R.id.img_sort_src);
            FrescoLoadHelper fresco = FrescoHelperProvider.getFrescoHelper();
            fresco.loadUriWithOptions(sdv, fresco.getScaledUri(item.getImgSrc(), ImageLoadHelper.SizeMode.HALF), coverImageSize);
        } else {
            finder.getSimpleDraweeView(R.id.img_sort_src).setImageURI((Uri) null);
        }
    }

    private void dispatchAction(RecommendContent item, View v) {
        listener.onContentAction(item.getAction(), subjectName, item.getName());
    }

    /**
     * Clears the layout first so that rebinding a recycled row does not append a second copy of
     * the names. It then adds one gray TextView per master in list order, each with 20 raw pixels
     * of right padding.
     */
    private void renderMasters(LinearLayout llMasters, List<SpeechMaster> masters) {
        llMasters.removeAllViews();
        for (SpeechMaster name : masters) {
            TextView textView = new TextView(this.context);
            textView.setTextColor(textColor);
            textView.setText(name.getName());
            textView.setPadding(0, 0, 20, 0);
            llMasters.addView(textView);
        }
    }


    /**
     * Chooses the icon by substring match in priority order: "/radio" or "/roundtable" first, then
     * "/webview", then "/course". An action matching none leaves the icon as it was.
     */
    private void setActionIcon(String action, ImageView icon) {
        if (action.contains("/radio") || action.contains("/roundtable")) {
            icon.setImageResource(R.drawable.ic_sort_round);

        } else if (action.contains("/webview")) {
            icon.setImageResource(R.drawable.ic_sort_talent);

        } else if (action.contains("/course")) {
            icon.setImageResource(R.drawable.ic_sort_course);
        }
    }
}
