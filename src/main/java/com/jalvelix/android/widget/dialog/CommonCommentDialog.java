/*
 * A menu dialog with an optional title and a list of strings. Tapping a row reports that string to
 * the listener and closes the dialog. Callers chain setCommentTitle, setCommentAdapter and
 * setOnCommonCommentItemListener, then call show(). Each call to show() fills in the title and
 * builds a fresh adapter from the stored list.
 */
package com.jalvelix.android.widget.dialog;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter;
import com.jalvelix.android.internal.base.adapter.ViewFinder;
import com.jalvelix.android.internal.layout.LayoutManagers;

import java.util.List;

import me.jalvelix.android.R;

public class CommonCommentDialog extends BaseAppCompatDialog {

    public static final String COMMENT_REPORT = "举报评论";
    public static final String COMMENT_REPORT_TITLE = "举报原因";
    public static final String COMMENT_REPLY = "回复评论";

    private String mTitleText;

    private List<String> mList;

    /**
     * Optional; when it is null, tapping a row only dismisses the dialog.
     */
    private OnCommonCommentItemListener onCommonCommentItemListener;

    public CommonCommentDialog setOnCommonCommentItemListener(OnCommonCommentItemListener onCommonCommentItemListener) {
        this.onCommonCommentItemListener = onCommonCommentItemListener;
        return CommonCommentDialog.this;
    }

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ry_comment_menu)
    RecyclerView mRyCommentMenu;

    public CommonCommentDialog(Context context) {
        super(context);
    }

    @Override
    protected int getDialogLayoutRes() {
        return R.layout.dialog_comment_menu;
    }

    @Override
    protected void initDialogView() {

    }

    @Override
    public void show() {
        // super.show() runs first because the first show triggers onCreate, which binds mTvTitle
        // and mRyCommentMenu; touching them earlier would hit null fields.
        super.show();
        mTvTitle.setText(mTitleText);
        // A null or empty title hides the header view entirely with GONE, instead of leaving it
        // blank.
        mTvTitle.setVisibility(TextUtils.isEmpty(mTitleText) ? View.GONE : View.VISIBLE);
        CommonCommentDialogAdapter adapter = new CommonCommentDialogAdapter(getContext(), mList);
        adapter.setOnListItemClickListener(item -> {
            if (onCommonCommentItemListener != null) {
                onCommonCommentItemListener.onItemClickListener(item);
            }
            // Dismisses after the listener has run, whether or not a listener is set.
            dismiss();
        });

        mRyCommentMenu.setLayoutManager(
                LayoutManagers.linear().createLayoutManager(getContext()));
        mRyCommentMenu.setAdapter(adapter);
    }

    /**
     * 设置标题
     *
     * @param text
     */
    public CommonCommentDialog setCommentTitle(String text) {
        // Only show() reads this value, so it must be set before show() to affect that showing.
        mTitleText = text;
        return CommonCommentDialog.this;
    }

    /**
     * 设置主体内容
     *
     * @param list
     */
    public CommonCommentDialog setCommentAdapter(List<String> list) {
        // Also read only in show(), where a new adapter is built from it each time.
        mList = list;
        return CommonCommentDialog.this;
    }

    /**
     * Row adapter that inflates the same text row layout for every view type and writes each
     * string into its text view.
     */
    private
    class CommonCommentDialogAdapter extends ConvertRecyclerAdapter<String> {

        CommonCommentDialogAdapter(Context context, List<String> list) {
            super(context);
            setItems(list);
        }

        @Override
        public int onCreateViewLayoutID(int viewType) {
            return R.layout.item_common_comment_dialog_text;
        }

        @Override
        public void onBindViewHolder(ViewFinder holder, String item, int position) {
            holder.getTextView(R.id.text_common_content).setText(item);
        }
    }

    public interface OnCommonCommentItemListener {
        void onItemClickListener(String item);
    }
}
