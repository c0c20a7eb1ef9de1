/*
 * Collects the user's role and, for the two parent roles, a baby's avatar, sex, birthday and
 * nickname, then submits them through InvestigationPresenter. onInitData builds a single question,
 * Q0001, inside the Investigation that is later serialized with Gson. Each role click replaces
 * that question's answer with the role index and shows or hides the baby form, while
 * InvestigationBabyView and CropUtils callbacks fill the baby fields. The done button runs
 * validateAnswers, then calls submitRegistration when hasBaby is set or submitSurvey otherwise.
 */
package com.jalvelix.android.page.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.di.module.ActivityInjector;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.biz.investigation.Investigation;
import com.jalvelix.android.model.biz.investigation.Question;
import com.jalvelix.android.page.home.presenter.InvestigationPresenter;
import com.jalvelix.android.page.home.view2.LoadableView;
import com.jalvelix.android.utils.CropUtils;
import com.jalvelix.android.utils.DisplayUtils;
import com.jalvelix.android.utils.ToastUtils;
import com.jalvelix.android.widget.InvestigationBabyView;
import com.jalvelix.android.widget.dialog.FirstRegistrationDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import me.jalvelix.android.R;

@Deprecated
public class InvestigationActivity extends BaseActivity implements NestedScrollView.OnScrollChangeListener,
		LoadableView, CropUtils.ImagePickerCallback, InvestigationBabyView.OnBabyViewListener {

	/**
	 * Public static flag that is true between onStart and onStop.
	 */
	public static boolean isStarted;

	private static final String TAG = "InvestigationActivity";

	@BindView(R.id.container_questionnaire_scroller)
	NestedScrollView mScrollContainer;

	@BindView(R.id.view_baby)
	InvestigationBabyView babyView;

	@BindView(R.id.ll_root)
	LinearLayout llRootView;

	@BindView(R.id.view_status_bar_mask)
	View mStatusBarMask;

	@BindView(R.id.iv_investigation_dad_select)
	ImageView ivInvestigationDadSelect;
	@BindView(R.id.iv_investigation_mom_select)
	ImageView ivInvestigationMomSelect;
	@BindView(R.id.iv_investigation_pregnant_select)
	ImageView ivInvestigationPregnantSelect;
	@BindView(R.id.iv_investigation_single_select)
	ImageView ivInvestigationSingleSelect;

	@Inject
	InvestigationPresenter mPresenter;

	@BindView(R.id.space_page_top)
	Space topSpace;

	List<Question> questions = new ArrayList<>();
	List<Integer> choices = new ArrayList<>();
	/**
	 * Set by updateBabyView; it decides both which fields validateAnswers checks and which
	 * presenter call submitInvestigation makes.
	 */
	private boolean hasBaby;
	private String avatarPath;
	/**
	 * 0 counts as not chosen in validateAnswers.
	 */
	private int babySex;
	/**
	 * Epoch milliseconds of a birthday that is not in the future; 0 counts as not chosen.
	 */
	private long babyBirthday;
	/**
	 * One slot holding the chosen role index, 0 to 3 in the order of the four role rows handled in
	 * onInvestigationItemClicks.
	 */
	private int[] selectedIndex = new int[1];
	private Investigation investigation = new Investigation();
	private String userRole;
	private String babyBirthdayText;
	private String babyNick;
	/**
	 * Top spacer height, including the status bar on KitKat and later; it is also the scroll
	 * distance over which the status bar mask fades in.
	 */
	private int topSpaceBaseHeight;

	@Override
	protected BaseComponent createComponent(ActivityComponent activityComponent) {
		return buildComponent(activityComponent);
	}

	@Override
	protected BasePresenter createPresenter() {
		return injectPresenter();
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_investigation;
	}

	@Override
	protected void onInitData(Bundle savedInstanceState) {
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// The base is read before the status bar height is added; for example, a 120 px spacer and
		// a 60 px status bar give 180.
		topSpaceBaseHeight = topSpace.getLayoutParams().height;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			int currentStatusHeight = DisplayUtils.getStatusBarHeight(this);
			topSpaceBaseHeight += currentStatusHeight;
			topSpace.getLayoutParams().height = topSpaceBaseHeight;
			mStatusBarMask.getLayoutParams().height = currentStatusHeight;
		}
		mScrollContainer.setOnScrollChangeListener(this);
		// The question object is reached through questions from investigation, so answers set on
		// it later are what gets serialized.
		Question question = new Question("Q0001", choices);
		questions.add(question);
		investigation.setQas(questions);
		babyView.setOnBabyViewListener(this);
		getStatHelper().trackEvent("信息采集页", "曝光");
		// Posted, so the dialog opens after this setup pass finishes.
		babyView.post(this::showRegistrationDialog);
	}

	final void showRegistrationDialog() {
		new FirstRegistrationDialog(this).show();
	}

	protected ActivityInjector buildComponent(ActivityComponent activityComponent) {
		ActivityInjector injector = activityComponent.activityInjector();
		injector.inject(this);
		return injector;
	}

	/**
	 * Relies on buildComponent having already injected mPresenter.
	 */
	protected InvestigationPresenter injectPresenter() {
		mPresenter.attachView(this);
		return mPresenter;
	}

	@Override
	public String getPageName() {
		return "信息采集页";
	}

	@Override
	protected void onStart() {
		super.onStart();
		isStarted = true;
	}

	@Override
	protected void onStop() {
		super.onStop();
		isStarted = false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back is consumed before the default handling, so the key never closes this screen.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Camera and gallery results go to CropUtils, with this activity as the
		// ImagePickerCallback.
		CropUtils.handleActivityResult(requestCode, resultCode, data, this, this);
	}

	@Override
	public void initContentView() {
		// Opens MainActivity only when it is not already alive, then always finishes this
		// activity.
		if (!MainActivity.isAlive())
			startActivity(new Intent(this, MainActivity.class));
		finish();
	}

	@Override
	public void onBabyAvatarSelected() {
		new MaterialDialog.Builder(this).title("头像")
				.items(R.array.user_pic_take_way)
				.itemsCallback(this::onAvatarSourceChosen)
				.show();
	}

	final void onAvatarSourceChosen(MaterialDialog dialog, View view, int which, CharSequence text) {
		// The first dialog item takes a photo; any other item picks an existing image.
		if (which == 0) {
			CropUtils.takePhoto(this);
		} else {
			CropUtils.pickImage(this);
		}
	}

	@Override
	public void onBabySexSelected(int sex) {
		babySex = sex;
	}

	@Override
	public void onBabyBirthdaySelected(String date, long timestamp) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(timestamp);
		// A timestamp later than now is rejected with a toast, and the previous birthday values
		// stay.
		if (Calendar.getInstance().before(calendar)) {
			ToastUtils.showResId(this, R.string.prompt_kids_pick_birthday_unborn);
		} else {
			babyBirthdayText = date;
			babyBirthday = timestamp;
		}
	}

	@Override
	public void onBabyNickEdited(String nickName) {
		babyNick = nickName;
	}

	@Override
	public void onImageCropped(Uri imageUri, int from) {
		// Stored as the URI's path for submitRegistration.
		this.avatarPath = imageUri.getPath();
		babyView.loadBabyAvatar(imageUri);
	}

	@Override
	public void onPicTooLarge(Intent intent) {
		ToastUtils.showResIdDefault(R.string.prompt_warning_pic_too_large_crop);
	}

	@Override
	public void onScrollChange(NestedScrollView v, int scrollX, int scrollY,
							   int oldScrollX, int oldScrollY) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// Alpha rises linearly across the spacer; for example, base 180 and scrollY 45 give
			// 0.25. Beyond the spacer no update is made, so the last alpha stays.
			if (scrollY <= topSpaceBaseHeight) {
				float alpha = 0;
				// The equality branch also covers a base height of 0, where scrollY 0 would
				// otherwise compute 0 / 0.
				if (scrollY != (topSpaceBaseHeight)) {
					alpha = 1.0f * scrollY / (topSpaceBaseHeight);
				} else {
					alpha = 1.0f;
				}
				Log.d(TAG, String.format("onScrollChange: %s - %s", scrollY, alpha));
				mStatusBarMask.setAlpha(alpha);
			}
		}
	}

	@OnClick({R.id.rl_investigation_dad, R.id.rl_investigation_mom, R.id.rl_investigation_pregnant,
		R.id.rl_investigation_single, R.id.tv_investigation_done})
	void onInvestigationItemClicks(View view) {
		switch (view.getId()) {

			case R.id.rl_investigation_dad:
				userRole = "宝爸";
				updateBabyView(true);
				// Each role replaces the answer list with its index and also stores that index in
				// selectedIndex; the dad and mom rows show the baby form.
				questions.get(0).setAnswers(Collections.singletonList(selectedIndex[0] = 0));
				onNavigationClick(ivInvestigationDadSelect);
				break;

			case R.id.rl_investigation_mom:
				userRole = "宝妈";
				updateBabyView(true);
				questions.get(0).setAnswers(Collections.singletonList(selectedIndex[0] = 1));
				onNavigationClick(ivInvestigationMomSelect);
				break;

			case R.id.rl_investigation_pregnant:
				userRole = "备孕";
				// Pregnant and single hide the baby form, so hasBaby becomes false and any baby
				// fields already entered are left out of the submission.
				updateBabyView(false);
				questions.get(0).setAnswers(Collections.singletonList(selectedIndex[0] = 2));
				onNavigationClick(ivInvestigationPregnantSelect);
				break;

			case R.id.rl_investigation_single:
				userRole = "单身";
				updateBabyView(false);
				questions.get(0).setAnswers(Collections.singletonList(selectedIndex[0] = 3));
				onNavigationClick(ivInvestigationSingleSelect);
				break;

			case R.id.tv_investigation_done:
				// Nothing is submitted unless validation passes; a failure shows a toast instead.
				if (validateAnswers()) {
					submitInvestigation();
				}
				break;

			default:
				break;
		}
	}

	private void updateBabyView(boolean show) {
		// hasBaby is assigned inside the expression, so the visibility and the flag always match.
		babyView.setVisibility(((hasBaby = show)) ? View.VISIBLE : View.GONE);
	}

	private void onNavigationClick(View ivSelected) {
		// All four marks are cleared before one is selected, so only one role appears selected.
		ivInvestigationDadSelect.setSelected(false);
		ivInvestigationMomSelect.setSelected(false);
		ivInvestigationPregnantSelect.setSelected(false);
		ivInvestigationSingleSelect.setSelected(false);
		ivSelected.setSelected(true);
	}

	private void submitInvestigation() {
		Gson gson = new Gson();
		// Both paths send the whole investigation as JSON; only the baby path adds the avatar
		// path, nickname, sex and both birthday forms.
		if (hasBaby) {
			mPresenter.submitRegistration(avatarPath, babyNick, babySex,
					babyBirthday, babyBirthdayText, userRole, gson.toJson(investigation));
		} else {
			mPresenter.submitSurvey(userRole, gson.toJson(investigation));
		}
	}

	private boolean validateAnswers() {
		// Checks in order: an answer to the role question, then, for baby roles, a sex and a
		// birthday. The first gap found shows its toast and returns false.
		if (questions.get(0).getAnswers().size() == 0) {
			ToastUtils.showTextDefault("您有遗漏回答的问题哦~");
		} else if (hasBaby && babySex == 0) {
			ToastUtils.showResId(this, R.string.prompt_kids_info_non_gender);
		} else if (hasBaby && babyBirthday == 0) {
			ToastUtils.showResId(this, R.string.prompt_kids_info_non_birthday);
		} else {
			return true;
		}
		return false;
	}


}
