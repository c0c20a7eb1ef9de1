package com.jalvelix.android.page.download.presenter;

import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.api.CourseService2;
import com.jalvelix.android.page.download.view.DownloadObserver;
import com.trello.rxlifecycle2.b_2;
import com.trello.rxlifecycle2.a.c_2;

import javax.inject.Inject;

/**
 * Holds the course service and lifecycle provider given at injection; all behaviour comes from
 * BasePresenter.
 */
public class DownloadTaskPresenter extends BasePresenter<DownloadObserver, BasePresenter.PresenterLifecycle> {

	private CourseService2 model;
	private b_2<c_2> lifecycleProvider;

	@Inject
	DownloadTaskPresenter(CourseService2 model, b_2<c_2> lifecycleProvider) {
		this.model = model;
		this.lifecycleProvider = lifecycleProvider;
	}


}
