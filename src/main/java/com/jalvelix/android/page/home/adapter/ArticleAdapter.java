/*
 * Renders article rows in a recycler list in one of two layouts, chosen per item from its show
 * type: a thumbnail-at-the-side layout or a centered big-image layout. getItemViewType picks the
 * type, onCreateViewLayoutID maps it to a layout, and onBindViewHolder casts the item and hands it
 * to bindArticle. bindArticle reads the type again from the position to decide which image source
 * to load. The big-image ResizeOptions are computed once in the constructor from dimension
 * resources and reused on every bind.
 */
package com.jalvelix.android.page.home.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import com.jalvelix.android.di.ContextQualifier;
import com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter;
import com.jalvelix.android.internal.base.adapter.ViewFinder;
import com.jalvelix.android.model.trans.resp.data.home.Article;
import com.jalvelix.android.utils.ClickUtils;
import com.facebook.imagepipeline.common.ResizeOptions;

import javax.inject.Inject;

import me.jalvelix.android.R;

public class ArticleAdapter extends ConvertRecyclerAdapter {

    /**
     * Target decode size for big images only; small thumbnails are loaded with null options.
     */
    private ResizeOptions imageOptions;

    private static final int TYPE_SMALL_IMAGE = 1;
    private static final int TYPE_BIG_IMAGE   = 2;


    @Override
    public int getItemViewType(int position) {
        Article article = (Article) getItemByPosition(position);

        // A position with no item falls back to the small layout instead of failing here.
        if (article == null) {
            return TYPE_SMALL_IMAGE;
        }

        // Only the exact string "BIG" selects the big layout; null, "big" or any other value gives
        // the small one.
        return TextUtils.equals("BIG", article.getShowType()) ? TYPE_BIG_IMAGE : TYPE_SMALL_IMAGE;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        // The side-thumbnail layout is the default for every view type except TYPE_BIG_IMAGE.
        int layoutRes = R.layout.item_top_line_img_right;

        switch (viewType) {
            case TYPE_BIG_IMAGE:
                layoutRes = R.layout.item_top_line_img_center;
                break;
        }

        return layoutRes;
    }

    @Override
    public void onBindViewHolder(ViewFinder holder, Object item, int position) {
        bindArticle(holder, (Article) item, position);
    }


    @Inject
    public ArticleAdapter(@ContextQualifier("Fragment") Context context) {
        super(context);

        Resources resources = context.getResources();

        imageOptions = new ResizeOptions(resources.getDimensionPixelSize(R.dimen.top_line_big_image_width),
                resources.getDimensionPixelSize(R.dimen.top_line_big_image_height));
    }

    public void bindArticle(ViewFinder holder, Article article, int position) {
        // The type comes from the position, not from the article, so the article passed in must be
        // the item at that position or the wrong fields are loaded.
        int itemViewType = getItemViewType(position);


        // Only the first row shows the sticky-top label; every bind sets the visibility, so a
        // recycled row that was first before hides it again.
        holder.getTextView(R.id.tv_sticky_top).setVisibility(position == 0 ? View.VISIBLE : View.GONE);

        if (itemViewType == TYPE_SMALL_IMAGE) {
            // The first row's source line gets 10dp of left padding and all other rows 15dp,
            // converted to pixels for the current display.
            holder.getTextView(R.id.tv_from).setPadding(ClickUtils.dipToPixels(context, position == 0 ? 10F : 15F), 0, 0, 0);
            loadHalfImage(holder.getSimpleDraweeView(R.id.cover_img),
                    article.getThumbnails(),
                    null);
            holder.getTextView(R.id.tv_title).setText(article.getTitle());
            holder.getTextView(R.id.tv_from).setText(article.getAuthor() + "  " + article.getPubTime());
        } else if (itemViewType == TYPE_BIG_IMAGE) {
            // Big images use the bigImage field and are decoded at the size from the dimension
            // resources; small rows use thumbnails instead.
            loadFillImage(holder.getSimpleDraweeView(R.id.cover_img),
                    article.getBigImage(),
                    imageOptions);
            holder.getTextView(R.id.tv_title).setText(article.getTitle());
            holder.getTextView(R.id.tv_from).setText(article.getAuthor() + "  " + article.getPubTime());
        }
    }
}
