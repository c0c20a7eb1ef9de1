/*
 * Shows the user's private letters through an injected LetterListPresenter and LetterListAdapter
 * inside a WrapperControlsView. bindPresenter relies on performInject having filled presenter, and
 * initView wires the list, adapter and listeners and then requests the first refresh. Refresh,
 * load-more and retry all ask the presenter for the wrapper's current page. The presenter answers
 * through showLetterList, showUnreadCount or initContentView.
 */
package com.jalvelix.android.page.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.jalvelix.android.di.module.FragmentComponent;
import com.jalvelix.android.internal.base.BaseFragment;
import com.jalvelix.android.model.trans.resp.data.letter.Letter;
import com.jalvelix.android.page.dashboard.contract.LetterBoxView;
import com.jalvelix.android.page.home.PrivateChatActivity;
import com.jalvelix.android.page.home.adapter.LetterListAdapter;
import com.jalvelix.android.page.home.presenter.LetterListPresenter;
import com.jalvelix.android.page.home.view2.LetterView;
import com.jalvelix.android.widget.RefreshRecyclerViewListener;
import com.jalvelix.android.widget.WrapperControlsView;

import java.util.ArrayList;
import java.util.List;

import me.jalvelix.android.R;

/**
 * The user's private letters, paged, with pull-to-refresh. A letter opens the private chat with
 * its sender.
 */
public class PersonalLetterFragment extends BaseFragment<DashboardFragmentComponent, LetterListPresenter>
        implements LetterView, LetterListAdapter.OnLetterClickListener, RefreshRecyclerViewListener {

    /**
     * bindPresenter and initView dereference both fields, so each must be set before those run.
     */
    LetterListPresenter presenter;
    LetterListAdapter adapter;

    private WrapperControlsView wrapperControls;

    @Override
    @Nullable
    protected DashboardFragmentComponent performInject(FragmentComponent component) {
        // Injects this fragment through the dashboard fragment subcomponent and returns that
        // subcomponent.
        DashboardFragmentComponent dashboardComponent = component.dashboardFragmentComponent();
        dashboardComponent.inject(this);
        return dashboardComponent;
    }

    @Override
    protected LetterListPresenter bindPresenter() {
        // Attaching the view before the presenter is returned lets callbacks such as
        // showLetterList reach this fragment.
        presenter.attachView(this);
        return presenter;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.view_comon_i_recycer;
    }

    @Override
    protected String getPageTitle4Statistics() {
        return "私信";
    }

    @Override
    protected void initView(View root, @Nullable Bundle savedState) {
        wrapperControls = root.findViewById(R.id.wrapper_controls);
        wrapperControls.setLayoutManager(new LinearLayoutManager(getContext()));
        wrapperControls.setAdapter(adapter);
        wrapperControls.setRecyclerViewListener(this);
        // The adapter reports taps to onLetterClick.
        adapter.setListener(this);
        // Requested last, once the layout manager, adapter and both listeners are in place.
        wrapperControls.postRefresh();
    }

    @Override
    public void beginRefresh() {
        // Refresh and load-more differ only in the boolean; both take the page number from the
        // wrapper.
        presenter.loadLetters(wrapperControls.getCurrentPage(), true);
    }

    @Override
    public void beginLoadMore() {
        presenter.loadLetters(wrapperControls.getCurrentPage(), false);
    }

    @Override
    public void onLoadMoreViewRetryLoad() {
        // A retry repeats a load-more for the wrapper's current page.
        presenter.loadLetters(wrapperControls.getCurrentPage(), false);
    }

    /**
     * LetterListPresenter passes whether this is a refresh, then whether it was the last page.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void showLetterList(@Nullable List<Letter> letters, boolean refresh, boolean lastPage) {
        wrapperControls.complete();
        // On refresh a null result empties the list, and on load-more a null result adds nothing.
        // For example, a refresh with 10 letters replaces the list and a later load-more with 10
        // more makes 20.
        if (refresh) {
            adapter.setItems(letters != null ? letters : new ArrayList<Letter>());
        } else if (letters != null) {
            adapter.addItems(letters);
        }
        wrapperControls.continueLoad();
        wrapperControls.checkLoadingIsFinish(lastPage);
        // The item count passed here is taken after the merge, so it includes the new letters.
        wrapperControls.changeViewDisplayStat(adapter.getItemCount());
    }

    @Override
    public void showUnreadCount(int count) {
        // The count reaches only a LetterBoxView host. In any other activity, or when detached and
        // getActivity() is null, it is dropped.
        if (getActivity() instanceof LetterBoxView) {
            ((LetterBoxView) getActivity()).updateIndicateUnread(count);
        }
    }

    /**
     * After a failed load: the list shows what it has, or its empty state.
     */
    @Override
    public void initContentView() {
        wrapperControls.complete();
        wrapperControls.changeViewDisplayStat(adapter.getItemCount());
    }

    @Override
    public void onLetterClick(String senderId, String senderName) {
        Intent intent = new Intent(getContext(), PrivateChatActivity.class);
        // The extras "userId" and "userName" carry the sender's id and name to the chat screen.
        intent.putExtra("userId", senderId);
        intent.putExtra("userName", senderName);
        startActivity(intent);
    }
}
