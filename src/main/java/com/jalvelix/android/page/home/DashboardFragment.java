/*
 * Drives the signed-in user's dashboard screen. It lays out the toolbar and header, fills the
 * avatar, name, membership level and kids panel from the presenter's user data, and turns taps on
 * menu entries into presenter calls or activity launches. The presenter is injected in
 * buildComponent and attached in initPresenter. It is asked to refresh on every resume and
 * whenever the fragment is shown again, and it answers through updateUserInfo and removeChildInfo.
 * Event-bus subscriptions keep the unread badge and the profile summary in step with events,
 * including the IndexEvent this fragment posts itself.
 */
package com.jalvelix.android.page.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.jalvelix.android.app.dialog.SimplePromptImageDialog;
import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.di.module.FragmentComponent;
import com.jalvelix.android.di.module.FragmentInjector;
import com.jalvelix.android.event.EmptyEvent;
import com.jalvelix.android.event.IndexEvent;
import com.jalvelix.android.event.KidsChangedEvent;
import com.jalvelix.android.event.model.ProfileEvent;
import com.jalvelix.android.internal.base.BaseFragment;
import com.jalvelix.android.model.biz.user.KidInfo;
import com.jalvelix.android.model.trans.resp.data.UserInfoBean;
import com.jalvelix.android.page.dashboard.LearningBoardActivity;
import com.jalvelix.android.page.dashboard.PersonalDetailsActivity;
import com.jalvelix.android.page.dashboard.adapter.KidsGalleryAdapter;
import com.jalvelix.android.page.dashboard.views.DashboardKidsPanelView;
import com.jalvelix.android.page.download.DownloadManagerActivity;
import com.jalvelix.android.page.home.presenter.DashboardPresenter;
import com.jalvelix.android.page.home.view2.DashboardView;
import com.jalvelix.android.page.user.KidInfoEditActivity;
import com.jalvelix.android.prefs.AppPrefs;
import com.jalvelix.android.utils.ClickUtils;
import com.jalvelix.android.utils.DeviceUtils;
import com.jalvelix.android.utils.DisplayUtils;
import com.jalvelix.android.utils.ResUtils;
import com.jalvelix.android.utils.SpanBuilder;
import com.jalvelix.android.utils.ToastUtils;
import com.jalvelix.android.utils.image.FrescoHelperProvider;
import com.jalvelix.android.utils.image.FrescoLoadHelper;
import com.jalvelix.android.utils.image.ImageLoadHelper;
import com.jalvelix.android.utils.text.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;

import javax.inject.Inject;

import me.jalvelix.android.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as the DashboardView the presenter writes to, and as the listener for toolbar menu, kid
 * card and add-kid callbacks, all wired up in initViews.
 */
public class DashboardFragment extends BaseFragment
        implements Toolbar.OnMenuItemClickListener,
        KidsGalleryAdapter.OnKidActionListener,
        DashboardKidsPanelView.KidsAddListener,
        DashboardView {

    @BindView(R.id.text_dashboard_menu_prompt_messages)
    TextView mMsgIndicatorText;

    @BindView(R.id.app_toolbar)
    Toolbar mToolbar;

    @BindView(R.id.img_dashboard_summary_avatar_medal)
    ImageView mAvatarMedalImage;
    @BindView(R.id.img_dashboard_summary_avatar)
    SimpleDraweeView mAvatarDrawee;
    @BindView(R.id.text_dashboard_summary_info)
    TextView mUserSummaryText;
    @BindView(R.id.text_dashboard_user_points)
    TextView mUserMembershipLevel;
    @BindView(R.id.container_dashboard_header)
    View mHeaderContainer;
    @BindView(R.id.panel_dashboard_kids)
    DashboardKidsPanelView mKidsPanel;

    @Inject
    DashboardPresenter dashboardPresenter;

    @Inject
    KidsGalleryAdapter kidsAdapter;

    /**
     * Non-null only while the profile prompt is on screen; showProfilePrompt checks it to avoid
     * stacking a second dialog, and onPromptDismissed clears it.
     */
    private SimplePromptImageDialog promptDialog;

    public static DashboardFragment newInstance() {
        return new DashboardFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_main_dashboard;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        // On KitKat and later, the toolbar's top margin is set to the status bar height, which
        // leaves room for the status bar above it.
        if (DeviceUtils.isSdkAtLeast(Build.VERSION_CODES.KITKAT)) {
            ((ViewGroup.MarginLayoutParams) mToolbar.getLayoutParams()).topMargin =
                    DisplayUtils.getStatusBarHeight(getContext());
        }

        mToolbar.inflateMenu(R.menu.menu_home_dashboard);
        mToolbar.setOnMenuItemClickListener(this);

        // Header height follows the screen width at a fixed ratio; on a 1080-pixel-wide screen it
        // is 1080 / 1.357 ≈ 795.9, which the cast truncates to 795.
        float grayProportion = 1.357F;
        float heightFloat = (float) DisplayUtils.getConfigScreenWidth(getContext()) / grayProportion;
        mHeaderContainer.getLayoutParams().height = (int) heightFloat;

        // The injected adapter is shared: the panel displays it, and its click callbacks come back
        // to this fragment as onDeleteClick and onSelectClick.
        mKidsPanel.setOnKidsAddListener(this);
        mKidsPanel.setKidsAdapter(kidsAdapter);
        kidsAdapter.setItemClickListener(this);

        // Hides the unread badge until a real count arrives, and fills the header from the cached
        // user state so it is not blank before the presenter answers.
        updateMessageIndicator(0);
        updateUserSummary(AppStats.getInstance().getUserState().nickName, AppStats.getInstance().getUserState().avatarUrl);
        getStatHelper().trackEvent("我的", "曝光");
    }

    @Override
    protected FragmentInjector buildComponent(FragmentComponent fragmentComponent) {
        FragmentInjector injector = fragmentComponent.fragmentInjector();
        injector.inject(this);
        return injector;
    }

    @Override
    protected DashboardPresenter initPresenter() {
        dashboardPresenter.attachView(this);
        return dashboardPresenter;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Each return to the foreground reloads user data; the reply arrives through updateUserInfo.
     */
    @Override
    public void onResume() {
        super.onResume();
        dashboardPresenter.refreshUserInfo();
    }

    /**
     * Showing a hidden fragment does not call onResume, so the refresh is repeated here when the
     * fragment becomes visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            dashboardPresenter.refreshUserInfo();
        }
    }

    @Override
    public String getPageName() {
        return "我的";
    }

    @Override
    protected int getLifecycleMode() {
        return 1;
    }

    @Override
    protected void releasePresenter() {
        super.releasePresenter();
        // The null check covers a release that runs before injection has filled kidsAdapter.
        if (kidsAdapter != null) {
            kidsAdapter.reset();
        }
    }

    @Override
    public void updateUserInfo(@Nullable UserInfoBean user) {
        // A null user is ignored and leaves the current views as they are.
        if (user != null) {
            // Posts the unread count instead of setting the badge directly; onClickMineMessage
            // receives IndexEvent and updates the badge, as any other subscriber does.
            EventBus.getDefault().post(new IndexEvent(user.getUnread()));
            // Builds the level label as a larger V followed by the number, both light gray; level
            // 3 shows as V3, with the V at size 14 and the 3 at size 12.
            mUserMembershipLevel.setText(new SpanBuilder()
                    .append("V").setSize(14, true)
                    .setColor(ContextCompat.getColor(getActivity(), R.color.text_gray_light))
                    .append(String.valueOf(user.getMembershipLevel())).setSize(12, true)
                    .setColor(ContextCompat.getColor(getActivity(), R.color.text_gray_light))
                    .build());
            updateUserSummary(user.getName(), user.getAvatar());
            // The medal overlay is shown only for user type 1.
            mAvatarMedalImage.setVisibility(user.getUserType() == 1 ? View.VISIBLE : View.GONE);
            mKidsPanel.addKids(user.getChildren());

            // The prompt is shown only while the fragment is visible, only when the profile is
            // incomplete, and only if the saved flag is unset. The flag is set right after
            // showing, so later refreshes never show the prompt again.
            if (isVisible() && !user.isInfoFulfilled()) {
                AppPrefs appPrefs = AppPrefs.getInstance(getContext());
                if (!appPrefs.isProfileSupplementPrompted()) {
                    showProfilePrompt();
                    appPrefs.markProfileSupplementPrompted();
                }
            }
        }
    }

    @Override
    public void removeChildInfo(@NonNull String kidId) {
        // The panel receives a KidInfo that holds only the id; other screens are then told through
        // KidsChangedEvent that the list changed.
        mKidsPanel.removeKid(new KidInfo(kidId));
        EventBus.getDefault().post(new KidsChangedEvent());
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_settings:
                dashboardPresenter.handleMenuSelected("dashboard_menu_settings");
                break;
            default:
                break;
        }
        // Returns true for every item, so the click counts as handled even for ids not matched
        // above.
        return true;
    }

    @Override
    public void onKidsAdd() {
        // Adding is allowed while fewer than 4 kids are listed: with 3 the edit screen opens, and
        // with 4 a limit toast shows. The stat event is tracked in both cases.
        if (kidsAdapter.getDataSize() < 4) {
            Intent intent = new Intent("me.jalvelix.android.action.KID_ADD");
            intent.setClass(getContext(), KidInfoEditActivity.class);
            intent.putExtra("_extra_page_from", getPageName());
            startActivity(intent);
        } else {
            ToastUtils.showResId(getContext(), R.string.prompt_kids_add_limit);
        }
        getStatHelper().trackEvent("我的", "新增宝宝");
    }

    @Override
    public void onDeleteClick(@NonNull KidInfo kidInfo) {
        String kidId = kidInfo.getId();
        // Kids without an id get no confirm dialog, so they cannot be removed from here.
        if (!TextUtils.isEmpty(kidId)) {
            new AlertDialog.Builder(getContext())
                    .setPositiveButton(R.string.button_determine, (dialog, which) -> onKidRemovalConfirmed(kidId, dialog, which))
                    .setNegativeButton(R.string.button_cancel, DashboardFragment::cancelDialog)
                    .setTitle(R.string.prompt_kids_remove_tips)
                    .show();
        }
    }

    /* package */void onKidRemovalConfirmed(String kidId, DialogInterface dialog, int which) {
        // With a presenter, the removal goes through it; otherwise the kid is dropped locally
        // through removeChildInfo, which also posts KidsChangedEvent.
        if (getPresenter() != null) {
            dashboardPresenter.removeMyChild(kidId);
        } else {
            removeChildInfo(kidId);
        }
    }

    /* package */static void cancelDialog(DialogInterface dialog, int which) {
        // Static so that it can be passed as a method reference to the negative button.
        dialog.cancel();
    }

    @Override
    public void onSelectClick(@NonNull KidInfo kidInfo) {
        // A tap while the panel is expanded only collapses it; the edit screen opens only from the
        // collapsed state.
        if (mKidsPanel.isPanelExpanded()) {
            mKidsPanel.collapsePanel();
        } else {
            Intent intent = new Intent("me.jalvelix.android.action.KID_EDIT");
            intent.setClass(getContext(), KidInfoEditActivity.class);
            intent.putExtra("_extra_page_from", getPageName());
            intent.putExtra("query_kid_info", kidInfo);
            startActivity(intent);
        }
    }

    private void updateUserSummary(String nickName, String avatarUrl) {
        // A null name or URL is turned into a string by toNonNullString before use. The avatar is
        // requested as a LITTLE scaled URI and resized to the square dimension taken from
        // resources.
        mUserSummaryText.setText(StringUtils.toNonNullString(nickName));
        int avatarSize = ResUtils.getDimenPixelSize(getContext(), R.dimen.dashboard_avatar_size);
        FrescoLoadHelper loadHelper = FrescoHelperProvider.getFrescoHelper();
        loadHelper.loadUriWithOptions(
                mAvatarDrawee,
                loadHelper.getScaledUri(
                        StringUtils.toNonNullString(avatarUrl),
                        ImageLoadHelper.SizeMode.LITTLE),
                new ResizeOptions(avatarSize, avatarSize));
    }

    private void updateMessageIndicator(int unreadMessageCount) {
        // A count of zero or below hides the badge; the text is still set, so it is current when
        // the badge is shown.
        mMsgIndicatorText.setVisibility(unreadMessageCount > 0 ? View.VISIBLE : View.GONE);
        mMsgIndicatorText.setText(String.valueOf(unreadMessageCount));
    }

    /**
     * Clears the avatar and name, then lets the panel refresh its kids list; runs on a profile
     * event of type -1.
     */
    private void resetUserInfo() {
        mAvatarDrawee.setImageURI("");
        mUserSummaryText.setText("");
        mKidsPanel.refreshKids();
    }

    private void showProfilePrompt() {
        // Skips when a prompt is already showing, so repeated calls create one dialog and track
        // one exposure.
        if (promptDialog == null) {
            promptDialog = new SimplePromptImageDialog.Builder(getContext())
                    .setImageRes(R.drawable.img_pop_koala_score)
                    .setContent("快来补全个人资料，\n获取200积分奖励吧！")
                    .setNegativeButton(R.string.button_cancel, this::onProfilePromptCancel)
                    .setPositiveButton(R.string.button_determine, this::onProfilePromptConfirm)
                    .setOnDismissListener2(this::onPromptDismissed)
                    .show();
            getStatHelper().trackEvent("我的", "完善资料弹框曝光");
        }
    }

    /* package */ void onProfilePromptCancel(DialogInterface dialog, int which) {
        getStatHelper().trackEvent("我的", "完善资料弹框取消");
    }

    /* package */ void onProfilePromptConfirm(DialogInterface dialog, int which) {
        startActivity(new Intent(getContext(), PersonalDetailsActivity.class));
        getStatHelper().trackEvent("我的", "完善资料弹框确定");
    }

    /**
     * Clearing the field lets showProfilePrompt build a new dialog the next time.
     */
    void onPromptDismissed(DialogInterface dialog) {
        promptDialog = null;
    }

    @Subscribe
    public void onProfileUpdated(ProfileEvent event) {
        AppStats.UserState userState = AppStats.getInstance().getUserState();
        // Event type -1 clears the header, type 0 reloads the name and avatar from AppStats, and
        // any other type is ignored.
        switch (event.getEventType()) {
            case -1:
                resetUserInfo();
                break;
            case 0:
                updateUserSummary(userState.nickName, userState.avatarUrl);
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onPushMessageRefresh(EmptyEvent event) {
        // Any EmptyEvent triggers a full user reload, which in turn posts the fresh unread count.
        dashboardPresenter.refreshUserInfo();
    }

    @Subscribe
    public void onClickMineMessage(IndexEvent event) {
        updateMessageIndicator(event.getIndex());
    }

    @OnLongClick(R.id.container_dashboard_menu_share_app)
    boolean showVersionInfoDetails() {
        // Formats the fixed version name and code into a resource template. Returning true
        // consumes the long press, so no click follows it.
        Toast.makeText(getContext(),
                getContext().getString(R.string.prompt_version_complete,
                        "3.3.2", Integer.valueOf(92)),
                Toast.LENGTH_LONG).show();
        return true;
    }

    @OnClick({R.id.text_dashboard_menu_courses,
            R.id.container_dashboard_menu_points, R.id.container_dashboard_menu_messages,
            R.id.container_dashboard_menu_share_app, R.id.btn_dashboard_check_in,
            R.id.img_dashboard_summary_avatar, R.id.img_dashboard_summary_avatar_medal, R.id.text_dashboard_summary_info,
            R.id.text_dashboard_menu_history_learning, R.id.text_dashboard_menu_transactions,
            R.id.text_dashboard_menu_download,
            R.id.text_dashboard_menu_following})
    void onClick(View source) {
        // Rapid repeat taps are dropped before any navigation, on top of the debouncing the
        // binding class adds.
        if (ClickUtils.isFastClick()) return;
        switch (source.getId()) {
            case R.id.text_dashboard_menu_courses:
                dashboardPresenter.handleMenuSelected("dashboard_menu_courses");
                break;
            case R.id.container_dashboard_menu_points:
                dashboardPresenter.handleMenuSelected("dashboard_menu_task");
                break;
            case R.id.container_dashboard_menu_share_app:
                dashboardPresenter.handleMenuSelected("dashboard_menu_share_app");
                break;
            case R.id.text_dashboard_menu_following:
                dashboardPresenter.handleMenuSelected("dashboard_menu_following");
                break;
            // All three header views lead to the same avatar action.
            case R.id.img_dashboard_summary_avatar:
            case R.id.img_dashboard_summary_avatar_medal:
            case R.id.text_dashboard_summary_info:
                dashboardPresenter.handleMenuSelected("dashboard_menu_avatar");
                break;
            case R.id.container_dashboard_menu_messages:
                dashboardPresenter.handleMenuSelected("dashboard_menu_messages");
                // Opening messages posts a zero count, which clears the unread badge through
                // onClickMineMessage.
                EventBus.getDefault().post(new IndexEvent(0));
                break;
            case R.id.btn_dashboard_check_in:
                // The check-in screen is reached by its action string alone, with no explicit
                // class.
                startActivity(new Intent("me.jalvelix.android.action.CHECK_IN"));
                getStatHelper().trackEvent("签到", "点击", "我的");
                break;
            case R.id.text_dashboard_menu_history_learning:
                // Passes the presenter's current user data along to the learning board.
                startActivity(new Intent(getActivity(), LearningBoardActivity.class)
                        .putExtra("extra_user_logged", dashboardPresenter.getUserInfo()));
                break;
            case R.id.text_dashboard_menu_transactions:
                dashboardPresenter.handleMenuSelected("dashboard_menu_transactions");
                break;
            case R.id.text_dashboard_menu_download:
                startActivity(new Intent(getActivity(), DownloadManagerActivity.class).putExtra("from_where", 1));
                break;
            default:
                break;
        }
    }

}
