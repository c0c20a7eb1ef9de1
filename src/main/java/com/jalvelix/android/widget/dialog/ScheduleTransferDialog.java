/*
 * Shows a full-screen, non-cancelable transition screen between course parts, with an animated
 * image and a local voice clip chosen by audience and by whether this is the end transition.
 * Callers configure it with setCourseSchedule and setOnTransferListener, then show it. show logs a
 * page start, and the dismiss path logs the matching page end plus an event carrying the unit
 * number. The dialog registers itself as its own dismiss listener and forwards to one outside
 * listener. Button taps and the end of the voice clip reach the caller through OnTransferListener.
 */
package com.jalvelix.android.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Animatable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvelix.android.JalvelixApplication;
import com.jalvelix.android.page.utils.track.EventTracker;
import com.jalvelix.android.utils.ClickUtils;
import com.jalvelix.android.utils.media.PlayerHelper;
import com.jalvelix.android.utils.statistics.PageEventHelper;
import com.jalvelix.android.utils.text.StringUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import me.jalvelix.android.R;

public class ScheduleTransferDialog extends BaseAppCompatDialog implements DialogInterface.OnDismissListener {

    /**
     * Any other screenMode, including the 0 passed by the four-argument constructor, selects the
     * normal background.
     */
    public static final int SCREEN_MODE_FULL = 1;

    @BindView(R.id.tv_transfer_text)
    TextView tvTransferText;

    @BindView(R.id.tv_transfer_no)
    TextView tvTransferNo;

    @BindView(R.id.ll_transfer_btn_layout)
    LinearLayout llTransferBtnLayout;

    @BindView(R.id.tv_transfer_yes)
    TextView tvTransferYes;

    @BindView(R.id.img_transfer_gif)
    SimpleDraweeView imgTransferGif;

    @BindView(R.id.iv_transfer_bg)
    ImageView ivTransferBg;

    private String courseName;

    /**
     * onDismiss reports this value plus one, so 0 is sent as "1".
     */
    private int courseUnit;

    /**
     * True for the transition that ends a lesson: it shows the button row and selects the
     * completion title, text and voice clip.
     */
    private boolean isEndTransfer;

    /**
     * When true, the yes button is hidden, leaving only the no button in the row.
     */
    private boolean courseIsAllComplete;

    private int screenMode;

    private OnTransferListener onTransferListener;

    /**
     * Holds the listener passed to setOnDismissListener; onDismiss calls it, because the platform
     * listener slot is taken by this dialog.
     */
    private DialogInterface.OnDismissListener outDismissListener;

    private PlayerHelper playerHelper;

    private String audience;

    public ScheduleTransferDialog(Context context, boolean isEndTransfer, boolean courseIsAllComplete, String audience) {
        this(context, isEndTransfer, 0, courseIsAllComplete, audience);
    }

    public ScheduleTransferDialog(Context context, boolean isEndTransfer, int screenMode, boolean courseIsAllComplete, String audience) {
        super(context);
        // The super call is required because the override below only stores the listener; calling
        // it here would set outDismissListener to this and register nothing with the platform.
        super.setOnDismissListener(this);
        this.audience = audience;
        this.screenMode = screenMode;
        this.isEndTransfer = isEndTransfer;
        this.courseIsAllComplete = courseIsAllComplete;
    }

    @Override
    protected int getDialogLayoutRes() {
        return R.layout.view_course_schedule_transfer;
    }

    @Override
    public void show() {
        super.show();
        // Pairs with onPageEnd in onDismiss. Both use getStatisticsTitle, so the course name
        // should be set before show, or the two titles differ.
        JalvelixApplication.getInstance().getAnalyticsManager().onPageStart(getStatisticsTitle());

    }

    @Override
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        this.outDismissListener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        EventTracker eventTracker = JalvelixApplication.getInstance().getAnalyticsManager();
        eventTracker.onPageEnd(getStatisticsTitle());

        // Copies the fields into locals so the pre-increment below changes only the reported value
        // and not the field.
        String courseName = this.courseName;
        int courseUnit = this.courseUnit;
        eventTracker
                .onEvent(getStatisticsTitle(),
                        "曝光",
                        courseName == null ? "" : courseName,
                        PageEventHelper.buildParams("unit", String.valueOf(++courseUnit)).build());
        // Recycles the player that initDialogView created.
        playerHelper.recycle();
        if (outDismissListener != null) {
            outDismissListener.onDismiss(this);
            // Cleared after one call, so the outside listener fires at most once even if the
            // dialog is shown and dismissed again.
            outDismissListener = null;
        }
    }

    /**
     * Returns this so it can be chained with setOnTransferListener before show.
     */
    public ScheduleTransferDialog setCourseSchedule(String courseName, int courseUnit) {
        this.courseName = StringUtils.toNonNullString(courseName);
        this.courseUnit = courseUnit;
        return this;
    }

    public ScheduleTransferDialog setOnTransferListener(OnTransferListener listener) {
        this.onTransferListener = listener;
        return this;
    }

    @Override
    protected void initDialogView() {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        if (layoutParams != null) {
            // The window takes the full screen size that ClickUtils reports, and the dialog cannot
            // be cancelled by the back key or by a touch outside it.
            layoutParams.width = ClickUtils.getScreenWidth(getContext());
            layoutParams.height = ClickUtils.getScreenHeight(getContext());
            getWindow().setAttributes(layoutParams);
            setCancelable(false);

            ivTransferBg.setImageResource(screenMode == SCREEN_MODE_FULL ? R.drawable.ic_bg_course_transfer_full : R.drawable.ic_bg_course_transfer_normal);

            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setAutoPlayAnimations(true)
                    .setUri(Uri.parse("res://" + getContext().getPackageName() + "/2130837905"))
                    .build();

            imgTransferGif.setController(controller);
            // getAnimatable can be null before Fresco has decoded the animation; auto-play then
            // starts it once loaded, so the null check only skips the early start.
            Animatable animatable = imgTransferGif.getController().getAnimatable();
            if (animatable != null) {
                animatable.start();
            }
            // Example: an end transfer with the course not all complete shows both buttons. An end
            // transfer with everything complete shows only the no button. A mid-course transfer
            // shows no buttons and leaves only the voice-end callback.
            llTransferBtnLayout.setVisibility(isEndTransfer ? View.VISIBLE : View.GONE);
            tvTransferYes.setVisibility(courseIsAllComplete ? View.GONE : View.VISIBLE);

            playerHelper = new PlayerHelper(getContext());
            playerHelper.setListener(PlayerHelper.LISTENER_COMPLETION,
                    (MediaPlayer.OnCompletionListener) mp -> {
                        if (onTransferListener != null) {
                            onTransferListener.onTransferVoiceEnd();
                        }
                    });
            // Example: audience "eng_1" with isEndTransfer true shows "Well done!" and plays
            // english_well_done. "forParentsDef" and any unmatched value take the default branch.
            switch (audience) {
                case "forKidsDef":
                    tvTransferText.setText(isEndTransfer ? R.string.text_course_schedule_transition_tips_complete : R.string.text_course_schedule_transition_tips_goon);
                    playerHelper.startPlayLocalMedia(isEndTransfer ? R.raw.child_transfer_next_lesson : R.raw.child_transfer_next_sub_course);
                    break;
                case "eng_1":
                    tvTransferText.setText(isEndTransfer ? "Well done!" : "Good job!");
                    playerHelper.startPlayLocalMedia(isEndTransfer ? R.raw.english_well_done : R.raw.english_good_job);
                    break;
                case "forParentsDef":
                default:
                    tvTransferText.setText(isEndTransfer ? R.string.text_course_schedule_transition_tips_lesson : R.string.text_course_schedule_transition_tips_sub_course);
                    playerHelper.startPlayLocalMedia(isEndTransfer ? R.raw.parent_transfer_next_lesson : R.raw.parent_transfer_next_sub_course);
                    break;
            }
        }
    }

    /**
     * Null until initDialogView has run.
     */
    public PlayerHelper getPlayerHelper() {
        return playerHelper;
    }

    private String getStatisticsTitle() {
        // The format string depends on isEndTransfer and inserts courseName; String.format renders
        // a null name as the text null.
        return String.format(isEndTransfer ? "课程场景_完成_%s" : "课程场景_过渡_%s", courseName);
    }

    @OnClick({R.id.tv_transfer_no, R.id.tv_transfer_yes})
    void onClickButton(View v) {
        // Neither button dismisses the dialog itself.
        switch (v.getId()) {
            case R.id.tv_transfer_no:
                if (onTransferListener != null) {
                    // The no button reports true as isPreviousLesson, and the yes button reports
                    // false.
                    onTransferListener.onTransferCheckNextLesson(true);
                }
                break;
            case R.id.tv_transfer_yes:
                if (onTransferListener != null) {
                    onTransferListener.onTransferCheckNextLesson(false);
                }
                break;
        }
    }

    /**
     * Called from onClickButton for the two buttons, and from the player's completion listener
     * when the voice clip ends.
     */
    public interface OnTransferListener {

        void onTransferCheckNextLesson(boolean isPreviousLesson);

        void onTransferVoiceEnd();
    }

}
