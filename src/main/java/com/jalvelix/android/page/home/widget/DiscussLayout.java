/*
 * Comment section view that shows a list of CommentEntry items through a CommentAdapter, or an
 * empty-state text when there are none. Taps reported by the adapter are turned into calls on a
 * DiscussActionListener. Tapping a comment or sub-comment opens a menu built from comment_array.
 * There the item "回复评论" asks for a reply, and any other item opens a second menu of report reasons
 * from report_array. Every menu choice first needs a listener and a signed-in user. Otherwise
 * SignInActivity is started and the choice is dropped.
 */
package com.jalvelix.android.page.home.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;

import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.internal.layout.LayoutManagers;
import com.jalvelix.android.model.biz.common.CommentEntry;
import com.jalvelix.android.page.home.adapter.CommentAdapter;
import com.jalvelix.android.page.portal.SignInActivity;
import com.jalvelix.android.widget.BaseFrameView;
import com.jalvelix.android.widget.dialog.CommonCommentDialog;

import java.util.Arrays;
import java.util.List;

import me.jalvelix.android.R;

/**
 * Describe: 评论布局
 */
public class DiscussLayout extends BaseFrameView implements CommentAdapter.CommentActionListener {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_comment_empty)
    TextView mTvCommentEmpty;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.tv_comment_show_more)
    TextView mTvCommentShowMore;
    /**
     * Report reasons shown in the second dialog; the chosen entry's text is passed on as
     * optionTitle.
     */
    @BindArray(R.array.report_array)
    String[] reportArray;  // 下拉条目列表
    /**
     * First-level menu items; only the exact text "回复评论" counts as a reply, and every other entry
     * leads to the report dialog.
     */
    @BindArray(R.array.comment_array)
    String[] commentArray;
    /**
     * Created in initView, so the comment setters below must not be called before initView has
     * run.
     */
    private CommentAdapter adapter;

    /**
     * Initial visibility of the show-more text, taken from the layout attribute; updateVisibility
     * overrides it later.
     */
    private boolean showMore; // 控制有无加载更多的控件
    /**
     * Optional; when null, taps and menu choices do nothing.
     */
    private DiscussActionListener listener;

    public DiscussLayout(Context context) {
        super(context);
    }

    public DiscussLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DiscussLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns this so the call can be chained right after the view is found.
     */
    public DiscussLayout setActionListener(DiscussActionListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_discuss;
    }

    @Override
    protected void bindAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DiscussAttrs);
        // Reads by index 0, so it depends on the show-more flag being the first attribute in the
        // DiscussAttrs styleable; the default is false when the attribute is absent.
        showMore = typedArray.getBoolean(0, false);
        // TypedArray is a pooled object and must be recycled once its values are read.
        typedArray.recycle();
    }

    @Override
    protected void initView(Context context) {
        adapter = new CommentAdapter(context);
        adapter.setListener(this);
        // showMore is false here unless bindAttrs already read the attribute.
        mTvCommentShowMore.setVisibility(showMore ? VISIBLE : GONE);
        mRecyclerView.setLayoutManager(LayoutManagers.linear().createLayoutManager(context));
        mRecyclerView.setAdapter(adapter);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public CommentAdapter getDiscussLayoutAdapter() {
        return adapter;
    }

    public void setCommentItems(List<CommentEntry> items) {
        adapter.setItems(items);
    }

    public void addComments(List<CommentEntry> items) {
        adapter.addItems(items);
    }

    /**
     * Inserts the single comment at position 0 rather than going through addItems.
     */
    public void addComment(CommentEntry item) {
        adapter.addItem(item, 0);
    }

    /**
     * The two flags drive separate views. hasComments switches between the list and the empty
     * text. limitedMode shows or hides the divider and the show-more text together and is passed
     * on to the adapter. Example: (false, true) hides the list and shows the empty text, divider
     * and show-more.
     */
    public void updateVisibility(boolean hasComments, boolean limitedMode) {
        mRecyclerView.setVisibility(hasComments ? VISIBLE : GONE);
        mTvCommentEmpty.setVisibility(hasComments ? GONE : VISIBLE);
        mViewLine.setVisibility(limitedMode ? VISIBLE : GONE);
        mTvCommentShowMore.setVisibility(!limitedMode ? GONE : VISIBLE);
        adapter.setLimitedMode(limitedMode);
    }

    // --- CommentActionListener --- //
    @Override
    public void onReplyClicked(CommentEntry item) {
        // A reply tap is passed on as the whole entry, unlike the menu callbacks, which pass ids
        // and names.
        if (listener != null) listener.onCommentSelected(item);
    }

    @Override
    public void onLikeClicked(String commentId) {
        // A like tap is passed on as onTopicSelected with the comment id.
        if (listener != null) listener.onTopicSelected(commentId);
    }

    @Override
    public void onCommentClicked(String commentId, String discussWho, CommentEntry.SenderBean senderB) {
        // The dialog has an empty title; the selected item text, together with the ids captured
        // here, goes to showReplyMenu.
        new CommonCommentDialog(getContext()).setCommentTitle("").setCommentAdapter(Arrays.asList(commentArray))
                .setOnCommonCommentItemListener(itemTitle -> showReplyMenu(commentId, senderB, discussWho, itemTitle))
                .show();
    }

    /**
     * 主评论处理选择
     *
     * @param commentId
     * @param senderBean
     * @param itemTitle
     */
    private void showReplyMenu(String commentId, CommentEntry.SenderBean senderBean, String discussWho, String itemTitle) {
        // 分发事件
        if (listener != null) {
            // The login check comes before the item is examined. The cast needs the view's context
            // to be an Activity, because the sign-in screen is started for result with request
            // code 592.
            if (!AppStats.getInstance().isLoggedIn())
                ((Activity) getContext()).startActivityForResult(new Intent(getContext(), SignInActivity.class), 592);
            else if (TextUtils.equals(itemTitle, "回复评论"))
                listener.onReplyRequested(commentId, senderBean);
            else {
                // Any item other than the reply text opens the report-reason dialog, which feeds
                // dispatchOption.
                new CommonCommentDialog(getContext()).setCommentTitle("举报原因").setCommentAdapter(Arrays.asList(reportArray))
                        .setOnCommonCommentItemListener(optionTitle -> dispatchOption(commentId, discussWho, optionTitle))
                        .show();
            }
        }
    }

    /**
     * 分发条目事件
     *
     * @param commentId
     * @param optionTitle
     */
    final void dispatchOption(String commentId, String discussWho, String optionTitle) {
        // Forwards the main comment's id, the discussWho value and the chosen reason in that
        // order.
        listener.onOptionSelected(commentId, discussWho, optionTitle);
    }

    @Override
    public void onSubCommentClicked(String commentId, String discussWho, String commentName, CommentEntry.SenderBean senderB) {
        // Same first menu as for a main comment, but the choice goes to handleReportMenu along
        // with the sub-comment's name.
        new CommonCommentDialog(getContext()).setCommentTitle("").setCommentAdapter(Arrays.asList(commentArray))
                .setOnCommonCommentItemListener(itemTitle -> handleReportMenu(commentId, discussWho, senderB, commentName, itemTitle))
                .show();
    }


    /**
     * 子评论处理选择
     *
     * @param discussWho
     * @param senderBean
     * @param commentName
     * @param itemTitle
     */
    final void handleReportMenu(String commentId, String discussWho, CommentEntry.SenderBean senderBean, String commentName, String itemTitle) {
        // 分发事件
        if (listener != null) {
            // Same gate as showReplyMenu: a listener must exist, and a signed-out user is sent to
            // sign-in with request code 592.
            if (!AppStats.getInstance().isLoggedIn())
                ((Activity) getContext()).startActivityForResult(new Intent(getContext(), SignInActivity.class), 592);
            else if (TextUtils.equals(itemTitle, "回复评论"))
                listener.onReportRequested(commentId, discussWho, senderBean);
            else {
                // The chosen reason goes to forwardReport, which does not receive commentId.
                new CommonCommentDialog(getContext()).setCommentTitle("举报原因").setCommentAdapter(Arrays.asList(reportArray))
                        .setOnCommonCommentItemListener(optionTitle -> forwardReport(discussWho, commentName, optionTitle))
                        .show();
            }
        }
    }

    /**
     * 分发举报子评论事件
     *
     * @param discussWho
     * @param commentName
     * @param optionTitle
     */
    private void forwardReport(String discussWho, String commentName, String optionTitle) {
        // Unlike dispatchOption, the first two arguments here are discussWho and commentName, so a
        // receiver gets those values in the commentId and reportTitle positions.
        listener.onOptionSelected(discussWho, commentName, optionTitle);
    }

    /**
     * 讨论者行为
     */
    public interface DiscussActionListener {

        /**
         * 「回复」已选
         *
         * @param entry 评论实体
         */
        void onCommentSelected(CommentEntry entry);

        /**
         * 「点赞」已选
         *
         * @param pCommentId 上级评论id
         */
        void onTopicSelected(String pCommentId);

        /**
         * 「回复评论」已选
         *
         * @param commentId
         * @param senderBean
         */
        void onReplyRequested(String commentId, CommentEntry.SenderBean senderBean);

        /**
         * 子评论「回复评论」已选
         *
         * @param commentId
         * @param senderBean
         */
        void onReportRequested(String commentId, String reportTitle, CommentEntry.SenderBean senderBean);

        /**
         * 举报原因已选
         *
         * @param commentId
         * @param optionTitle
         */
        void onOptionSelected(String commentId, String reportTitle, String optionTitle);
    }

}
