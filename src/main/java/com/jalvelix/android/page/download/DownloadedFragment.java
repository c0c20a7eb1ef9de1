/*
 * Shows downloaded courses as groups in a WrapperControlsView, with pull-to-refresh turned off.
 * The fragment only talks over the default EventBus. initViews posts CourseDownloadEvent code 2,
 * and the DownloadEvent subscriber fills or prunes the adapter's groups by state code. The adapter
 * and DownloadTaskPresenter are field-injected. createComponent must therefore run before
 * createPresenter, which attaches the already-injected presenter to this fragment.
 */
package com.jalvelix.android.page.download;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;

import com.jalvelix.android.db.entity.DownloadsGroup;
import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.FragmentComponent;
import com.jalvelix.android.di.module.FragmentInjector;
import com.jalvelix.android.event.CourseDownloadEvent;
import com.jalvelix.android.event.DownloadEvent;
import com.jalvelix.android.internal.base.BaseFragment;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.internal.layout.LayoutManagers;
import com.jalvelix.android.page.download.adapter.DownloadGroupAdapter;
import com.jalvelix.android.page.download.view.DownloadObserver;
import com.jalvelix.android.page.download.presenter.DownloadTaskPresenter;
import com.jalvelix.android.widget.WrapperControlsView;
import me.jalvelix.android.R;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownloadedFragment extends BaseFragment implements DownloadObserver {

    @Inject
    DownloadGroupAdapter adapter;

    @Inject
    DownloadTaskPresenter taskPresenter;
    @BindView(R.id.wrapper_controls)
    WrapperControlsView wrapperControlsView;

    @Override
    @Nullable
    protected BaseComponent createComponent(FragmentComponent fragmentComponent) {
        // Injection happens here, so taskPresenter and adapter are still null until this call
        // returns.
        return injectComponent(fragmentComponent);
    }

    @Override
    @Nullable
    protected BasePresenter createPresenter() {
        return injectPresenter();
    }

    /**
     * The arguments Bundle is empty; the fragment needs no parameters.
     */
    public static DownloadedFragment newInstance() {
        Bundle args = new Bundle();
        DownloadedFragment fragment = new DownloadedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return me.jalvelix.android.R.layout.fragment_downloaded;
    }

    @Override
    public String getPageName() {
        return "已下载";
    }

    @Override
    protected void initViews(View root, Bundle savedInstanceState) {
        wrapperControlsView.setLayoutManager(LayoutManagers.linear().createLayoutManager(getActivity()));
        wrapperControlsView.setAdapter(adapter);
        wrapperControlsView.disabledRefresh(true);

        // Asks for the downloaded groups by posting code 2. The answer is handled by
        // bindDownloadedItems.
        EventBus.getDefault().post(new CourseDownloadEvent(2));
    }

    @Nullable
    protected FragmentInjector injectComponent(FragmentComponent fragmentComponent) {
        FragmentInjector injector = fragmentComponent.fragmentInjector();
        injector.inject(this);
        return injector;
    }

    @Nullable
    protected DownloadTaskPresenter injectPresenter() {
        // Would throw NullPointerException if called before injectComponent has set taskPresenter.
        taskPresenter.attachView(this);
        return taskPresenter;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bindDownloadedItems(DownloadEvent event) {
        if (event.getState() == 2) {
            adapter.setGroups(event.getGroups());
        } else if (event.getState() == 3) {
            EventBus.getDefault().post(new CourseDownloadEvent(2));
        } else if (event.getState() == 9) {
            DownloadsGroup group = event.getGroup();
            List<DownloadsGroup> groups = adapter.getGroups();
            // Matching uses DownloadsGroup.equals. The list is refreshed in full even when the
            // group was not found.
            if (groups.indexOf(group) != -1) {
                groups.remove(group);
            }
            adapter.notifyDataSetChanged();
        }
    }
}
