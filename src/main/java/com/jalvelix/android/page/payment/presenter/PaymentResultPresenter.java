package com.jalvelix.android.page.payment.presenter;

import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.repo.OrderRepository;
import com.jalvelix.android.model.trans.resp.data.course.CourseBottomMenu;
import com.jalvelix.android.model.trans.resp.data.course.CourseBottomMenuBean;
import com.jalvelix.android.model.trans.resp.data.transaction.PaymentBenefits;
import com.jalvelix.android.page.payment.viewport.IPaymentResultView;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(
   mv = {1, 1, 6},
   bv = {1, 0, 1},
   k = 1,
   d1 = {"\0:\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u000b\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\u0018\u00002\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u0001B\u001d\b\u0007\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\f\u0010\u0006\u001a\b\u0012\u0004\u0012\u00020\b0\u0007\u00a2\u0006\u0002\u0010\tJ\u000e\u0010\u0016\u001a\u00020\u00172\u0006\u0010\u0018\u001a\u00020\u0019J\u000e\u0010\u001a\u001a\u00020\u00172\u0006\u0010\u0018\u001a\u00020\u0019R\u000e\u0010\n\u001a\u00020\u000bX\u0082\u000e\u00a2\u0006\u0002\n\0R \u0010\f\u001a\b\u0012\u0004\u0012\u00020\b0\u0007X\u0080\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\r\u0010\u000e\"\u0004\b\u000f\u0010\u0010R\u001a\u0010\u0011\u001a\u00020\u0005X\u0080\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0012\u0010\u0013\"\u0004\b\u0014\u0010\u0015\u00a8\u0006\u001b"},
   d2 = {"Lcom/jalvelix/android/page/payment/presenter/PaymentResultPresenter;", "Lcom/jalvelix/android/internal/base/BasePresenter;", "Lcom/jalvelix/android/page/payment/viewport/IPaymentResultView;", "Lcom/jalvelix/android/internal/base/BasePresenter$SimpleState;", "repo", "Lcom/jalvelix/android/model/repo/OrderRepository;", "provider", "Lcom/trello/rxlifecycle2/LifecycleProvider;", "Lcom/trello/rxlifecycle2/android/ActivityEvent;", "(Lcom/jalvelix/android/model/repo/OrderRepository;Lcom/trello/rxlifecycle2/LifecycleProvider;)V", "failures", "", "lifecycleProvider", "getLifecycleProvider$app_RCRelease", "()Lcom/trello/rxlifecycle2/LifecycleProvider;", "setLifecycleProvider$app_RCRelease", "(Lcom/trello/rxlifecycle2/LifecycleProvider;)V", "repository", "getRepository$app_RCRelease", "()Lcom/jalvelix/android/model/repo/OrderRepository;", "setRepository$app_RCRelease", "(Lcom/jalvelix/android/model/repo/OrderRepository;)V", "getPaymentBenefits", "", "courseId", "", "queryOrderStat", "app_RCRelease"}
)
public final class PaymentResultPresenter extends BasePresenter<IPaymentResultView, BasePresenter.SimpleState> {
    // number of status checks that found the course not yet registered
    private int failures;
    @NotNull
    private LifecycleProvider<ActivityEvent> lifecycleProvider;
    @NotNull
    private OrderRepository repository;

    @NotNull
    public final OrderRepository getRepository$app_RCRelease() {
        return this.repository;
    }

    public final void setRepository$app_RCRelease(@NotNull OrderRepository repository) {
        Intrinsics.checkParameterIsNotNull(repository, "<set-?>");
        this.repository = repository;
    }

    @NotNull
    public final LifecycleProvider<ActivityEvent> getLifecycleProvider$app_RCRelease() {
        return this.lifecycleProvider;
    }

    public final void setLifecycleProvider$app_RCRelease(@NotNull LifecycleProvider<ActivityEvent> lifecycleProvider) {
        Intrinsics.checkParameterIsNotNull(lifecycleProvider, "<set-?>");
        this.lifecycleProvider = lifecycleProvider;
    }

    @Inject
    public PaymentResultPresenter(@NotNull OrderRepository repo, @NotNull LifecycleProvider<ActivityEvent> provider) {
        super();
        Intrinsics.checkParameterIsNotNull(repo, "repo");
        Intrinsics.checkParameterIsNotNull(provider, "provider");
        this.repository = repo;
        this.lifecycleProvider = provider;
    }

    public final void queryOrderStat(@NotNull String courseId) {
        Intrinsics.checkParameterIsNotNull(courseId, "courseId");
        com.trello.rxlifecycle2.kotlin.RxlifecycleKt.bindUntilEvent(this.repository.getCourseBottomMenu(courseId), this.lifecycleProvider, ActivityEvent.DESTROY)
                .subscribe(new RespSubscriber<CourseBottomMenuBean>() {
            @Override
            protected void onData(@NotNull CourseBottomMenuBean resp) {
                Intrinsics.checkParameterIsNotNull(resp, "resp");
                CourseBottomMenu course = resp.getCourse();
                if(!course.isHasRegistered()) {
                    ++PaymentResultPresenter.this.failures;
                }

                if(course.isHasRegistered()) {
                    PaymentResultPresenter.this.getPaymentBenefits(courseId);
                }

                IPaymentResultView view = PaymentResultPresenter.this.view;
                if(view != null) {
                    view.showPaymentStatus(course.isHasRegistered() || PaymentResultPresenter.this.failures >= 2, "");
                }

            }

            @Override
            protected void onFailure(@Nullable Throwable e, int code, @NotNull String msg) {
                Intrinsics.checkParameterIsNotNull(msg, "msg");
                super.onFailure(e, code, msg);
                if(code <= 0) {
                    IPaymentResultView view = PaymentResultPresenter.this.view;
                    if(view != null) {
                        view.alertLoadError();
                    }
                }

            }
        });
    }

    public final void getPaymentBenefits(@NotNull String courseId) {
        Intrinsics.checkParameterIsNotNull(courseId, "courseId");
        com.trello.rxlifecycle2.kotlin.RxlifecycleKt.bindUntilEvent(this.repository.getPaymentBenefits(courseId), this.lifecycleProvider, ActivityEvent.DESTROY)
                .subscribe(new RespSubscriber<PaymentBenefits>() {
            @Override
            protected void onData(@NotNull PaymentBenefits data) {
                Intrinsics.checkParameterIsNotNull(data, "data");
                IPaymentResultView view = PaymentResultPresenter.this.view;
                if(view != null) {
                    view.bindBenefits(data.getBenefits());
                }

            }
        });
    }
}
