/*
 * Runs the parent survey and registration submissions for a screen and reports each outcome
 * through toasts, saved preferences, the view and analytics events. Each public method starts a
 * request on HomeService and routes the reply to a private handler. That handler either stores the
 * returned survey id and calls view.initContentView, or shows a failure toast. Subscriptions are
 * bound to the activity's DESTROY event. Registration also shows a shared progress bar, which each
 * of its paths dismisses. The context and view fields come from BasePresenter.
 */
package com.jalvelix.android.page.home.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.jalvelix.android.prefs.AppPrefs;
import com.jalvelix.android.di.ContextQualifier;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.api.HomeService;
import com.jalvelix.android.model.trans.resp.HttpResp;
import com.jalvelix.android.model.trans.resp.data.InvestigationData;
import com.jalvelix.android.page.home.view2.LoadableView;
import com.jalvelix.android.utils.AnalyticsUtils;
import com.jalvelix.android.utils.DeviceUtils;
import com.jalvelix.android.utils.ToastUtils;
import com.jalvelix.android.widget.ProgressBarHelper;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class InvestigationPresenter extends
		BasePresenter<LoadableView, BasePresenter.PresenterLifecycle> {

	private LifecycleProvider<ActivityEvent> lifecycleProvider;

	private HomeService repository;

	/**
	 * Both the context and the lifecycle provider belong to the activity, so the requests started
	 * here end with that activity.
	 */
	@Inject
	InvestigationPresenter(@ContextQualifier("Activity") Context context,
			LifecycleProvider<ActivityEvent> lifecycleProvider,
			HomeService repository) {
		super();
		this.context = context;
		this.repository = repository;
		this.lifecycleProvider = lifecycleProvider;
	}

	/**
	 * 提交注册信息
	 */
	public void submitSurvey(String identity, String qas) {

		// The device id and the answers string are sent as form fields, the same pair that
		// createSurveyRequest builds.
		Map<String, String> maps = new HashMap<>();
		maps.put("AUID", DeviceUtils.getUniqueId());
		maps.put("qas", qas);

		repository.getInvestigation(maps)
				.compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe(
						response -> handleRegisterResponse(identity, response),
						throwable -> handleSubmitError(throwable));
	}

	/**
	 * Success needs both a zero code and a non-null payload; a zero code with null data still
	 * counts as a failure.
	 */
	private void handleRegisterResponse(String identity, HttpResp<InvestigationData> response) throws Exception {

		if (response.getCode() == 0 && response.getData() != null) {
			ToastUtils.showText(context, "注册成功");
			AppPrefs.getInstance(context).setSurveyId(response.getData().getSurveyId());
			view.initContentView();
			sendIdentityMessage(identity);
		} else {
			ToastUtils.showText(context, "提交失败");
			trackEvent("信息采集页", "调查问卷", "提交失败");
		}
	}

	private void handleSubmitError(Throwable throwable) throws Exception {
		trackEvent("信息采集页", "调查问卷", "提交失败");
		ToastUtils.showText(context, "提交失败, 请重试。");
		throwable.printStackTrace();
	}

	/**
	 * 提交注册信息
	 */
	public void submitRegistration(
			final String mAvatar,
			String mNickName,
			int sex,
			long timeInMillis,
			String babyBirthday,
			String identity,
			String qas) {

		// The progress bar must be dismissed on every path: in combineResponses, in
		// onRegisterSuccess and in handleUnknownError.
		ProgressBarHelper.getInstance(true).show(context);

		/*
		 * dismiss progressBar if anyone of requests is failed or finished
		 */
		io.reactivex.Observable.zip(repository.uploadBabyInfo(mAvatar, mNickName, sex, timeInMillis),
				createSurveyRequest(qas),
				(response, surveyResponse) -> Collections.singletonList(combineResponses(response, surveyResponse)))
				.compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(data ->
								onRegisterSuccess(mAvatar, mNickName, sex, babyBirthday, identity, data.get(0)),
						throwable ->
								handleUnknownError(throwable)
				);
	}

	/**
	 * Runs inside the zip combiner once both replies have arrived, and returns null for a failed
	 * submission. The caller wraps that result in a singleton list because RxJava 2 does not let a
	 * combiner emit null. The submission fails when either code is non-zero, or when the survey
	 * data or its survey id is missing or empty. The failure event records only the baby-info
	 * reply's code and message.
	 */
	private InvestigationData combineResponses(HttpResp<?> response,
			HttpResp<InvestigationData> surveyResponse)
			throws Exception {

		ProgressBarHelper.getInstance(true).dismiss();
		InvestigationData regData = null;
		if (response.getCode() != 0 ||
				surveyResponse.getCode() != 0 || surveyResponse.getData() == null
				|| TextUtils.isEmpty(surveyResponse.getData().getSurveyId())) {
			ToastUtils.showText(context, "提交失败, 请重试!");
			trackEvent("信息采集页", "调查问卷", "提交失败" + response.getCode() + "_" + response.getErrMsg());
		} else {
			regData = surveyResponse.getData();
		}
		return regData;
	}

	/**
	 * A null data means combineResponses already reported the failure, so only the progress bar is
	 * dismissed here.
	 */
	final void onRegisterSuccess(String mAvatar, String mNickName, int sex,
						   String birthday, String identity, InvestigationData data) throws Exception {
		if (data != null) {
			ToastUtils.showText(context, "注册成功");
			AppPrefs.getInstance(context).setSurveyId(data.getSurveyId());
			sendResultMessages(mAvatar, mNickName, sex, birthday, identity);
			view.initContentView();
		}
		ProgressBarHelper.getInstance(true).dismiss();
	}

	/**
	 * Receives an error from either request. It also receives any exception thrown by the
	 * combiner, because zip ends the whole stream on the first error.
	 */
	private void handleUnknownError(Throwable throwable) throws Exception {
		trackEvent("信息采集页", "调查问卷", "提交失败" + throwable.getMessage());
		ToastUtils.showText(context, "提交失败, 出现未知错误, 请重试!");
		ProgressBarHelper.getInstance(true).dismiss();
		throwable.printStackTrace();
	}

	/**
	 * Sends one event that combines all the fields, then one event for each field. A sex of 1 maps
	 * to one label and any other value maps to the other. For a null avatar, String.valueOf yields
	 * the text "null".
	 */
	private void sendResultMessages(String mAvatar, String mNickName, int sex, String birthday, String identity) {
		trackEvent("信息采集页", "完成", "提交成功结果",
				AnalyticsUtils.PageEventHelper.buildParams("data",
						"您是:" + identity + ",宝宝的性别:" + (sex == 1 ? "男":"女") + ",宝宝生日:" + birthday +
								",宝宝小名:" + mNickName + ",宝宝头像:" + mAvatar).build());
		trackEvent("信息采集页", "完成", "您是",
				AnalyticsUtils.PageEventHelper.buildParams("data", identity).build());
		trackEvent("信息采集页", "完成", "宝宝的性别",
				AnalyticsUtils.PageEventHelper.buildParams("data", (sex == 1 ? "男":"女")).build());
		trackEvent("信息采集页", "完成", "宝宝生日",
				AnalyticsUtils.PageEventHelper.buildParams("data", birthday).build());
		trackEvent("信息采集页", "完成", "宝宝小名",
				AnalyticsUtils.PageEventHelper.buildParams("data", mNickName).build());
		trackEvent("信息采集页", "完成", "宝宝头像",
				AnalyticsUtils.PageEventHelper.buildParams("data", String.valueOf(mAvatar)).build());
	}

	/**
	 * This is the identity-only subset of sendResultMessages, used after a survey-only submission.
	 */
	private void sendIdentityMessage(String identity) {
		trackEvent("信息采集页", "完成", "提交成功结果",
				AnalyticsUtils.PageEventHelper.buildParams("data", "您是:" + identity).build());
		trackEvent("信息采集页", "完成", "您是",
				AnalyticsUtils.PageEventHelper.buildParams("data", identity).build());
	}

	/**
	 * Builds the same request body as submitSurvey but returns it unsubscribed, so that zip can
	 * subscribe to it.
	 */
	private io.reactivex.Observable<HttpResp<InvestigationData>> createSurveyRequest(String qas) {
		Map<String, String> maps = new HashMap<>();
		maps.put("AUID", DeviceUtils.getUniqueId());
		maps.put("qas", qas);
		return repository.getInvestigation(maps);
	}

}
