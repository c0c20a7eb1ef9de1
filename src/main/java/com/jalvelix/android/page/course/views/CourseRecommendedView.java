/*
 * Shows a "推荐课程" list of recommended courses, with an empty-state text shown in its place when
 * there are none. initView creates the adapter, registers this view as its click listener and
 * attaches it to the recycler. A row click goes from onListItemClicked to onRecommendedClicked and
 * then to the RecommendedClickListener, if one is set. setRecommendations switches between the
 * list and the empty text.
 */
package com.jalvelix.android.page.course.views;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvelix.android.internal.base.adapter.ConvertRecyclerAdapter;
import com.jalvelix.android.internal.layout.LayoutManagers;
import com.jalvelix.android.model.trans.resp.data.course.CourseRecommended;
import com.jalvelix.android.page.course.adapter.RecommendedAdapter;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.widget.BaseFrameView;
import com.jalvelix.android.widget.TitleLabelView;

import java.util.List;

import me.jalvelix.android.R;

public class CourseRecommendedView extends BaseFrameView implements ConvertRecyclerAdapter.OnListItemClickListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.titleLabelView)
    TitleLabelView titleLabelView;
    @BindView(R.id.tv_empty_layout)
    TextView tvEmptyLayout;

    private RecommendedAdapter recommendedAdapter;

    private RecommendedClickListener listener;

    @Override
    public void onListItemClicked(Object item) {
        // The cast relies on the adapter holding only CourseRecommended items, as given through
        // setRecommendations.
        onRecommendedClicked((CourseRecommended) item);
    }

    public interface RecommendedClickListener {
        void onRecommendedSelected(CourseRecommended item);
    }

    /**
     * Returns this so that setup calls can be chained. Without a listener, clicks are dropped.
     */
    public CourseRecommendedView setListener(RecommendedClickListener listener) {
        this.listener = listener;
        return this;
    }

    public CourseRecommendedView(Context context) {
        super(context);
    }

    public CourseRecommendedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseRecommendedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_course_recommended;
    }

    @Override
    protected void initView(Context context) {
        recommendedAdapter = new RecommendedAdapter(getContext());
        recommendedAdapter.setOnListItemClickListener(this);
        titleLabelView.setTvLabelTitle("推荐课程");
        // Nested scrolling is turned off, so the list does not take part in nested scrolling with
        // an enclosing scroll parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(LayoutManagers.linear().createLayoutManager(getContext()));
        recyclerView.setAdapter(recommendedAdapter);
    }

    public void setRecommendations(List<CourseRecommended> recommendations) {
        // An empty input only hides the list and shows the empty text. The adapter keeps its
        // earlier items, and they come back into view with the next non-empty call.
        if (CollectionUtils.isNotEmpty(recommendations)) {
            recyclerView.setVisibility(VISIBLE);
            tvEmptyLayout.setVisibility(GONE);
            recommendedAdapter.setItems(recommendations);
        } else {
            recyclerView.setVisibility(GONE);
            tvEmptyLayout.setVisibility(VISIBLE);
        }
    }

    public void onRecommendedClicked(CourseRecommended item) {
        if (listener != null) {
            listener.onRecommendedSelected(item);
        }
    }


}
