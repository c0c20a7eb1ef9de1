package com.jalvelix.android.model.repo;

import com.jalvelix.android.model.api.TransactionService;
import com.jalvelix.android.model.trans.resp.data.course.CourseBottomMenuBean;
import com.jalvelix.android.model.trans.resp.data.transaction.PaymentBenefits;

import javax.inject.Inject;

import io.reactivex.Observable;

/**
 * Order data the payment result page reads after a course was bought.
 */
public class OrderRepository {

    private final TransactionService transactionService;

    @Inject
    public OrderRepository(TransactionService transactionService) {
        this.transactionService = transactionService;
    }

    /**
     * The course's bottom menu, which tells whether the course is now owned.
     */
    public Observable<CourseBottomMenuBean> getCourseBottomMenu(String courseId) {
        return transactionService.getCourseBottomMenu(courseId);
    }

    public Observable<PaymentBenefits> getPaymentBenefits(String courseId) {
        return transactionService.getPaymentBenefits(courseId);
    }
}
