/*
 * Shows and edits the signed-in user's profile. The presenter's loaded profile arrives in
 * bindProfileCollection, which copies it into the userInfo working copy and fills the views. Edits
 * from the text fields, the gender and avatar pickers and the three-level region picker all land
 * in that same userInfo. Saving sends userInfo to presenter.uploadProfile, and the reply comes
 * back in bindUserInfo, which sets the activity result, may show a points-reward dialog and saves
 * the new nickname and avatar to AppStats and UserPrefs. Back press is held while the profile is
 * incomplete, and AppPrefs flags limit the nickname hint and the reward dialog.
 */
package com.jalvelix.android.page.dashboard;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.jalvelix.android.app.dialog.SimplePromptImageDialog;
import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.prefs.AppPrefs;
import com.jalvelix.android.prefs.UserPrefs;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.di.module.ActivityInjector;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.model.biz.shared.AreaPickModel;
import com.jalvelix.android.model.trans.resp.data.UserInfoBean;
import com.jalvelix.android.model.trans.resp.data.user.ProfileCollection;
import com.jalvelix.android.page.dashboard.contract.ProfileView;
import com.jalvelix.android.page.dashboard.presenter.ProfilePresenter;
import com.jalvelix.android.utils.CropUtils;
import com.jalvelix.android.utils.DisplayUtils;
import com.jalvelix.android.utils.KeyboardUtils;
import com.jalvelix.android.utils.ToastUtils;
import com.jalvelix.android.utils.ViewHelper;
import com.jalvelix.android.utils.image.FrescoHelperProvider;
import com.jalvelix.android.utils.image.FrescoLoadHelper;
import com.jalvelix.android.utils.image.ImageLoadHelper;
import com.jalvelix.android.utils.text.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;

import javax.inject.Inject;

import me.jalvelix.android.R;

/**
 * 个人信息界面
 */

public class PersonalDetailsActivity extends BaseActivity implements ProfileView, CropUtils.ImagePickerCallback {

    /**
     * Boolean extra in the result Intent: true when mail name, mail phone and address are all
     * non-empty in the uploaded reply.
     */
    public static final String RESULT_MAILING_FILLED_KEY = "result_mailing_filled";
    /**
     * Boolean extra, put only when the profile was incomplete before the upload: true if the reply
     * is complete or reports a supplement score grant.
     */
    public static final String RESULT_SUPPLEMENT_REWARD_KEY = "result_supplement_reward";

    /**
     * Item types passed to showPickerDialog and carried back to onPickItemSelected; they choose
     * the dialog title, the item array and how a chosen position is handled.
     */
    public static final int SEX_ITEM_TYPE = 0;
    public static final int AVATAR_ITEM_TYPE = 1;

    @Inject ProfilePresenter presenter;

    @BindView(R.id.container_profile_edit_user) View mEditUserPanel;
    @BindView(R.id.container_profile_edit_addr) View mEditAddrPanel;
    @BindView(R.id.img_personal_avatar) SimpleDraweeView imgAvatar;
    @BindView(R.id.tv_user_phone) TextView tvUserPhone;
    @BindView(R.id.edt_user_nick) EditText edtUserNick;
    @BindView(R.id.tv_user_sex) TextView tvUserSex;
    @BindView(R.id.edt_user_address) EditText edtUserAddress;
    @BindView(R.id.edt_user_region) TextView mUserRegionText;
    @BindView(R.id.edt_user_mail_name) EditText editUserMailName;
    @BindView(R.id.stub_nickname_alert) ViewStub mNicknameAlertStub;
    @BindView(R.id.edt_user_mail_phone) EditText editUserMailPhone;
    @BindDimen(R.dimen.user_profile_avatar_size) int avatarSize;

    private View nicknameAlertView;
    private PopupWindow nicknamePopup;
    private ResizeOptions avatarResizeOptions;
    /**
     * Working copy of the profile: filled from the loaded profile, changed by every edit on this
     * screen and sent whole on save. It starts as an empty bean rather than null, so
     * isInfoFulfilled can be asked on back press even before loading ends.
     */
    private UserInfoBean userInfo = new UserInfoBean();
    private FrescoLoadHelper imageLoader;
    /**
     * Preference store holding the one-time flags for the nickname hint and the reward dialog;
     * assigned in onCreate.
     */
    private AppPrefs analyticsTracker;

    public static final int AVATAR_SIZE_PX = 280;

    public PersonalDetailsActivity() {
        super();
        this.imageLoader = FrescoHelperProvider.getFrescoHelper();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_personal_details;
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        setupToolbar(true, true, getString(R.string.label_dashboard_menu_profile));
        // 3dp converted to pixels, for example 9px at a density of 3, gives both edit panels the
        // same shadow depth.
        float panelElevation = DisplayUtils.dpToPx(this, 3);
        ViewCompat.setElevation(mEditUserPanel, panelElevation);
        ViewCompat.setElevation(mEditAddrPanel, panelElevation);
    }

    @Override
    protected int getMenuResId() {
        return R.menu.user_profile;
    }

    @Override
    protected ActivityInjector createComponent(ActivityComponent activityComponent) {
        ActivityInjector injector = activityComponent.activityInjector();
        injector.inject(this);
        return injector;
    }

    @Override
    protected boolean interceptBackPress() {
        // While the profile is incomplete, back shows the unrewarded dialog instead of leaving.
        // Its negative button finishes the screen, and its positive button is given no listener,
        // so that choice does not finish the activity.
        if (!userInfo.isInfoFulfilled()) {
            createRewardDialog(false, null, (dialog, which) -> onUploadDialogConfirmed(dialog, which));
            return true;
        }
        return super.interceptBackPress();
    }

    @Override
    protected ProfilePresenter createPresenter() {
        // Attaches this activity as the view before returning the injected presenter, so presenter
        // callbacks such as bindProfileCollection and bindAreaPick can reach it.
        presenter.attachView(this);
        return presenter;
    }

    @Override
    public String getPageName() {
        return "个人资料";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analyticsTracker = AppPrefs.getInstance(this);
        // Starts the profile load; the result is delivered to bindProfileCollection.
        presenter.loadProfile();
        // Decode size for every avatar load: a square of avatarSize pixels on each side.
        avatarResizeOptions = new ResizeOptions(avatarSize, avatarSize);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands camera, gallery and crop results to CropUtils with this activity as its callback,
        // so a finished crop comes back in onAvatarSelected and a failed one in onCropFailed.
        CropUtils.handleActivityResult(requestCode, resultCode, data, this, this);
    }

    @Override
    protected void onDestroy() {
        // Dismiss the nickname popup if it is still showing, so its window is not left attached to
        // the destroyed activity.
        if (nicknamePopup != null && nicknamePopup.isShowing()) {
            nicknamePopup.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_save:
                // Save closes the soft keyboard, then validates and uploads. The item counts as
                // handled even when validation stops the upload.
                KeyboardUtils.hideSoftInput(this);
                submitProfile();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void bindProfileCollection(ProfileCollection userProfileCollection) {
        UserInfoBean userInfoBean = userProfileCollection.getUser();
        // userInfo takes the loaded values first; the views below are filled from the loaded bean,
        // except the region, which is read back from userInfo.
        userInfo.copyFrom(userInfoBean);

        // Gender code 1 shows the first label, and any other value shows the second.
        // onPickItemSelected writes 1 for position 0 and 2 otherwise.
        tvUserSex.setText(userInfoBean.getGender() == 1 ? "男" : "女");
        edtUserNick.setText(userInfoBean.getName());
        editUserMailName.setText(userInfoBean.getMailName());
        editUserMailPhone.setText(userInfoBean.getMailPhone());

        tvUserPhone.setText(userInfoBean.getPhoneNumber());
        edtUserAddress.setText(userInfoBean.getAddress());

        showRegion(userInfo.getRegion());

        String avatarUrl = userInfoBean.getAvatar();
        // With no avatar URL the view keeps its default; otherwise a LITTLE-size scaled URI is
        // loaded at avatarResizeOptions.
        if (!TextUtils.isEmpty(avatarUrl)) {
            imageLoader.loadUriWithOptions(imgAvatar,
                    imageLoader.getScaledUri(avatarUrl, ImageLoadHelper.SizeMode.LITTLE), avatarResizeOptions);
        }

        // Nicknames are limited to 8 characters. The filter is set after the loaded name is put in
        // the field.
        InputFilter[] nickFilters = new InputFilter[1];
        nickFilters[0] = new InputFilter.LengthFilter(8);
        edtUserNick.setFilters(nickFilters);

        // The hint shows only when the nickname has not been customized and has never been
        // prompted. It is posted so the popup is placed after layout gives the avatar its
        // on-screen position, and the flag is set at once so later loads skip it.
        if (!userInfo.isNicknameCustomize() && !analyticsTracker.isProfileNicknamePrompted()) {
            mEditUserPanel.post(() -> showNicknameAlert());
            analyticsTracker.markProfileNicknamePrompted();
        }
    }

    @Override
    public void bindUserInfo(boolean success, UserInfoBean userInfoBean) {
        // A failed upload does nothing here: no result is set, no toast is shown and the screen
        // stays.
        if (success) {
            String avatarUrl = userInfoBean.getAvatar();
            if (!TextUtils.isEmpty(avatarUrl)) {
                // The reply's avatar URL is parsed and loaded as given, not through getScaledUri.
                imageLoader.loadUriWithOptions(imgAvatar, Uri.parse(avatarUrl), avatarResizeOptions);
            }

            // Must be read before copyFrom overwrites userInfo. It records whether the profile was
            // incomplete before this upload, and that decides whether reward handling runs. For
            // example, a profile with no address before saving gives true here even if the reply
            // is now complete.
            boolean isProfileNotFulfilled = !userInfo.isInfoFulfilled();
            userInfo.copyFrom(userInfoBean);

            Intent result = new Intent();
            boolean isMailingFilled = !TextUtils.isEmpty(userInfoBean.getMailName())
                    && !TextUtils.isEmpty(userInfoBean.getMailPhone())
                    && !TextUtils.isEmpty(userInfoBean.getAddress());
            result.putExtra(RESULT_MAILING_FILLED_KEY, isMailingFilled);

            if (isProfileNotFulfilled) {
                // Rewarded when the reply is now complete or the reply itself reports a supplement
                // score grant.
                boolean isRewarded = userInfoBean.isInfoFulfilled() || userInfoBean.hasGrantScoreAsSupplement();

                result.putExtra(RESULT_SUPPLEMENT_REWARD_KEY, isRewarded);

                // The reward dialog is skipped once a reward has been recorded. The flag is set
                // only when a rewarded dialog is shown, so an unrewarded dialog can appear again
                // on each later upload that starts from an incomplete profile.
                if (!analyticsTracker.isProfileSupplementRewarded()) {
                    // Rewarded: the positive button logs an event and finishes. Unrewarded: the
                    // positive button reaches onSupplementDialogResult with false and does
                    // nothing, so the user stays; the negative button finishes through
                    // onContinueFillClick.
                    createRewardDialog(isRewarded,
                            (dialog, which) -> onSupplementDialogResult(isRewarded, dialog, which),
                            (dialog, which) -> onContinueFillClick(dialog, which));
                    if (isRewarded) {
                        analyticsTracker.markProfileSupplementRewarded();
                    }
                }

            }

            // The success toast and RESULT_OK are set whether or not a dialog is shown.
            ToastUtils.showResId(this, R.string.text_user_upload_success);
            setResult(RESULT_OK, result);
            // Update user info to memory and local data storage
            AppStats.UserState userState = AppStats.getInstance().getUserState();
            // A null name or avatar becomes a non-null string before it is kept in memory and
            // saved along with the existing token and user id.
            userState.nickName = StringUtils.toNonNullString(userInfoBean.getName());
            userState.avatarUrl = StringUtils.toNonNullString(userInfoBean.getAvatar());
            UserPrefs.getInstance(PersonalDetailsActivity.this)
                    .saveLogin(userState.userToken, userState.userId, userState.nickName, userState.avatarUrl);
        }
    }

    @Override
    public void bindAreaPick(AreaPickModel areaPickModel) {
        // Three-level picker for province, city and district; the confirmed selection goes to
        // onRegionPicked.
        com.bigkoo.pickerview.OptionsPickerView pickerView = new com.bigkoo.pickerview.OptionsPickerView.Builder(this,
                (options1, options2, options3, v) -> onRegionPicked(options1, options2, options3, v))
                .setBgColor(0xffffffff)
                .setTitleBgColor(ContextCompat.getColor(this, R.color.background_search_entry_category))
                .setDividerColor(ContextCompat.getColor(this, R.color.background_divider_gray))
                .setCancelColor(ContextCompat.getColor(this, R.color.colorAccentBright))
                .setSubmitColor(ContextCompat.getColor(this, R.color.colorAccentBright))
                .setTextColorCenter(ContextCompat.getColor(this, R.color.text_gray_default))
                .setTextColorOut(Color.parseColor("#C1C1C1"))
                .setCancelText("取消")
                .setSubmitText("完成")
                .setSubCalSize(14)
                .setContentTextSize(14)
                .setLineSpacingMultiplier(2.8F)
                .build();

        // The lists are parallel: cities are indexed by province, and districts by province and
        // then city.
        pickerView.setPicker(areaPickModel.getOptionProvinces(), areaPickModel.getOptionCities(),
                areaPickModel.getOptionDistricts());
        pickerView.show();
    }

    /**
     * Turns the picked indexes into names by reading the presenter's area model again, which must
     * be the model shown in bindAreaPick for the indexes to line up. Example: options1=2,
     * option2=0, options3=3 takes province 2's name, city 0 of province 2 and district 3 of that
     * city. City and district are made non-null; the province name is not.
     */
    final void onRegionPicked(int options1, int option2, int options3, View v) {
        AreaPickModel areaPickModel = presenter.getAreaModel();
        String region = areaPickModel.getOptionProvinces().get(options1).getName();
        String city = areaPickModel.getOptionCities().get(options1).get(option2);
        String district = areaPickModel.getOptionDistricts().get(options1).get(option2).get(options3);
        userInfo.setRegion(region, StringUtils.toNonNullString(city), StringUtils.toNonNullString(district));

        showRegion(userInfo.getRegion());
    }

    @Override
    public void onAvatarSelected(Uri avatarUri, int avatarRequestCode) {
        // Only the local path of the cropped file is stored, and it goes out with the rest of
        // userInfo on the next save; the preview loads from the URI right away.
        userInfo.setAvatar(avatarUri.getPath());
        imageLoader.loadUriWithOptions(imgAvatar, avatarUri, avatarResizeOptions);
    }

    @Override
    public void onCropFailed(Intent data) {
        ToastUtils.showResIdDefault(R.string.prompt_warning_pic_too_large_crop);
    }

    @OnClick({R.id.fl_user_avatar, R.id.edt_user_nick, R.id.edt_user_mail_name, R.id.fl_user_sex,
            R.id.edt_user_mail_phone, R.id.container_row_profile_region, R.id.edt_user_address})
    void itemClick(View view) {
        // Row clicks open a dialog or the region picker. Clicks on the text fields only make them
        // focusable and focus them.
        switch (view.getId()) {
            case R.id.fl_user_avatar:
                showPickerDialog(AVATAR_ITEM_TYPE);
                break;
            case R.id.fl_user_sex:
                showPickerDialog(SEX_ITEM_TYPE);
                break;
            case R.id.container_row_profile_region:
                // The keyboard is closed before the region data loads; the presenter answers
                // through bindAreaPick.
                KeyboardUtils.hideSoftInput(this);
                presenter.loadAreas();
                break;
            case R.id.edt_user_nick:
                focusEditText(edtUserNick);
                break;
            case R.id.edt_user_address:
                focusEditText(edtUserAddress);
                break;
            case R.id.edt_user_mail_name:
                focusEditText(editUserMailName);
                break;
            case R.id.edt_user_mail_phone:
                focusEditText(editUserMailPhone);
                break;
        }
    }

    private void showPickerDialog(int type) {
        // One builder serves both item types. The type is captured in the lambda so
        // onPickItemSelected knows which list the chosen position belongs to.
        new com.afollestad.materialdialogs.MaterialDialog.Builder(this)
                .title(type == SEX_ITEM_TYPE ? "性别" : "头像")
                .items(type == SEX_ITEM_TYPE ? R.array.user_info_sex : R.array.user_pic_take_way)
                .itemsCallback((dialog, itemView, which, text) -> onPickItemSelected(type, dialog, itemView, which, text))
                .show();
    }

    /**
     * Negative button of the back-press dialog: leaves the screen without saving anything more.
     */
    void onUploadDialogConfirmed(DialogInterface dialog, int which) {
        finishWithAnimation();
    }

    /**
     * Only the positive button of a rewarded dialog logs the completion event and ends the screen;
     * with false the user stays.
     */
    void onSupplementDialogResult(boolean isRewarded, DialogInterface dialog, int which) {
        if (isRewarded) {
            getStatHelper().trackEvent("个人资料", "完善资料完成");
            finishWithAnimation();
        }
    }

    void onContinueFillClick(DialogInterface dialog, int which) {
        finishWithAnimation();
    }

    void onPickItemSelected(int type, com.afollestad.materialdialogs.MaterialDialog dialog, View view, int position, CharSequence text) {
        switch (type) {
            case SEX_ITEM_TYPE:
                // Position 0 means gender code 1 and the first label; any other position means
                // code 2 and the second label.
                userInfo.setGender(position == 0 ? 1 : 2);
                tvUserSex.setText(position == 0 ? "男" : "女");
                break;
            case AVATAR_ITEM_TYPE:
                ((ProfilePresenter) getPresenter()).trackEvent("个人资料", "更改头像");
                // Position 0 of the avatar item array opens the camera and any other position
                // opens the gallery; the outcome returns through onActivityResult.
                if (position == 0) {
                    CropUtils.launchCameraPicker(this);
                } else {
                    CropUtils.launchGalleryPicker(this);
                }
                break;
        }
    }

    private void submitProfile() {
        // Fields are read trimmed. Only an empty nickname blocks the save, with a toast, and it
        // leaves userInfo unchanged. Mail fields and address may be empty and are saved that way,
        // together with the gender, region and avatar already set by the pickers.
        String newNickName = ViewHelper.getTrimmedText(edtUserNick);
        String newAddress = ViewHelper.getTrimmedText(edtUserAddress);
        if (TextUtils.isEmpty(newNickName)) {
            ToastUtils.showResId(this, R.string.prompt_profile_empty_limit_nickname);
            return;
        }
        userInfo.setName(newNickName);
        userInfo.setMailName(ViewHelper.getTrimmedText(editUserMailName));
        userInfo.setMailPhone(ViewHelper.getTrimmedText(editUserMailPhone));
        userInfo.setAddress(newAddress);
        presenter.uploadProfile(userInfo);
    }

    private void focusEditText(EditText editText) {
        // Makes the field focusable before asking for focus, since requestFocus has no effect on a
        // view that cannot take focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }

    private void showRegion(String region) {
        // A null or empty region shows the hint in light gray; otherwise the region text appears
        // in the normal text color.
        if (TextUtils.isEmpty(region)) {
            mUserRegionText.setText(R.string.hint_personal_region);
            mUserRegionText.setTextColor(ContextCompat.getColor(this, R.color.text_gray_light));
        } else {
            mUserRegionText.setText(region);
            mUserRegionText.setTextColor(ContextCompat.getColor(this, R.color.text_common));
        }
    }

    final void showNicknameAlert() {
        // The popup is built and shown only on the first call. A ViewStub can be inflated only
        // once, and this guard keeps a second call from trying again. The alert text view is
        // detached from its parent so the popup can use it as its content.
        if (nicknameAlertView == null) {
            nicknameAlertView = ViewHelper.findTextView(mNicknameAlertStub.inflate(),
                    R.id.text_prompt_profile_nickname_alert);
            ViewHelper.removeFromParent(nicknameAlertView);

            PopupWindow popupWindow = new PopupWindow(this);
            nicknamePopup = popupWindow;
            popupWindow.setContentView(nicknameAlertView);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(true);

            // The avatar's window position sets the vertical offset. For example, an avatar top at
            // 300px plus a nickname top padding of 24px places the popup 324px down, centered
            // across the window.
            int[] avatarPos = new int[2];
            imgAvatar.getLocationInWindow(avatarPos);
            int yOffset = avatarPos[1] + edtUserNick.getPaddingTop();

            popupWindow.showAtLocation(edtUserNick, Gravity.TOP | Gravity.CENTER, 0, yOffset);
        }
    }

    /**
     * Chooses the reward dialog's text. When rewarded, it shows the fixed 200-point message.
     * Otherwise the first gap in the order avatar, custom nickname, mail name, mail phone, region,
     * address names what to complete. Example: avatar set and nickname customized but mail name
     * empty gives the format message with the mail-name label. An uncustomized nickname keeps its
     * own message, and if no field is empty the generic message stays. Rewarded dialogs get a
     * confirm button only; unrewarded ones get give-up as negative and continue as positive.
     */
    private SimplePromptImageDialog createRewardDialog(boolean isRewarded,
                                                       DialogInterface.OnClickListener positiveListener,
                                                       DialogInterface.OnClickListener negativeListener) {
        String message = "成功获得 200 积分奖励";
        if (!isRewarded) {
            String part = null;
            if (TextUtils.isEmpty(userInfo.getAvatar())) {
                part = getString(R.string.label_profile_avatar);
                message = "个人资料有缺失，不能获得奖励积分";
            } else if (!userInfo.isNicknameCustomize()) {
                message = "个人资料有缺失，起个新名字吧";
            } else if (TextUtils.isEmpty(userInfo.getMailName())) {
                part = getString(R.string.label_profile_mail_name);
                message = "个人资料有缺失，不能获得奖励积分";
            } else if (TextUtils.isEmpty(userInfo.getMailPhone())) {
                part = getString(R.string.label_profile_mail_phone);
                message = "个人资料有缺失，不能获得奖励积分";
            } else if (TextUtils.isEmpty(userInfo.getRegion())) {
                part = getString(R.string.label_profile_mail_region);
                message = "个人资料有缺失，不能获得奖励积分";
            } else if (TextUtils.isEmpty(userInfo.getAddress())) {
                part = getString(R.string.label_profile_mail_address);
                message = "个人资料有缺失，不能获得奖励积分";
            } else {
                message = "个人资料有缺失，不能获得奖励积分";
            }

            // A found part replaces the generic message with one that names that part.
            if (part != null) {
                message = String.format("个人资料有缺失，%s也要补全哦", part);
            }
        }
        SimplePromptImageDialog.Builder builder = new SimplePromptImageDialog.Builder(this)
                .setImageRes(isRewarded ? R.drawable.img_pop_score_grant : R.drawable.img_pop_score_missed)
                .setTitle(isRewarded ? "恭喜获取积分" : "未获得积分奖励")
                .setContent(message);

        if (isRewarded) {
            builder.setPositiveButton(R.string.button_confirm, positiveListener);
        } else {
            builder.setNegativeButton(R.string.button_profile_score_give_up, negativeListener)
                    .setPositiveButton(R.string.button_profile_fill_in_continue, positiveListener);
        }

        // Shows the dialog and returns it; the callers here do not use the return value.
        return builder.show();
    }
}
