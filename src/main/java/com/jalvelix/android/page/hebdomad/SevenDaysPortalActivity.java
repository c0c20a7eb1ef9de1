/*
 * Portal for a seven-day task programme. It asks the presenter for data on every start, on
 * pull-to-refresh and on a retry from the placeholder, and draws the results through the
 * SevenDaysPortalView callbacks. showHeader chooses between a processing panel and a completion
 * panel and sets the trigger button, while showProgress and showDayStatus fill those panels. In
 * the reward flow, confirming the address dialog opens a QR dialog, and each dialog outcome goes
 * to the presenter as a numeric code. Task completion arrives over the event bus and can raise an
 * all-complete alert.
 */
package com.jalvelix.android.page.hebdomad;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.event.TaskFinishedEvent;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.model.biz.hebdomad.SevenDaysTask;
import com.jalvelix.android.model.biz.task.SevenDaysTree;
import com.jalvelix.android.model.trans.resp.data.UserInfoBean;
import com.jalvelix.android.page.dashboard.views.CheckDeliveryAddressDialog;
import com.jalvelix.android.page.hebdomad.adapter.SevenDaysPortalTaskAdapter;
import com.jalvelix.android.page.hebdomad.presenter.SevenDaysTaskPresenter;
import com.jalvelix.android.page.hebdomad.viewport.SevenDaysPortalView;
import com.jalvelix.android.page.hebdomad.views.SevenDaysCompletionView;
import com.jalvelix.android.page.hebdomad.views.SevenDaysProcessingView;
import com.jalvelix.android.prefs.AppPrefs;
import com.jalvelix.android.utils.UriRouter;
import com.jalvelix.android.utils.ViewHelper;
import com.jalvelix.android.utils.text.StringUtils;
import com.jalvelix.android.widget.PagePlacementView;
import com.jalvelix.android.widget.RefreshHeaderView;
import com.jalvelix.android.widget.dialog.SevenDayQrDialog;
import com.jalvelix.android.widget.task.newbie.TaskStatusHeadIndicator;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

import javax.inject.Inject;

import me.jalvelix.android.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SevenDaysPortalActivity extends BaseActivity<HebdomadComponent, SevenDaysTaskPresenter> implements
        CheckDeliveryAddressDialog.OnConfirmListener,
        SevenDaysPortalTaskAdapter.OnTaskActionListener,
        OnRewardAddrReviewListener, SevenDaysPortalView, OnSevenDaysReceivedListener,
        PtrHandler {

  @BindView(R.id.panel_newbie_seven_days_processing) SevenDaysProcessingView mProcessingPanel;
  @BindView(R.id.placement_page_content) PagePlacementView mPlacementView;
  @BindView(R.id.h_newbie_seven_days) RefreshHeaderView mRefreshHeader;
  @BindView(R.id.btn_newbie_seven_days_trigger) Button mTriggerButton;
  @BindView(R.id.pfrl_newbie_seven_days) PtrFrameLayout mRefreshController;
  @BindView(R.id.panel_newbie_seven_days_completion)
  SevenDaysCompletionView mCompletionPanel;

  @Inject SevenDaysTaskPresenter presenter;

  @Inject
  SevenDaysPortalTaskAdapter taskAdapter;

  /**
   * Built once in onInitData and handed to whichever panel showHeader makes visible.
   */
  private TaskStatusHeadIndicator.OnTimeBacktrackListener timeBacktrackListener;
  /**
   * Set by showHeader. onPrepareOptionsMenu reads it to hide the history item once the programme
   * is complete.
   */
  private boolean completed;

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_portal_newbie_seven_days;
  }

  @Override
  protected void onInitData(Bundle savedInstanceState) {
    setupToolbar(true, R.string.label_newbie_seven_days);
    // The header receives pull progress for drawing. This activity decides when a pull may start
    // and what it triggers. Horizontal drags never start a refresh.
    mRefreshController.addPtrUIHandler(mRefreshHeader);
    mRefreshController.setPtrHandler(this);
    mRefreshController.disableWhenHorizontalMove(true);
    mProcessingPanel.setAdapter(taskAdapter);
    mProcessingPanel.setOnSevenDaysTaskSelectListener(this);

    // Method references are bound once here, so both panels and the placeholder reuse the same
    // listener objects.
    timeBacktrackListener = this::openHistoryPage;
    mPlacementView.setOnTriggerListener(this::refreshTasks);
  }

  /* default */ final void refreshTasks() {
    getPresenter().requestData();
  }

  /* default */ final void openHistoryPage() {
    getPresenter().openHistory();
  }

  @Override
  protected HebdomadComponent createComponent(ActivityComponent activityComponent) {
    HebdomadComponent component = activityComponent.hebdomadComponent();
    component.inject(this);
    return component;
  }

  @Override
  protected SevenDaysTaskPresenter createPresenter() {
    presenter.attachView(this);
    return presenter;
  }

  @Override
  protected boolean isEventBusEnabled() {
    // Opting in to the event bus lets receiveTaskCompletion get TaskFinishedEvent.
    return true;
  }

  @Override
  protected int getMenuResId() {
    return R.menu.menu_newbie_seven_days;
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    // Returning true keeps the menu shown. showHeader invalidates the menu, so this re-runs
    // whenever completed changes.
    menu.findItem(R.id.action_newbie_history).setVisible(!completed);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.action_newbie_effort:
        getPresenter().openAchievements();
        return true;
      case R.id.action_newbie_rule:
        getPresenter().openRules();
        return true;
      case R.id.action_newbie_history:
        getPresenter().openHistory();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Acts only on a REQUEST_TASK result with RESULT_FIRST_USER and non-null data. The list is
    // redrawn only if indexOf, using SevenDaysTask equality on an instance built from the id,
    // finds the returned task. Any open all-complete alert is cancelled even when the id is empty.
    if (requestCode == SeedTasksActivity.REQUEST_TASK) {
      if (resultCode == RESULT_FIRST_USER) {
        if (null != data) {
          String taskId = data.getStringExtra("result_task_finish");
          if (!TextUtils.isEmpty(taskId)) {
            int ix = taskAdapter.getItems().indexOf(new SevenDaysTask(taskId));
            if (ix > -1) {
              taskAdapter.notifyDataSetChanged();
            }
          }

          if (null != dialog) {
            dialog.cancel();
          }
        }
      }
    }
    // super runs for every result, handled or not.
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  protected void onStart() {
    super.onStart();
    getPresenter().requestData();
  }

  @Override
  protected String getPageName() {
    return "7日任务";
  }

  @Override
  protected void releasePresenter() {
    super.releasePresenter();
    mProcessingPanel.setOnSevenDaysTaskSelectListener(null);
  }

  @Override
  public void onRequestFailed() {
    // A failed load replaces the page with a network prompt and hides the trigger button.
    mPlacementView.promptNetworkError();
    ViewHelper.hideInvisible(mTriggerButton);
  }

  public void onDialogCancelled() {

  }

  @Override
  public void onRequestFinished() {
    // Ends the pull-to-refresh animation.
    mRefreshController.refreshComplete();
  }

  @Override
  public void showHeader(boolean completed, boolean redeemable, int index,
                                 @org.jetbrains.annotations.Nullable String proverb) {
    // Button text by case: complete and redeemable shows the reward label; complete and not
    // redeemable shows the daily text with an arrow icon; in progress and redeemable shows the
    // next-day text; in progress on day 7 shows the last-day text; otherwise it shows the days
    // left, 8 - index. The button is enabled only when complete.
    mPlacementView.hide();
    mTriggerButton.setEnabled(completed);
    if (completed) {
      // completed
      if (redeemable) {
        // redeemable
        mTriggerButton.setText(R.string.button_newbie_reward);
      } else {
        String text = getString(R.string.button_newbie_forward_daily);
        SpannableString span = new SpannableString(text);
        Drawable ic = ContextCompat.getDrawable(this, R.drawable.ic_arrowhead_right);
        // An ImageSpan needs the drawable's bounds set before it can draw. The span replaces the
        // text from the last ':' to the end, so the resource string must contain a ':'; otherwise
        // lastIndexOf gives -1 and setSpan throws.
        ic.setBounds(0,0,ic.getIntrinsicWidth(),ic.getIntrinsicHeight());
        span.setSpan(new ImageSpan(ic, DynamicDrawableSpan.ALIGN_BASELINE),
                text.lastIndexOf(":"), text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTriggerButton.setText(span);
      }
    } else {
      // processing
      // if redeemable, show next day; no matter what index
      if (redeemable) {
        mTriggerButton.setText(getString(R.string.label_newbie_seven_days_redeem_next_day));
      } else {
        // processing, compute today index
        String text;
        if (index == 7) {
          text = getString(R.string.label_newbie_seven_days_processing_last_day);
        } else {
          // Example: index 3 gives 8 - 3 = 5 in the placeholder, and index 6 gives 2.
          text = getString(R.string.text_holder_newbie_seven_days_trigger, 8 - index);
        }

        mTriggerButton.setText(text);
      }
    }

    // Stored before the menu is invalidated below, so onPrepareOptionsMenu reads the new value.
    this.completed = completed;
    if (completed) {
      ViewHelper.hideInvisible(mProcessingPanel);
      ViewHelper.showIfHidden(mCompletionPanel);
      mCompletionPanel.setProverb(proverb);
      mCompletionPanel.setOnTimeBacktrackListener(timeBacktrackListener);
    } else {
      ViewHelper.hideInvisible(mCompletionPanel);
      ViewHelper.showIfHidden(mProcessingPanel);
      mProcessingPanel.setProverb(proverb);
      mProcessingPanel.setOnTimeBacktrackListener(timeBacktrackListener);
    }

    // The trigger button is hidden while any back-stack entry exists; otherwise it is visible.
    mTriggerButton.setVisibility(!hasBackStackEntries() ? View.VISIBLE : View.GONE);
    supportInvalidateOptionsMenu();
  }

  @Override
  public void showProgress(int index, int dayIndex, int status,
                                    @org.jetbrains.annotations.Nullable SevenDaysTree sevenDaysTree) {
    // An index above 7 means the programme is finished, and the processing panel is left
    // untouched.
    boolean completed = index > 7;
    if (!completed) {
      mProcessingPanel.setVisibility(hasBackStackEntries() ? View.GONE : View.VISIBLE);
      // A null tree passes a null task list on to the panel.
      List<SevenDaysTask> tasks = sevenDaysTree == null ? null : sevenDaysTree.getTasks();
      mProcessingPanel.updateHeader(index, dayIndex, status, tasks);
    }
  }

  @Override
  public void showDayStatus(@NonNull Boolean[] infos) {
    // Like the trigger button, the completion panel stays hidden while back-stack entries exist.
    mCompletionPanel.setVisibility(!hasBackStackEntries() ? View.VISIBLE : View.GONE);
    mCompletionPanel.setIndicateInfos(infos);
  }

  @Override
  public void showUser(@NonNull UserInfoBean user) {
    // This activity is both the confirm listener and the dialog's general listener, which leads to
    // onConfirm and the onRewardAddrReview callbacks.
    new CheckDeliveryAddressDialog.Builder(this)
            .setUserInfo(user)
            .setConfirmListener(this)
            .setListener(this)
            .show();
  }

  public void showQrDialog(@NonNull String feedback, @NonNull String triggerActionClick, int triggerActionLongClick) {
    SevenDayQrDialog dialog = new SevenDayQrDialog(this);
    // The dialog is shown before initQrData fills it.
    dialog.setOnSevenDaysReceivedListener(this)
            .show();
    dialog.initQrData(feedback, triggerActionClick, triggerActionLongClick);
  }

  @Override
  public void showRewardPrompt(@NonNull String title, @NonNull String message) {
    // An empty title shows no dialog. The message is treated as a URL and handed to openLink when
    // the positive button is pressed.
    if (!StringUtils.isEmpty(title)) {
      new AlertDialog.Builder(this)
              .setMessage(title)
              .setPositiveButton("知道了", (di, which) -> openLink(message, di, which))
              .show();
    }
  }

  void openLink(@NonNull String url, DialogInterface dialog, int which) {
    // An empty URL is ignored. Otherwise the normalized URI goes to UriRouter.createIntent with
    // ACTION_VIEW.
    if (!StringUtils.isEmpty(url)) {
      UriRouter.createIntent(this, Intent.ACTION_VIEW,
              UriRouter.normalizeUri(url));
    }
  }

  @Override
  public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
    // && binds tighter than ||. A pull is allowed when the processing panel is shown and agrees,
    // or when the completion panel is shown and scrolled to the top, meaning it cannot scroll up.
    return mProcessingPanel.isShown() && mProcessingPanel.checkCanDoRefresh(frame, content, header)
            || mCompletionPanel.isShown() && !mCompletionPanel.canScrollVertically(-1);
  }

  @Override
  public void onRefreshBegin(PtrFrameLayout frame) {
    getPresenter().requestData();
  }

  @Override
  public void onConfirm() {
    // The QR data comes from the presenter's redeem QR and wechat values, with long-click action
    // 0. The newbie reward is then marked as shown in app preferences.
    showQrDialog(getPresenter().getRedeemQR(), getPresenter().getWechat(), 0);

    AppPrefs.getInstance(this).markNewbieRewardShown();
  }

  @Override
  public void onSevenDaysRewardReceived() {
    // Outcome codes sent to the presenter: 2 when the reward was received, 0 when the address
    // review was cancelled, 1 when it was confirmed.
    getPresenter().onRewardDialogClick(2);
  }

  @Override
  public void onRewardAddrReviewCanceled() {
    getPresenter().onRewardDialogClick(0);
  }

  @Override
  public void onRewardAddrReviewConfirm(boolean hasAddress) {
    getPresenter().onRewardDialogClick(1);
  }

  @Override
  public void onTaskAction(SevenDaysTask task, int action) {
    // A null task is ignored. Action 1 becomes true for joinTask, and any other value becomes
    // false.
    if (task != null) {
      if(getPresenter()!=null) {
        getPresenter().joinTask(task, action == 1);
      }
    }
  }

  /**
   * Holds the all-complete alert while it is open. The dismiss listener clears it, and
   * onActivityResult cancels it.
   */
  private Dialog dialog;
  private void showAllCompleteAlert() {
    dialog = new AlertDialog.Builder(this)
            .setTitle(R.string.label_newbie_seven_days_alert_all_complete_title)
            .setMessage(R.string.label_newbie_seven_days_alert_all_complete_message)
            .setPositiveButton("确认", SevenDaysPortalActivity::dismissDialog)
            .setOnDismissListener((DialogInterface.OnDismissListener) this::clearDialog)
            .show();
  }

  /**
   * Static with the DialogInterface.OnClickListener signature, so it can be passed as a method
   * reference for the positive button.
   */
  static void dismissDialog(DialogInterface dialog, int which) {
    dialog.dismiss();
  }

  void clearDialog(DialogInterface dialog) {
    // Dropping the reference stops onActivityResult from cancelling a dialog that is already gone.
    this.dialog = null;
  }

  @OnClick(R.id.btn_newbie_seven_days_trigger)
  void onTrigger() {
    getPresenter().onActionClick();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void receiveTaskCompletion(TaskFinishedEvent event) {
    // Runs on the main thread. Only events that are both completed and rewarded, with a non-empty
    // source id, count. The alert appears only when presenter.markTaskDone returns true for that
    // id.
    if (event.isCompleted() && event.isRewarded()) {
      String taskId = event.getSource();
      if (!TextUtils.isEmpty(taskId) && presenter.markTaskDone(taskId)) {
        showAllCompleteAlert();
      }
    }
  }
}
