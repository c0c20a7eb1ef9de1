/*
 * Base fragment that, in onCreateView, inflates and binds its layout, registers with the event
 * bus, builds its component and runs initPage. It releases the presenter, component and bus
 * registration in onDestroy. Subclasses supply the layout, presenter and page setup, and may
 * override createComponent to return their typed component.
 */
package com.jalvelix.android.internal.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.jalvelix.android.JalvelixApplication;
import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.FragmentComponent;
import com.jalvelix.android.di.module2.FragmentModule;
import com.jalvelix.android.internal.rx.RxFragment;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseEventFragment<C extends BaseComponent, P extends BasePresenter> extends RxFragment {

    protected C component;
    protected FragmentComponent fragmentComponent;
    protected P presenter;


    /**
     * The default returns null, leaving component null unless a subclass overrides it.
     */
    public C createComponent(FragmentComponent fragmentComponent) {
        return null;
    }

    public void initComponent() {
        component = this.createComponent(JalvelixApplication.getInstance().getAppComponent().plus(new FragmentModule(this)));
    }

    protected abstract int getLayoutId();

    protected abstract P createPresenter();

    protected abstract void initPage(Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, contentView);
        // This pairs with the unregister in onDestroy; the view may be recreated from the back stack
        // before that. EventBus rejects a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initComponent();
        createPresenter();
        initPage(savedInstanceState);
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering happens only here, so the fragment stays subscribed while its view is
        // destroyed and sits on the back stack.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
        component = null;
        fragmentComponent = null;
        EventBus.getDefault().unregister(this);
    }
}
