/*
 * Base fragment for list screens. It gets its dependency component from the host activity, hooks
 * an IRecyclerView's load-more to loadData, and drives a progress wheel found in the footer view.
 * Subclasses implement loadData and release, and release runs in onDestroy before the superclass
 * teardown.
 */
package com.jalvelix.android.internal.base;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.aspsine.irecyclerview.IRecyclerView;
import me.jalvelix.android.R;
import com.jalvelix.android.internal.provider.BarrageSender;
import com.jalvelix.android.internal.provider.ComponentFactoryProvider;
import com.jalvelix.android.widget.ProgressWheel;
import com.trello.rxlifecycle.components.support.RxFragment;

public abstract class BaseFgm extends RxFragment {
    View contentView;
    /**
     * Asks the host activity for a component. A BarrageSender's component comes first and is cast
     * to componentType; otherwise a ComponentFactoryProvider builds one for that type. Any other
     * host, including no attached activity, throws IllegalStateException.
     */
    protected <C> C getComponent(Class<C> componentType) {
        FragmentActivity activity = getActivity();
        if(activity instanceof BarrageSender)
            return componentType.cast(((BarrageSender) activity).provideComponent());
        else if (activity instanceof ComponentFactoryProvider)
            return ((ComponentFactoryProvider) activity).createComponent(componentType);
        throw new IllegalStateException("No activity can provide component.");
    }

    public abstract void loadData();

    private void onRetryClick(View v) {
        loadData();
    }

    /**
     * Every load-more trigger calls loadData again through onRetryClick.
     */
    protected void setupLoadMore(IRecyclerView recyclerView) {
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setOnLoadMoreListener(() -> onRetryClick(recyclerView));
    }

    protected void setupRecyclerView(IRecyclerView recyclerView, View contentView) {
        this.contentView = contentView;
        recyclerView.setLoadMoreFooterView(contentView);
        // setupRecyclerView must run before showProgress, which uses this field without a null
        // check.
        progressWheel = contentView.findViewById(R.id.progress_wheel);
    }

    protected void showProgress(boolean show) {
        if (show) {
            if (progressWheel.isSpinning()) {
                progressWheel.stopSpinning();
            }
            progressWheel.setVisibility(View.GONE);
        } else {
            if (!progressWheel.isSpinning()) {
                progressWheel.spin();
            }
            progressWheel.setVisibility(View.VISIBLE);
        }
    }

    protected abstract void release();

    protected View getContentView() {
        return contentView;
    }

    ProgressWheel progressWheel;

    @Override
    public void onDestroy() {
        release();
        super.onDestroy();
    }

}
