/*
 * Footer view for paged lists that inflates its layout into itself and switches between a spinner,
 * a prompt text and a retry message. The show and set methods all change the same views, so the
 * last call decides what is visible. The loading methods reset the text to prompt_content_no_more
 * and drop any click handler. showNetworkError installs a handler that notifies the
 * OnLoadMoreViewClickListener.
 */
package com.jalvelix.android.internal.base.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalvelix.android.widget.ProgressWheel;

import me.jalvelix.android.R;

/**
 * 用于FooterView
 */
public class LoadMoreFooterView extends FrameLayout {

    public FrameLayout rootLayout;
    public ProgressWheel progressWheel;
    public TextView loadingText;

    public OnLoadMoreViewClickListener listener;

    public LoadMoreFooterView(Context context) {
        this(context, null);
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void setOnLoadMoreViewClickListener(OnLoadMoreViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * 加载footer
     */
    private void initViews() {
        // With this as root, the layout is attached and the returned view is this frame itself.
        // Its params are then set to full width and wrapped height, and the lookups below search
        // the inflated children.
        View footer = inflate(getContext(), R.layout.view_load_footer, this);
        footer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rootLayout = findViewById(R.id.rl_load_root);
        progressWheel = this.findViewById(R.id.progress_load);
        loadingText = this.findViewById(R.id.tv_load_finish);
    }

    /**
     * 论Loading显示状态
     * @param showLoading
     */
    public void setLoading(boolean showLoading) {
        // Starts or stops the wheel only when needed, so repeated calls do not restart it. When
        // not loading, the prompt text shows instead.
        if (showLoading) {
            if (!progressWheel.isSpinning()) {
                progressWheel.spin();
            }
        } else {
            if (progressWheel.isSpinning()) {
                progressWheel.stopSpinning();
            }
        }
        progressWheel.setVisibility(showLoading ? VISIBLE : GONE);
        loadingText.setVisibility(showLoading ? GONE : VISIBLE);
        loadingText.setText(R.string.prompt_content_no_more);
        loadingText.setOnClickListener(null);
    }

    /**
     * Unlike setLoading, the text visibility is set on its own, so both views or neither can show.
     */
    public void setLoadingState(boolean showLoading, boolean showPrompt) {
        if (showLoading) {
            if (!progressWheel.isSpinning()) {
                progressWheel.spin();
            }
        } else {
            if (progressWheel.isSpinning()) {
                progressWheel.stopSpinning();
            }
        }
        progressWheel.setVisibility(showLoading ? VISIBLE : GONE);
        loadingText.setVisibility(showPrompt ? VISIBLE : GONE);
        loadingText.setText(R.string.prompt_content_no_more);
        loadingText.setOnClickListener(null);
    }

    /**
     * 显示初始化状态
     */
    public void resetFooter() {
        // Hides both views and sets a 20 px bottom padding on the root.
        rootLayout.setPadding(0, 0, 0, 20);
        progressWheel.setVisibility(View.GONE);
        loadingText.setVisibility(View.GONE);
        loadingText.setOnClickListener(null);
    }

    /**
     * 显示network error
     */
    public void showNetworkError() {
        loadingText.setText("网络出现问题了~ 点击重试吧");
        // Clicks on the text call onRetryClick until a loading method clears the handler.
        loadingText.setOnClickListener(this::onRetryClick);
        loadingText.setVisibility(View.VISIBLE);
        progressWheel.setVisibility(GONE);
    }

    /**
     * Notify listener the click event
     * @param v
     */
    void onRetryClick(View v) {
        // With no listener a click does nothing and the error text stays.
        if (listener != null) {
            listener.onLoadMoreViewNetworkErrorClick();
            loadingText.setVisibility(View.GONE);
            progressWheel.setVisibility(View.VISIBLE);
        }
    }

    public void showLoading() {
        setLoading(true);
    }

    public void showNoMore() {
        setLoadingState(false, true);
    }

    public void hideProgress(){
        progressWheel.setVisibility(GONE);
    }

    /**
     * Same visible result as showNoMore: spinner hidden and prompt text shown.
     */
    public void showLoadFinish() {
        setLoading(false);
    }

    /**
     * With more to load the spinner shows for the next page; otherwise the no-more state.
     */
    public void setHasMore(boolean hasMore) {
        if (hasMore) {
            showLoading();
        } else {
            showNoMore();
        }
    }

    public TextView getLoadingTextView(){
        return loadingText;
    }

    public interface OnLoadMoreViewClickListener {
        void onLoadMoreViewNetworkErrorClick();
    }
}
