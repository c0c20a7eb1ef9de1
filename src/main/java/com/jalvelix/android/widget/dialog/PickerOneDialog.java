/*
 * Runs a two-step vote dialog for one side of a topic. The first confirm tap fades the button,
 * spins a progress wheel and asks the listener to cast the vote; the caller then reports the
 * outcome through finishVote. After a successful vote the same button asks the listener to share
 * instead. The share flag links these steps, and yesOrNo picks the colour scheme. updateUserPoints
 * animates the shown balance, and a separate link opens the points page.
 */
package com.jalvelix.android.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvelix.android.JalvelixApplication;
import com.jalvelix.android.page.dashboard.UserPointActivity;
import com.jalvelix.android.utils.anim.ClickObservables;
import com.jalvelix.android.utils.statistics.PageEventHelper;
import com.jalvelix.android.widget.CountAnimationTextView;
import com.jalvelix.android.widget.ProgressWheel;

import me.jalvelix.android.R;

public class PickerOneDialog extends BaseAppCompatDialog {

    /**
     * The balance currently shown, and the start value of the next count animation.
     */
    private int currPoints;

    /**
     * False while the next confirm tap should cast the vote. Only a successful finishVote sets it
     * true, after which confirm requests sharing.
     */
    private boolean share;

    /**
     * The side being voted for. True selects the red colours and drawables, false the bright ones,
     * and the value is passed back on every listener call.
     */
    private boolean yesOrNo;

    private String votePoints;

    private String topic;

    private String lor;

    private OnPickerOneListener onPickerOneListener;

    @BindView(R.id.tv_picker_dialog_result)
    TextView tvPickerDialogResult;

    @BindView(R.id.tv_picker_dialog_get_points)
    TextView tvPickerDialogGetPoints;

    @BindView(R.id.tv_picker_dialog_curr_label)
    TextView tvPickerDialogCurrLabel;

    @BindView(R.id.tv_picker_dialog_title)
    TextView tvPickerDialogTitle;

    @BindView(R.id.tv_picker_dialog_points)
    TextView tvPickerDialogPoints;

    @BindView(R.id.btn_picker_dialog_confirm)
    Button btnPickerDialogConfirm;

    @BindView(R.id.tv_picker_dialog_selector)
    TextView tvPickerDialogSelector;

    @BindView(R.id.progress_wheel)
    ProgressWheel progressWheel;

    @BindView(R.id.tv_picker_response)
    TextView tvPickerResponse;

    @BindView(R.id.tv_picker_dialog_points_label)
    TextView tvPickerDialogPointsLabel;

    @BindView(R.id.tv_picker_dialog_curr_points)
    CountAnimationTextView tvPickerDialogCurrPoints;

    public PickerOneDialog(Context context, boolean yesOrNo, String topic, String lor, String votePoints, int currPoints, OnPickerOneListener onPickerOneListener) {
        super(context);
        this.yesOrNo = yesOrNo;
        this.topic = topic;
        this.lor = lor;
        this.votePoints = votePoints;
        this.currPoints = currPoints;
        this.onPickerOneListener = onPickerOneListener;
    }

    @Override
    protected int getDialogLayoutRes() {
        return R.layout.dialog_picker_one;
    }

    @Override
    protected void initDialogView() {
        progressWheel.stopSpinning();
        // Every colour choice below keys on yesOrNo the same way, using the red resources when it
        // is true. The wheel starts stopped until showProgress spins it.
        progressWheel.setBarColor(ContextCompat.getColor(getContext(), yesOrNo ? R.color.colorAccentRed : R.color.colorAccentBright));
        tvPickerDialogResult.setText(lor);
        tvPickerDialogResult.setTextColor(ContextCompat.getColor(getContext(), !yesOrNo ? R.color.colorAccentBright : R.color.colorAccentRed));
        tvPickerDialogTitle.setBackground(ContextCompat.getDrawable(getContext(), yesOrNo ? R.drawable.bg_mask_red_dialog : R.drawable.bg_mask_blue_dialog));
        btnPickerDialogConfirm.setBackground(ContextCompat.getDrawable(getContext(), yesOrNo ? R.drawable.btn_orange_picker : R.drawable.btn_purple_picker));
        tvPickerDialogPoints.setText(votePoints);
        tvPickerDialogCurrPoints.setText(String.valueOf(currPoints));
    }

    public void finishVote(boolean success) {
        // Stops the wheel and re-enables the button whether or not the vote succeeded. After a
        // failure share stays false, so the next confirm tap retries the vote.
        hideProgress();
        if (success) {
            share = true;
            tvPickerDialogTitle.setText("投票成功");
            tvPickerResponse.setVisibility(View.VISIBLE);
            tvPickerDialogGetPoints.setVisibility(View.GONE);
            btnPickerDialogConfirm.setText("邀请好友一起玩");
            // analytics
            JalvelixApplication.getInstance().getAnalyticsManager().sendEvent("考拉二选一", "果断投票", topic, PageEventHelper.buildParams("Vote", lor).build());
        }
    }

    /**
     * Animates from the stored count to the new one over 700 ms, for example 120 to 150.
     * currPoints is then set to the new count, so the next animation starts from it.
     */
    public void updateUserPoints(int points) {
        if (currPoints != points) {
            tvPickerDialogCurrPoints.setAnimationDuration(700).setInterpolator(new DecelerateInterpolator()).countAnimation(currPoints, points);
        } else {
            // Equal counts skip the animation and only refresh the text.
            tvPickerDialogCurrPoints.setText("" + points);
        }
        currPoints = points;
    }

    private void showProgress() {
        share = false;
        btnPickerDialogConfirm.setEnabled(false);
        // The button is disabled before the fade, so a tap during the animation cannot start a
        // second vote. The listener is called only once the fade ends, with share false, meaning
        // cast the vote.
        ClickObservables.fadeIn(btnPickerDialogConfirm).onEnd(new ClickObservables.AnimationEndListener() {
            @Override
            public void onAnimationEnd() {
                progressWheel.spin();
                progressWheel.setVisibility(View.VISIBLE);
                btnPickerDialogConfirm.setEnabled(false);

                if (onPickerOneListener != null) {
                    onPickerOneListener.onPickerWhich(yesOrNo, share, PickerOneDialog.this);
                }
            }
        });
    }

    private void hideProgress() {
        progressWheel.stopSpinning();
        progressWheel.setVisibility(View.GONE);

        // The button becomes clickable again only after the fade-out finishes.
        ClickObservables.fadeOut(btnPickerDialogConfirm).onEnd(new ClickObservables.AnimationEndListener() {
            @Override
            public void onAnimationEnd() {
                btnPickerDialogConfirm.setEnabled(true);
            }
        });
    }

    @OnClick({R.id.tv_picker_dialog_get_points, R.id.btn_picker_dialog_confirm, R.id.cancel})
    void onClicks(View view) {
        switch (view.getId()) {
            case R.id.btn_picker_dialog_confirm:
                // With share true the click goes straight to the listener as an invite request,
                // with no progress state. Without a listener nothing happens and no invite event
                // is sent.
                if (share) {
                    if (onPickerOneListener != null) {
                        onPickerOneListener.onPickerWhich(yesOrNo, true, this);
                        // analytics
                        JalvelixApplication.getInstance().getAnalyticsManager().sendEvent("考拉二选一", "邀请好友", topic);
                    }
                } else {
                    showProgress();
                }
                break;
            case R.id.tv_picker_dialog_get_points:
                getContext().startActivity(new Intent(getContext(), UserPointActivity.class));
                // analytics
                JalvelixApplication.getInstance().getAnalyticsManager().sendEvent("考拉二选一", "获取积分", topic);
                // The dialog closes right after the points page starts, so the vote cannot
                // continue from it.
                dismiss();
                break;
            case R.id.cancel:
                dismiss();
                break;
        }
    }

    public interface OnPickerOneListener {
        /**
         * share is false for a vote request and true for an invite request. dialog lets the caller
         * call finishVote or updateUserPoints on this instance.
         */
        void onPickerWhich(boolean yesOrNo, boolean share, PickerOneDialog dialog);
    }
}
