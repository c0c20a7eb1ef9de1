/*
 * Renders the subjects section as a vertical list and reports subject exposures and clicks to a
 * SubjectsListener. The adapter is created with the view and wired to this class as both its click
 * callback and its exposure callback, while bindSubjects fills it and decides whether the whole
 * section is shown. Item events flow from DiscoveryTopicAdapter into onItemClick or onExposure,
 * then out to the listener if one is set; with no listener they are dropped.
 */
package com.jalvelix.android.page.home.view.discover;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import butterknife.BindView;

import com.jalvelix.android.internal.base.adapter.HeaderFooterAdapter;
import com.jalvelix.android.model.trans.resp.data.home.Subjects;
import com.jalvelix.android.model.trans.resp.data.home.SubjectsBean;
import com.jalvelix.android.page.home.adapter.DiscoveryTopicAdapter;
import com.jalvelix.android.page.home.view.TitleImageView;
import com.jalvelix.android.utils.ViewHelper;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.utils.crash.OnContentExposureListener;
import com.jalvelix.android.utils.text.StringUtils;
import com.jalvelix.android.widget.BaseFrameView;

import java.util.List;

import me.jalvelix.android.R;

/**
 * 发现页 -- 专题
 *
 * @description Discovery Page - Subjects
 */

public class DiscoverySubjectsView extends BaseFrameView implements HeaderFooterAdapter.ItemClickListener,
        OnContentExposureListener<Subjects> {

    @BindView(R.id.titleImageView)
    TitleImageView titleImageView;
    @BindView(R.id.ry_discover_topic)
    RecyclerView mTopicRecyclerView;

    private SubjectsListener listener;

    /**
     * Created at field initialisation, so it exists before the constructor body registers this
     * view as its click and exposure listener.
     */
    private DiscoveryTopicAdapter adapter = new DiscoveryTopicAdapter();

    /**
     * Holds the last list handed to the adapter by bindSubjects.
     */
    private List<Subjects> subjects;

    public DiscoverySubjectsView(Context context) {
        this(context, null);
    }

    public DiscoverySubjectsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscoverySubjectsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        adapter.setItemClickListener(this);
        adapter.setOnExposureListener(this);
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
        // Only the layout manager is set here; the adapter is attached in bindSubjects once data
        // arrives.
        mTopicRecyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_discovery_subjects;
    }

    @Override
    public void onItemClick(Object item) {
        // Casts without a check, so the adapter must only report Subjects items.
        notifySubjectClick((Subjects) item);
    }

    @Override
    public void onExposure(Subjects subjects) {
        if (null == listener) return;
        listener.onSubjectViewed(subjects.getTrackName(), subjects.getName());
    }

    public void notifySubjectClick(Subjects subjects) {
        if (null == listener) return;
        // The action goes through toNonNullString, so listeners get a non-null URI string even
        // when the subject has none.
        listener.onSubjectClicked(subjects.getTrackName(), subjects.getName(), subjects, StringUtils.toNonNullString(subjects.getAction()));
    }

    public DiscoverySubjectsView setSubjectListener(SubjectsListener listener) {
        this.listener = listener;
        return this;
    }


    public void bindSubjects(SubjectsBean subjectsBean) {
        // The section collapses to GONE for a missing bean, an order factor of -1 or an empty
        // subject list. Any other bean makes it visible again, so a later valid bind undoes an
        // earlier hide.
        if (null == subjectsBean || subjectsBean.getOrderFactor() == -1
                || CollectionUtils.isEmpty(subjectsBean.getSubjects())) {
            ViewHelper.hideGone(this);
            return;
        }
        ViewHelper.showIfHidden(this);
        titleImageView.setSubTitle(subjectsBean.getSubTitle());
        this.subjects = subjectsBean.getSubjects();
        if (CollectionUtils.isNotEmpty(this.subjects)) {
            adapter.replaceItems(subjects);
            // Detach first so the recycler view rebinds every item.
            if (mTopicRecyclerView.getAdapter() != null) {
                mTopicRecyclerView.setAdapter(null);
            }
            mTopicRecyclerView.setAdapter(adapter);
        }
    }

    public interface SubjectsListener {

        void onSubjectViewed(String trackName, String subName);

        void onSubjectClicked(String trackName, String subName, Subjects subject, String actionUri);
    }

}
