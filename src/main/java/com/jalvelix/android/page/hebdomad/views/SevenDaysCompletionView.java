/*
 * Shows the finished state of the seven-day task panel: a head indicator fixed in finished mode,
 * plus seven per-day tree indicators. After construction, callers supply the proverb text, one
 * flag per day and a backtrack listener, and each passes straight to those child views.
 */
package com.jalvelix.android.page.hebdomad.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvelix.android.widget.task.CompletionTreeIndicator;
import com.jalvelix.android.widget.task.newbie.TaskStatusHeadIndicator;

import me.jalvelix.android.R;

public class SevenDaysCompletionView extends FrameLayout {

    @BindView(R.id.view_newbie_task_status_indicator) TaskStatusHeadIndicator mHeadIndicator;
    /**
     * One entry per day, in the order of the id array in initView, so index 0 is the first day.
     */
    private CompletionTreeIndicator[] indicators;

    public SevenDaysCompletionView(@NonNull Context context) {
        this(context, null);
    }

    public SevenDaysCompletionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SevenDaysCompletionView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SevenDaysCompletionView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(@NonNull Context context) {
        inflate(context, R.layout.panel_newbie_seven_days_completion, this);
        ButterKnife.bind(this);
        // The head is put into finished mode once, showing the finished label in place of a day
        // number and with its shuttle entry turned off.
        mHeadIndicator.setFinish(true);
        mHeadIndicator.setCurrentDay(getContext().getString(R.string.text_newbie_finished));
        mHeadIndicator.enableShuttleEntry(false);
        int[] indicatorIds = {
                R.id.indicator_newbie_seven_days_fst,
                R.id.indicator_newbie_seven_days_sec,
                R.id.indicator_newbie_seven_days_thd,
                R.id.indicator_newbie_seven_days_fourth,
                R.id.indicator_newbie_seven_days_fifth,
                R.id.indicator_newbie_seven_days_sixth,
                R.id.indicator_newbie_seven_days_seventh
        };
        // Sized from the id list. Each id must exist in the inflated layout; otherwise its slot
        // stays null and setIndicateInfos would throw on it.
        indicators = new CompletionTreeIndicator[indicatorIds.length];
        for (int i = 0; i < indicators.length; i++) {
            indicators[i] = (CompletionTreeIndicator) findViewById(indicatorIds[i]);
        }
    }

    /**
     * A null or empty proverb is ignored, and the head keeps its last proverb.
     */
    public void setProverb(@Nullable String proverb) {
        if (!TextUtils.isEmpty(proverb)) {
            mHeadIndicator.setProverb(proverb);
        }
    }

    /**
     * Entries beyond the seven indicators are ignored, and a shorter array leaves the later
     * indicators untouched. For example, ten flags fill days 0 to 6, and four flags fill days 0 to
     * 3. Each indicator receives its own position with its flag.
     */
    public void setIndicateInfos(@NonNull Boolean[] indicateInfos) {
        for (int i = 0; i < indicateInfos.length; i++) {
            if (i > indicators.length - 1) {
                break;
            }
            indicators[i].setIndicateInfo(i, indicateInfos[i]);
        }
    }

    public void setOnTimeBacktrackListener(TaskStatusHeadIndicator.OnTimeBacktrackListener listener) {
        mHeadIndicator.setOnTimeBacktrackListener(listener);
    }
}
