/*
 * Presenter for a DownloadActionListener view that keeps the CourseService and fragment lifecycle
 * provider it is given; its constructor is package-private, so code outside this package gets it
 * through injection such as DownloadManagePresenterFactory.
 */
package com.jalvelix.android.page.download.presenter;

import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.api.CourseService;
import com.jalvelix.android.page.download.view.DownloadActionListener;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import javax.inject.Inject;

public class DownloadManagePresenter extends BasePresenter<DownloadActionListener, BasePresenter.PresenterLifecycle> {

	private CourseService model;
	private LifecycleProvider<FragmentEvent> lifecycleProvider;

	@Inject
	DownloadManagePresenter(CourseService model, LifecycleProvider<FragmentEvent> lifecycleProvider) {
		this.model = model;
		this.lifecycleProvider = lifecycleProvider;
	}

}
