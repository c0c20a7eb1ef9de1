/*
 * A frame view that shows one of three check-in phase images with a SignMaskView overlay that
 * marks the signed days of the month. setPhase must come first, because it also loads minSize.
 * updateMask then picks the plain or completed image for the signed-day count and prepares the
 * mask when the count falls within the phase's range. setListener starts the mask animation, and
 * the animation's end is forwarded to PhaseListener.onFinish. animateMask fades the mask out on
 * days 9, 18 and 27, swaps in the completed image and fades it back in. reset drops the listener
 * and frees the mask's bitmaps.
 */
package com.jalvelix.android.page.dashboard.views;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;

import butterknife.BindView;

import com.jalvelix.android.model.trans.resp.data.task.CheckInMonthly;
import com.jalvelix.android.utils.anim.SimpleAnimatorListener;
import com.jalvelix.android.widget.BaseFrameView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.jalvelix.android.R;

public class CheckInPhaseView extends BaseFrameView implements SignMaskView.OnMaskAnimationListener {

    /**
     * Phase values 0, 1 and 2; filterSignedDays turns them into the start indices 0, 9 and 18.
     */
    public static final int PHASE_WHALE = 0;
    public static final int PHASE_BEAR = 1;
    public static final int PHASE_CRANE = 2;

    @BindView(R.id.mask_view)
    SignMaskView maskView;

    private PhaseListener listener;
    private int phase;
    // 设定最小大小
    private int minSize;

    public CheckInPhaseView(Context context) {
        super(context);
    }

    public CheckInPhaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckInPhaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPhase(int phase) {
        this.phase = phase;
        // minSize is read here only, so calling updateMask or animateMask before setPhase decodes
        // bitmaps with a size of 0.
        minSize = getResources().getDimensionPixelSize(R.dimen.check_in_min_wh);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_check_in;
    }

    @Override
    public void onMaskAnimationEnd() {
        if (listener != null) {
            listener.onFinish();
        }
    }

    public void setListener(PhaseListener listener) {
        this.listener = listener;
        // Setting the listener also starts the mask animation at once, so maskView must already be
        // bound.
        maskView.startMaskAnimation(this);
    }

    public void updateMask(int size, int signedDays, Integer[] days) {
        // Zero-based index of the last signed day. For signedDays 5, index is 4 and days[5] is
        // read, so days must hold more than signedDays entries.
        int index = signedDays - 1;
        // The mask gets the raw size, while the bitmap decode below falls back to minSize when
        // size is 0 or less.
        maskView.setMaskSize(size);
        size = size <= 0 ? minSize : size;
        switch (phase) {
            case PHASE_WHALE:
                // The whale image turns to its completed version from day 9 on, and its mask is
                // prepared only up to day 9.
                maskView.setImageBitmap(signedDays >= 9 ? com.jalvelix.android.utils.BitmapUtils.decodeResource(getContext(), R.drawable.ic_checkin_whale_blue_bg, size, size)
                        : com.jalvelix.android.utils.BitmapUtils.decodeResource(getContext(), R.drawable.ic_checkin_whale_bg, size, size));
                if (signedDays <= 9) {
                    maskView.prepareMask(signedDays, days[index + 1], filterSignedDays(index, days, phase));
                }
                break;
            case PHASE_BEAR:
                maskView.setImageBitmap(signedDays >= 18 ? com.jalvelix.android.utils.BitmapUtils.decodeResource(getContext(), R.drawable.ic_checkin_bear_blue_bg, size, size)
                        : com.jalvelix.android.utils.BitmapUtils.decodeResource(getContext(), R.drawable.ic_checkin_bear_bg, size, size));
                // The bear mask is prepared for 9 through 18 days, and its completed image starts
                // at 18. For example, at 9 days both the whale and bear masks are prepared.
                if (signedDays >= 9 && signedDays < 19) {
                    maskView.prepareMask(signedDays, days[index + 1], filterSignedDays(index, days, phase));
                }
                break;
            case PHASE_CRANE:
                maskView.setImageBitmap(signedDays >= 27 ? com.jalvelix.android.utils.BitmapUtils.decodeResource(getContext(), R.drawable.ic_checkin_crane_red_bg, size, size)
                        : com.jalvelix.android.utils.BitmapUtils.decodeResource(getContext(), R.drawable.ic_checkin_crane_bg, size, size));
                // The crane mask covers 18 through 26 days, and the completed crane image starts
                // at 27.
                if (signedDays >= 18 && signedDays < 27) {
                    maskView.prepareMask(signedDays, days[index + 1], filterSignedDays(index, days, phase));
                }
                break;
        }
    }

    /**
     * Acts only on a milestone count. It uses the phase argument rather than the field to choose
     * the completed image, which is decoded at minSize.
     */
    public void animateMask(CheckInMonthly checkInMonthly, final int phase) {
        if (isMilestone(checkInMonthly)) {
            maskView.animate()
                    .alpha(0.0f)
                    .setListener(new SimpleAnimatorListener() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            maskView.hideMask();
                            switch (phase) {
                                case PHASE_WHALE:
                                    maskView.setImageBitmap(com.jalvelix.android.utils.BitmapUtils.decodeResource(getContext(), R.drawable.ic_checkin_whale_blue_bg, minSize, minSize));
                                    break;
                                case PHASE_BEAR:
                                    maskView.setImageBitmap(com.jalvelix.android.utils.BitmapUtils.decodeResource(getContext(), R.drawable.ic_checkin_bear_blue_bg, minSize, minSize));
                                    break;
                                case PHASE_CRANE:
                                    maskView.setImageBitmap(com.jalvelix.android.utils.BitmapUtils.decodeResource(getContext(), R.drawable.ic_checkin_crane_red_bg, minSize, minSize));
                                    break;
                            }
                            // The listener is cleared so that the fade-in does not rerun the image
                            // swap; a ViewPropertyAnimator keeps its listener across animations.
                            maskView.animate().alpha(1.0f).setDuration(400).setListener(null).start();
                        }
                    })
                    .setDuration(400)
                    .start();
        }
    }

    /**
     * True only for exactly 9, 18 or 27 signed days; a null argument gives false.
     */
    public boolean isMilestone(CheckInMonthly checkInMonthly) {
        boolean isMilestone = false;
        if (checkInMonthly != null) {
            int signedInDays = checkInMonthly.getMonthlySignedInDays();
            if (signedInDays == 9 || signedInDays == 18 || signedInDays == 27) {
                isMilestone = true;
            }
        }
        return isMilestone;
    }

    private List<Integer> toList(Integer[] days) {
        List<Integer> daysList = new ArrayList<>();
        Collections.addAll(daysList, days);
        return daysList;
    }

    /**
     * Returns the monthDays entries from the phase's start index through lastSignedDay inclusive.
     * For phase 1 and lastSignedDay 12 that is indices 9 to 12, four entries. If lastSignedDay is
     * below the start index, the list is empty.
     */
    private List<Integer> filterSignedDays(int lastSignedDay, Integer[] monthDays, int phase) {
        List<Integer> monthDaysList = toList(monthDays);
        List<Integer> signedList = new ArrayList<>();
        // Any phase other than 0 or 1 starts at index 18.
        int start = phase == 0 ? 0 : phase == 1 ? 9 : 18;
        for (int i = 0, size = monthDays.length; i < size; i++) {
            if (i >= start && i <= lastSignedDay) {
                signedList.add(monthDaysList.get(i));
            }
        }
        return signedList;
    }

    /**
     * With the listener cleared, a later onMaskAnimationEnd does nothing. The mask's bitmaps are
     * released.
     */
    public void reset() {
        listener = null;
        maskView.releaseBitmaps();
    }

    public interface PhaseListener {
        void onFinish();
    }

}
