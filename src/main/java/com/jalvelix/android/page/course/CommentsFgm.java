/*
 * Pager fragment that lists the comments of one course, whose id it reads from the "course_id"
 * argument. onCreate injects presenter and commentAdapter from the host activity's component and
 * attaches itself as the presenter's view, onCreateView registers on EventBus, and onViewCreated
 * puts the adapter on the list. fetchData and each CommentRefreshEvent ask the presenter to load
 * comments, and showComments replaces what the list holds. recycle ends the EventBus registration
 * and releases the presenter.
 */
package com.jalvelix.android.page.course;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import me.jalvelix.android.R;
import com.jalvelix.android.event.CommentRefreshEvent;
import com.jalvelix.android.internal.barrage.BarrageSender;
import com.jalvelix.android.model.biz.common.CommentEntry;
import com.jalvelix.android.page.home.adapter.CommentAdapter;
import com.jalvelix.android.page.course.presenter.CommentsPresenter;
import com.jalvelix.android.page.course.view.CommentsView;
import com.scrollablelayout.ScrollableHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import javax.inject.Inject;

public class CommentsFgm extends LazyPagerFgm implements CommentsView, ScrollableHelper.ScrollableContainer {

    @BindView(R.id.list_comments)
    RecyclerView mCommentsList;
    @BindView(R.id.view_empty)
    TextView emptyView;

    @Inject CommentsPresenter presenter;
    @Inject CommentAdapter commentAdapter;

    public static CommentsFgm newInstance(Context context, Bundle args) {
        // A given args bundle is written to and used as is; with null args the fragment gets a new
        // bundle holding only page_tag, so no course_id.
        Bundle fragmentArgs = args == null ? new Bundle() : args;
        fragmentArgs.putString("page_tag", "Course.Comments");
        if (args != null) {
            fragmentArgs.putAll(args);
        }
        return (CommentsFgm) Fragment.instantiate(context, CommentsFgm.class.getName(), fragmentArgs);
    }

    public void onRefresh() {

    }

    @Override
    public void showComments(List<CommentEntry> comments) {
        // Existing items are dropped before the new ones are added, so each call replaces the list
        // rather than appending to it.
        if(commentAdapter.getItemCount()>0){
            commentAdapter.clearItems();
        }
        // An empty list hides the RecyclerView and shows emptyView instead; the adapter is still
        // filled and notified either way.
        if(comments.size() > 0) {
            mCommentsList.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            mCommentsList.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
        commentAdapter.addItems((List) comments);
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    protected void recycle() {
        EventBus.getDefault().unregister(this);
        presenter.release();
        // After this, fetchData and refreshComment must not run, because both use presenter.
        presenter = null;
    }

    @Override
    protected void fetchData() {
        presenter.loadComments(getArguments().getString("course_id"));
    }

    /**
     * The component the host hands out through BarrageSender, as the given type.
     */
    private <T> T getComponent(Class<T> componentType) {
        // The host activity must implement BarrageSender; Class.cast throws ClassCastException
        // when its injector is not of componentType.
        return componentType.cast(((BarrageSender) getActivity()).getInjector());
    }

    @Override
    public View getScrollView() {
        // The comment list is the view this fragment reports to the ScrollableHelper container for
        // scroll checks.
        return mCommentsList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before attachView, because presenter stays null until inject fills
        // it.
        getComponent(CommentComponent.class).inject(this);
        presenter.attachView(this);
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the layout root's layout params are not applied; the
        // matching lint warning is suppressed.
        View rootView = inflater.inflate(R.layout.frag_comment, null);
        ButterKnife.bind(this, rootView);
        // Registered here and unregistered in recycle, so the two calls must stay paired.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mCommentsList.setLayoutManager(new LinearLayoutManager(getContext()));
        mCommentsList.setAdapter(commentAdapter);
    }

    // -------------------------------- Bus Subscriber ------------------------------------------- //

    @Subscribe
    public void refreshComment(CommentRefreshEvent refreshEvent) {
        // Reloads with the same course_id argument that fetchData uses.
        presenter.loadComments(getArguments().getString("course_id"));
    }
}
