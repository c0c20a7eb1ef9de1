/*
 * Builds PaymentResultPresenter instances to meet Dagger's Factory contract. Each get() call reads
 * the repository and lifecycle providers, passes their values to the presenter's constructor, then
 * hands the new object to the members injector before returning it. The providers are only read
 * when get() runs, not when the factory is built.
 */
package com.jalvelix.android.page.payment.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.jalvelix.android.model.repo.OrderRepository;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Provider;

public final class PaymentResultPresenterFactory implements Factory<PaymentResultPresenter>
{
    private final MembersInjector<PaymentResultPresenter> membersInjector;
    private final Provider<OrderRepository> repositoryProvider;
    private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProviderProvider;

    @Override
    public PaymentResultPresenter get()
    {
        return createPresenter();
    }

    public PaymentResultPresenterFactory(
            MembersInjector<PaymentResultPresenter> membersInjector,
            Provider<OrderRepository> repositoryProvider,
            Provider<LifecycleProvider<ActivityEvent>> lifecycleProviderProvider)
    {
        // These asserts run only when the JVM has assertions enabled; otherwise null arguments are
        // stored unchecked.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert lifecycleProviderProvider != null;
        this.lifecycleProviderProvider = lifecycleProviderProvider;
    }

    public com.jalvelix.android.page.payment.presenter.PaymentResultPresenter createPresenter() {
        // Constructor injection comes first, so the members injector works on an already built
        // presenter; nothing is cached, so two get() calls return two distinct presenters.
        return MembersInjectors.injectMembers(
                membersInjector, new PaymentResultPresenter(repositoryProvider.get(), lifecycleProviderProvider.get()));
    }

    /**
     * Static entry point that just wraps the constructor.
     */
    public static Factory<com.jalvelix.android.page.payment.presenter.PaymentResultPresenter> create(
            MembersInjector<PaymentResultPresenter> membersInjector,
            Provider<OrderRepository> repositoryProvider,
            Provider<LifecycleProvider<ActivityEvent>> lifecycleProviderProvider) {
        return new PaymentResultPresenterFactory(membersInjector, repositoryProvider, lifecycleProviderProvider);
    }
}
