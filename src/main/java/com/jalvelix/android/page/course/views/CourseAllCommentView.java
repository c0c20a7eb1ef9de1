package com.jalvelix.android.page.course.views;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvelix.android.internal.layout.LayoutManagers;
import com.jalvelix.android.model.biz.common.CommentEntry;
import com.jalvelix.android.page.course.adapter.CourseCommentAdapter;
import com.jalvelix.android.utils.ScrollEndListener;
import com.jalvelix.android.widget.BaseFrameView;

import java.util.List;

import me.jalvelix.android.R;

@Deprecated
public class CourseAllCommentView extends BaseFrameView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_comments_title)
    TextView tvCommentsTitle;
    @BindView(R.id.iv_course_comment_close)
    ImageView ivCourseCommentClose;
    private CourseCommentAdapter adapter;

    public void setOnCourseAllCommentListener(OnCourseCommentListener listener) {
        this.listener = listener;
    }

    private OnCourseCommentListener listener;

    public CourseAllCommentView(Context context) {
        super(context);
    }

    public CourseAllCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseAllCommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_layout_course_all_comment;
    }

    @Override
    protected void initView(Context context) {
        adapter = new CourseCommentAdapter(getContext());
        recyclerView.setLayoutManager(LayoutManagers.linear().createLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // When scrolling reaches the end, the listener is asked for the page held in currentPage.
        // With no listener set, the request is dropped.
        recyclerView.addOnScrollListener(new ScrollEndListener(){
            @Override
            public void onLoadMore() {
                if (null != listener) {
                    listener.onPageRequested(currentPage);
                }
            }
        });

        ivCourseCommentClose.setOnClickListener(view -> onCloseClicked(view));
    }

    /**
     * Closing only reports visibility false. The view does not hide itself, so the listener must
     * do that.
     */
    void onCloseClicked(View view) {
        if (null != listener) {
            listener.onVisibilityChanged(false);
        }
    }

    public void appendComments(List<CommentEntry> data) {
        adapter.autoInsertItems(data);
    }

    private int currentPage;

    public void setItems(List<CommentEntry> items) {
        adapter.setItems(items);
    }

    public interface OnCourseCommentListener {
        void onPageRequested(int page);
        void onVisibilityChanged(boolean visibility);
    }

}
