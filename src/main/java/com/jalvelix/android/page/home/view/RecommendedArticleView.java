package com.jalvelix.android.page.home.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvelix.android.model.biz.common.shared.Discourse;
import com.jalvelix.android.utils.ClickUtils;

import java.util.List;

/**
 * "每日优读" panel of the recommended page: one row per daily article and a button that opens the
 * whole list.
 */
public class RecommendedArticleView extends LinearLayout {

    /**
     * Article taps (with the article's title and action) and the view-all button.
     */
    public interface ArticleViewListener {

        void onArticleSelected(String articleTitle, String action);

        void onViewAllArticles();
    }

    private LinearLayout articlesContainer;
    @Nullable private ArticleViewListener listener;

    public RecommendedArticleView(Context context) {
        this(context, null);
    }

    public RecommendedArticleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecommendedArticleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView label = new TextView(context);
        label.setText("每日优读");
        TextView viewAll = new TextView(context);
        viewAll.setText("查看全部");
        viewAll.setOnClickListener(v -> {
            if (!ClickUtils.isFastClick() && listener != null) {
                listener.onViewAllArticles();
            }
        });
        header.addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        header.addView(viewAll, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        articlesContainer = new LinearLayout(context);
        articlesContainer.setOrientation(VERTICAL);
        addView(articlesContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnRecommendArticleSelectListener(@Nullable ArticleViewListener listener) {
        this.listener = listener;
    }

    /**
     * A null list keeps the rows already shown; otherwise the rows are replaced, one per article.
     */
    public void setArticles(@Nullable List<Discourse> articles) {
        if (articles == null) {
            return;
        }
        articlesContainer.removeAllViews();
        for (Discourse article : articles) {
            TextView row = new TextView(getContext());
            row.setText(article.getTopic());
            row.setSingleLine(true);
            row.setEllipsize(TextUtils.TruncateAt.END);
            row.setOnClickListener(RecommendedArticleClickListener.create(this, article));
            articlesContainer.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    final void onArticleClicked(Discourse discourse, View view) {
        if (!ClickUtils.isFastClick() && listener != null) {
            listener.onArticleSelected(discourse.getTopic(), discourse.getAction());
        }
    }
}
