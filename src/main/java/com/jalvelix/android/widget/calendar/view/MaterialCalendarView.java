/*
 * Builds a vertical stack of a month title, a row of week-day names and a ViewPager whose adapter
 * maps each page position to the first day of a month or a week between the range ends. Settings
 * sit in an immutable State that StateBuilder.commit replaces as a whole; applyState then rebuilds
 * the week-day row and the pages and picks the page to show. Each page is a DayGridView that
 * paints its days straight onto the canvas, reading the shared state, decorators, selectedDate and
 * curriculumByDay at draw time, so changes to those only need invalidatePages. A tap on a page is
 * mapped back to a cell and goes through onDayClicked, which checks the range, selects the day and
 * notifies the listener.
 */
package com.jalvelix.android.widget.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvelix.android.model.trans.resp.data.course.ScheduleCurriculum;
import com.jalvelix.android.utils.ClickUtils;
import com.jalvelix.android.widget.calendar.view.format.DayFormatter;
import com.jalvelix.android.widget.calendar.view.format.WeekDayFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.jalvelix.android.R;

/**
 * Calendar of a course schedule: a month title, a row of week day names and pages of days (a
 * month or a week a page, see {@link CalendarMode}) that are swiped through, from the month or
 * week of the minimum date to that of the maximum date. A tap on a day within the range
 * selects it and tells the {@link OnDateSelectedListener}. Decorators give days their
 * background; days of the schedule's curriculum get a dot under their number, in the accent
 * colour once completed (status 2). Settings of the range are made through
 * {@code state().edit()...commit()}.
 */
public class MaterialCalendarView extends LinearLayout {

    /**
     * Curriculum status of a completed day.
     */
    private static final int STATUS_COMPLETED = 2;
    /**
     * Curriculum status of a rest day, which gets no dot.
     */
    private static final int STATUS_REST = -1;
    /**
     * Months shown before and after today when no range is set.
     */
    private static final int DEFAULT_SPAN_MONTHS = 12;
    /**
     * Seven columns per row; every column, offset and cell index below is taken modulo or divided
     * by this.
     */
    private static final int DAYS_IN_WEEK = 7;
    /**
     * Row count when dynamic height is off; enough for the worst month, where a 31-day month
     * starts in the last column: (6 + 31 + 6) / 7 = 6 rows.
     */
    private static final int MAX_WEEKS_IN_MONTH = 6;

    private final TextView titleView;
    private final LinearLayout weekDayRow;
    private final CalendarPager pager;
    private final PageAdapter adapter;
    /**
     * Height of one row of days, shared by CalendarPager.onMeasure, drawing and touch hit-testing,
     * so painted cells and tapped cells line up.
     */
    private final int cellHeight;
    private final SimpleDateFormat titleFormat = new SimpleDateFormat("yyyy年M月", Locale.CHINA);

    /**
     * Starts with Sunday first, no range (the adapter then spans twelve months either side of
     * today), month pages and the shown page kept across commits.
     */
    private State state = new State(Calendar.SUNDAY, null, null, CalendarMode.MONTHS, true);
    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private final List<ScheduleCurriculum> scheduleCurriculum = new ArrayList<>();
    /**
     * Keyed by CalendarDay equality, so drawing looks a cell up by its date; when two items share
     * a date the later one replaces the earlier one here.
     */
    private final Map<CalendarDay, ScheduleCurriculum> curriculumByDay = new HashMap<>();
    @Nullable
    private CalendarDay selectedDate;
    @Nullable
    private OnDateSelectedListener onDateSelectedListener;
    private boolean dynamicHeightEnabled;
    private boolean topbarVisible = true;
    private boolean monthTitleVisible = true;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Computed before applyState runs, because the pager measures and pages draw with it.
        cellHeight = ClickUtils.dpToPx(context, 44);

        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        int padding = ClickUtils.dpToPx(context, 8);
        titleView.setPadding(padding, padding, padding, padding);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        weekDayRow = new LinearLayout(context);
        weekDayRow.setOrientation(HORIZONTAL);
        addView(weekDayRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        pager = new CalendarPager(context);
        // A view made in code has no id, so one is generated for the pager.
        pager.setId(View.generateViewId());
        adapter = new PageAdapter();
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Week pages take their title from their middle day, so every page change has to
                // refresh the title.
                updateTitle();
                // With dynamic height the pager's height depends on the current page's row count,
                // so a new page needs a new measure.
                pager.requestLayout();
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // Runs last because it uses the title, the week-day row, the pager and the adapter, all of
        // which must exist by now.
        applyState();
    }

    // ---- settings ----

    /**
     * The current settings, to be changed through {@link State#edit()}.
     */
    public State state() {
        return state;
    }

    public void addDecorators(DayViewDecorator... newDecorators) {
        for (DayViewDecorator decorator : newDecorators) {
            if (decorator != null) {
                decorators.add(decorator);
            }
        }
        // Only pages currently alive need a redraw; pages built later read the decorator list when
        // they draw.
        adapter.invalidatePages();
    }

    public void setOnDateChangedListener(@Nullable OnDateSelectedListener listener) {
        this.onDateSelectedListener = listener;
    }

    /**
     * When on, the pages are as tall as the weeks of the page shown; else always six weeks.
     */
    public void setDynamicHeightEnabled(boolean enabled) {
        this.dynamicHeightEnabled = enabled;
        // CalendarPager.onMeasure reads this flag, so the pager must be measured again for it to
        // take effect.
        pager.requestLayout();
    }

    /**
     * Shows or hides the month title bar.
     */
    public void setTopbarVisible(boolean visible) {
        this.topbarVisible = visible;
        updateTitle();
    }

    /**
     * Hides the month title.
     */
    public void goneMonthTitle() {
        this.monthTitleVisible = false;
        updateTitle();
    }

    /**
     * Hides the row of week day names.
     */
    public void goneWeeks() {
        weekDayRow.setVisibility(GONE);
    }

    /**
     * Whether the pages can be swiped.
     */
    public void setPagingEnabled(boolean enabled) {
        // Read by the pager's touch overrides on every event, so the change applies from the next
        // touch.
        pager.pagingEnabled = enabled;
    }

    // ---- dates ----

    @Nullable
    public CalendarDay getMinimumDate() {
        return state.minimumDate;
    }

    @Nullable
    public CalendarDay getMaximumDate() {
        return state.maximumDate;
    }

    /**
     * Shows the page of position (0 for the page of the minimum date), without animation.
     */
    public void scroll(int position) {
        pager.setCurrentItem(position, false);
    }

    /**
     * Shows the page holding day.
     */
    public void setCurrentDate(@Nullable CalendarDay day) {
        if (day != null) {
            // indexOf clamps to the existing pages, so a day outside the range shows the first or
            // last page.
            pager.setCurrentItem(adapter.indexOf(day), false);
        }
    }

    /**
     * Selects day (null to clear) without telling the listener.
     */
    public void setSelectedDate(@Nullable CalendarDay day) {
        this.selectedDate = day;
        // Pages read selectedDate when they draw, so a redraw is enough to move the highlight.
        adapter.invalidatePages();
    }

    @Nullable
    public CalendarDay getSelectedDate() {
        return selectedDate;
    }

    /**
     * The curriculum days of the schedule, marked on the calendar by
     * {@link #setCompleteDate(List)}; empty when none is set.
     */
    public List<ScheduleCurriculum> getScheduleCurriculum() {
        return scheduleCurriculum;
    }

    /**
     * The curriculum days of the schedule (dates as "yyyy_MM_dd"), marked under their numbers.
     */
    public void setCompleteDate(@Nullable List<ScheduleCurriculum> curriculum) {
        // Both collections are cleared first, so passing null removes every mark.
        scheduleCurriculum.clear();
        curriculumByDay.clear();
        if (curriculum != null) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy_MM_dd", Locale.CHINA);
            for (ScheduleCurriculum item : curriculum) {
                if (item == null) {
                    continue;
                }
                // Kept even when its date is missing or unreadable, so this list can hold more
                // items than there are marked days.
                scheduleCurriculum.add(item);
                try {
                    // A null date skips parsing and gives a null day, so the item simply gets no
                    // entry in the map.
                    Date date = item.getDate() == null ? null : format.parse(item.getDate());
                    CalendarDay day = CalendarDay.from(date);
                    if (day != null) {
                        curriculumByDay.put(day, item);
                    }
                } catch (java.text.ParseException e) {
                    // a day without a readable date gets no mark
                }
            }
        }
        adapter.invalidatePages();
    }

    /**
     * Same as {@link #setCompleteDate(List)}, then selects selected and tells the listener.
     */
    public void setCompleteDate(@Nullable List<ScheduleCurriculum> curriculum, @Nullable CalendarDay selected) {
        setCompleteDate(curriculum);
        if (selected != null) {
            // Unlike a tap, this path checks no range and notifies the listener even when the day
            // is already selected.
            setSelectedDate(selected);
            if (onDateSelectedListener != null) {
                onDateSelectedListener.onDateSelected(this, selected, true);
            }
        }
    }

    void onDayClicked(CalendarDay day) {
        // Null bounds mean no limit here, so with no range set every shown day can be tapped.
        if (!day.isInRange(state.minimumDate, state.maximumDate)) {
            return;
        }
        setSelectedDate(day);
        if (onDateSelectedListener != null) {
            onDateSelectedListener.onDateSelected(this, day, true);
        }
    }

    // ---- layout ----

    private void applyState() {
        weekDayRow.removeAllViews();
        for (int i = 0; i < DAYS_IN_WEEK; i++) {
            // Rotates the week so it starts at firstDayOfWeek: with Monday (2) first, i = 0 gives
            // (1 + 0) % 7 + 1 = 2 and i = 6 gives (1 + 6) % 7 + 1 = 1, Sunday.
            int dayOfWeek = (state.firstDayOfWeek - 1 + i) % DAYS_IN_WEEK + 1;
            TextView name = new TextView(getContext());
            name.setGravity(Gravity.CENTER);
            name.setText(WeekDayFormatter.DEFAULT.format(dayOfWeek));
            weekDayRow.addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        // Read before rebuild, because rebuild moves first and count, after which the same
        // position would stand for a different date.
        CalendarDay current = state.cacheCurrentPosition && adapter.getCount() > 0
                ? adapter.pageStart(pager.getCurrentItem()) : null;
        adapter.rebuild();
        // Without a remembered page the calendar opens on today's page, clamped into the range by
        // indexOf.
        pager.setCurrentItem(current == null ? adapter.indexOf(CalendarDay.today()) : adapter.indexOf(current), false);
        updateTitle();
    }

    private void updateTitle() {
        // The title shows only when both the top bar and the month title are switched on.
        titleView.setVisibility(topbarVisible && monthTitleVisible ? VISIBLE : GONE);
        if (adapter.getCount() > 0) {
            CalendarDay start = adapter.pageStart(pager.getCurrentItem());
            // In week mode the day three days after the week start (7 / 2 = 3) is used; the month
            // holding that middle day holds at least four of the week's days, so a week across two
            // months takes the month of most of its days.
            CalendarDay shown = state.mode == CalendarMode.MONTHS ? start
                    : CalendarDay.from(addDays(start.getCalendar(), DAYS_IN_WEEK / 2));
            titleView.setText(titleFormat.format(shown.getDate()));
        }
    }

    /**
     * Changes and returns the calendar it is given; callers pass fresh calendars from getCalendar
     * so no CalendarDay is affected.
     */
    private static Calendar addDays(Calendar calendar, int days) {
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar;
    }

    /**
     * Start of the week of day.
     */
    private Calendar weekStart(CalendarDay day) {
        Calendar calendar = day.getCalendar();
        // Adding 7 keeps the left side non-negative, because Java's % keeps the sign; with Monday
        // (2) first and a Sunday (1), (1 - 2 + 7) % 7 = 6 steps back to the Monday.
        int offset = (calendar.get(Calendar.DAY_OF_WEEK) - state.firstDayOfWeek + DAYS_IN_WEEK) % DAYS_IN_WEEK;
        calendar.add(Calendar.DAY_OF_MONTH, -offset);
        return calendar;
    }

    // ---- settings holder ----

    /**
     * Settings of a calendar: first day of the week, date range, page mode and whether the
     * page shown is kept when the settings change.
     */
    public class State {

        /**
         * All fields are final: settings are never changed in place, only replaced by commit.
         */
        final int firstDayOfWeek;
        @Nullable
        final CalendarDay minimumDate;
        @Nullable
        final CalendarDay maximumDate;
        final CalendarMode mode;
        final boolean cacheCurrentPosition;

        State(int firstDayOfWeek, @Nullable CalendarDay minimumDate, @Nullable CalendarDay maximumDate,
              CalendarMode mode, boolean cacheCurrentPosition) {
            this.firstDayOfWeek = firstDayOfWeek;
            this.minimumDate = minimumDate;
            this.maximumDate = maximumDate;
            this.mode = mode;
            this.cacheCurrentPosition = cacheCurrentPosition;
        }

        /**
         * A builder starting from these settings; {@link StateBuilder#commit()} applies it.
         */
        public StateBuilder edit() {
            return new StateBuilder(this);
        }
    }

    /**
     * Changes the settings of the calendar on {@link #commit()}.
     */
    public class StateBuilder {

        private int firstDayOfWeek;
        @Nullable
        private CalendarDay minimumDate;
        @Nullable
        private CalendarDay maximumDate;
        private CalendarMode mode;
        private boolean cacheCurrentPosition;

        /**
         * Starts from the current settings so anything not set on the builder carries over
         * unchanged.
         */
        StateBuilder(State from) {
            firstDayOfWeek = from.firstDayOfWeek;
            minimumDate = from.minimumDate;
            maximumDate = from.maximumDate;
            mode = from.mode;
            cacheCurrentPosition = from.cacheCurrentPosition;
        }

        /**
         * A day of the week as {@link Calendar#SUNDAY} to {@link Calendar#SATURDAY}.
         */
        public StateBuilder setFirstDayOfWeek(int day) {
            this.firstDayOfWeek = day;
            return this;
        }

        public StateBuilder setMinimumDate(@Nullable Date date) {
            // Only year, month and day are kept; the time of day is dropped.
            this.minimumDate = CalendarDay.from(date);
            return this;
        }

        public StateBuilder setMaximumDate(@Nullable Date date) {
            this.maximumDate = CalendarDay.from(date);
            return this;
        }

        public StateBuilder setCalendarDisplayMode(CalendarMode mode) {
            this.mode = mode;
            return this;
        }

        /**
         * When off, committing shows the page of today (within the range) rather than the page
         * shown before.
         */
        public StateBuilder isCacheCalendarPositionEnabled(boolean enabled) {
            this.cacheCurrentPosition = enabled;
            return this;
        }

        public void commit() {
            // Uses the builder's new cacheCurrentPosition, so turning it off in this edit already
            // skips keeping the page.
            boolean keepPage = cacheCurrentPosition && adapter.getCount() > 0;
            // Captured while the old state is still in place, since pageStart reads state.mode;
            // applyState captures again under the new state, so this capture is applied last and
            // wins.
            CalendarDay current = keepPage ? adapter.pageStart(pager.getCurrentItem()) : null;
            state = new State(firstDayOfWeek, minimumDate, maximumDate, mode, cacheCurrentPosition);
            applyState();
            if (current != null) {
                pager.setCurrentItem(adapter.indexOf(current), false);
                updateTitle();
            }
        }
    }

    // ---- pages ----

    /**
     * The pages from the one of the minimum date to the one of the maximum date.
     */
    private class PageAdapter extends PagerAdapter {

        private final SparseArray<DayGridView> pages = new SparseArray<>();
        private CalendarDay first = CalendarDay.today();
        private int count;

        void rebuild() {
            CalendarDay today = CalendarDay.today();
            CalendarDay min = state.minimumDate;
            CalendarDay max = state.maximumDate;
            // With no minimum the pages start twelve months before today; the maximum below works
            // the same way forwards.
            if (min == null) {
                Calendar calendar = today.getCalendar();
                calendar.add(Calendar.MONTH, -DEFAULT_SPAN_MONTHS);
                min = CalendarDay.from(calendar);
            }
            if (max == null) {
                Calendar calendar = today.getCalendar();
                calendar.add(Calendar.MONTH, DEFAULT_SPAN_MONTHS);
                max = CalendarDay.from(calendar);
            }
            // A maximum before the minimum collapses the range to the single page of the minimum.
            if (max.isBefore(min)) {
                max = min;
            }
            first = startOfPage(min);
            // In month mode, with the minimum in month 10 of one year and the maximum in month 1
            // of the next, pageIndex is 1 * 12 + 1 - 10 = 3, so there are 4 pages.
            count = pageIndex(first, max) + 1;
            // Live pages are forgotten here; getItemPosition returning POSITION_NONE makes the
            // pager destroy and rebuild every page after notifyDataSetChanged.
            pages.clear();
            notifyDataSetChanged();
        }

        CalendarDay startOfPage(CalendarDay day) {
            if (state.mode == CalendarMode.MONTHS) {
                return new CalendarDay(day.getYear(), day.getMonth(), 1);
            }
            return CalendarDay.from(weekStart(day));
        }

        int pageIndex(CalendarDay start, CalendarDay day) {
            if (state.mode == CalendarMode.MONTHS) {
                return (day.getYear() - start.getYear()) * 12 + day.getMonth() - start.getMonth();
            }
            // Whole days between the two week starts; rounding the week count absorbs a
            // daylight-saving shift, e.g. two weeks less one hour gives 13 days, and 13 / 7.0
            // rounds to 2.
            long days = (weekStart(day).getTimeInMillis() - start.getCalendar().getTimeInMillis()) / (24L * 3600 * 1000);
            return (int) Math.round(days / 7.0);
        }

        /**
         * The page of day, kept within the pages.
         */
        int indexOf(CalendarDay day) {
            // A day before the first page gives a negative index and lands on page 0; one after
            // the last lands on count - 1.
            return Math.max(0, Math.min(count - 1, pageIndex(first, day)));
        }

        /**
         * First day of the page at position.
         */
        CalendarDay pageStart(int position) {
            // first is always a page start, so adding whole months or weeks gives the start of the
            // page at position.
            Calendar calendar = first.getCalendar();
            if (state.mode == CalendarMode.MONTHS) {
                calendar.add(Calendar.MONTH, position);
            } else {
                calendar.add(Calendar.DAY_OF_MONTH, position * DAYS_IN_WEEK);
            }
            return CalendarDay.from(calendar);
        }

        void invalidatePages() {
            for (int i = 0; i < pages.size(); i++) {
                // Redraw only; each page rereads selection, decorators and curriculum marks while
                // drawing.
                pages.valueAt(i).invalidate();
            }
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Makes every existing page count as gone, so notifyDataSetChanged rebuilds all pages
            // with the new start days.
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A page's start day is fixed when it is built, so range or mode changes reach it only
            // through rebuild.
            DayGridView page = new DayGridView(getContext(), pageStart(position));
            pages.put(position, page);
            container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            pages.remove(position);
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    /**
     * Pager whose swiping can be switched off and whose height follows the rows of its pages.
     */
    private class CalendarPager extends ViewPager {

        boolean pagingEnabled = true;

        CalendarPager(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            // With paging off the pager neither intercepts nor handles touches, so swipes do
            // nothing while taps still reach the day pages.
            return pagingEnabled && super.onInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return pagingEnabled && super.onTouchEvent(ev);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int rows;
            if (state.mode == CalendarMode.WEEKS) {
                rows = 1;
            } else if (dynamicHeightEnabled && adapter.getCount() > 0) {
                rows = rowsOfMonth(adapter.pageStart(getCurrentItem()));
            } else {
                rows = MAX_WEEKS_IN_MONTH;
            }
            // The height is forced to rows times cellHeight whatever the parent offers; with
            // dynamic height it follows only the current page.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(rows * cellHeight, MeasureSpec.EXACTLY));
        }
    }

    private int rowsOfMonth(CalendarDay monthStart) {
        Calendar calendar = monthStart.getCalendar();
        int offset = (calendar.get(Calendar.DAY_OF_WEEK) - state.firstDayOfWeek + DAYS_IN_WEEK) % DAYS_IN_WEEK;
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Ceiling division of leading blank cells plus days: an offset of 5 with 30 days gives (5
        // + 30 + 6) / 7 = 5 rows.
        return (offset + days + DAYS_IN_WEEK - 1) / DAYS_IN_WEEK;
    }

    /**
     * One page: the days of a month (other months' days left blank) or of a week, seven a row.
     */
    private class DayGridView extends View {

        private final CalendarDay start;
        private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final DayViewFacade facade = new DayViewFacade();
        private final int textColor;
        private final int disabledTextColor = 0xFFCCCCCC;
        private final int selectedTextColor = 0xFFFFFFFF;
        private final int accentColor;
        private final int pendingDotColor = 0xFFBBBBBB;
        private final float dotRadius;

        DayGridView(Context context, CalendarDay start) {
            super(context);
            this.start = start;
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(ClickUtils.dpToPx(context, 14));
            textColor = 0xFF333333;
            accentColor = ContextCompat.getColor(context, R.color.colorAccent);
            dotRadius = ClickUtils.dpToPx(context, 2);
        }

        /**
         * The day in the cell of index (row * 7 + column), null for a blank cell.
         */
        @Nullable
        CalendarDay dayAt(int index) {
            if (state.mode == CalendarMode.WEEKS) {
                // A week page has exactly seven cells, counted from its start day; higher indexes
                // are blank.
                return index < DAYS_IN_WEEK ? CalendarDay.from(addDays(start.getCalendar(), index)) : null;
            }
            Calendar calendar = start.getCalendar();
            // Blank cells before day 1: a month starting on Wednesday (4) with Sunday (1) first
            // gives offset 3, so cells 0 to 2 stay blank and cell 3 is day 1.
            int offset = (calendar.get(Calendar.DAY_OF_WEEK) - state.firstDayOfWeek + DAYS_IN_WEEK) % DAYS_IN_WEEK;
            int dayOfMonth = index - offset + 1;
            if (dayOfMonth < 1 || dayOfMonth > calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                return null;
            }
            return new CalendarDay(start.getYear(), start.getMonth(), dayOfMonth);
        }

        private int rows() {
            return state.mode == CalendarMode.WEEKS ? 1 : rowsOfMonth(start);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            float cellWidth = getWidth() / (float) DAYS_IN_WEEK;
            int rows = rows();
            // Leaves room for the curriculum dot: its bottom sits at cy + radius + 3 * dotRadius,
            // which equals cy + min(cellWidth, cellHeight) / 2, the edge of the cell when the
            // height is the smaller side.
            float radius = Math.min(cellWidth, cellHeight) / 2f - dotRadius * 3;
            for (int index = 0; index < rows * DAYS_IN_WEEK; index++) {
                CalendarDay day = dayAt(index);
                if (day == null) {
                    continue;
                }
                float cx = (index % DAYS_IN_WEEK + 0.5f) * cellWidth;
                float cy = (index / DAYS_IN_WEEK + 0.5f) * cellHeight;
                boolean enabled = day.isInRange(state.minimumDate, state.maximumDate);
                boolean selected = day.equals(selectedDate);

                // The facade is reused for every cell, so it is cleared first; decorators run in
                // list order and the last one that sets a drawable wins.
                facade.reset();
                for (DayViewDecorator decorator : decorators) {
                    if (decorator.shouldDecorate(day)) {
                        decorator.decorate(facade);
                    }
                }
                Drawable background = facade.getSelectionDrawable();
                if (background != null) {
                    // A selected day draws as enabled and checked, an in-range day as enabled, and
                    // an out-of-range day with an empty state.
                    background.setState(selected
                            ? new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}
                            : enabled ? new int[]{android.R.attr.state_enabled} : new int[0]);
                    background.setBounds((int) (cx - radius), (int) (cy - radius),
                            (int) (cx + radius), (int) (cy + radius));
                    background.draw(canvas);
                } else if (selected) {
                    dotPaint.setColor(accentColor);
                    canvas.drawCircle(cx, cy, radius, dotPaint);
                }

                textPaint.setColor(selected ? selectedTextColor : enabled ? textColor : disabledTextColor);
                // ascent is negative and descent positive, so subtracting half their sum puts the
                // text's vertical middle on cy.
                float baseline = cy - (textPaint.descent() + textPaint.ascent()) / 2f;
                canvas.drawText(DayFormatter.DEFAULT.format(day), cx, baseline, textPaint);

                ScheduleCurriculum curriculum = curriculumByDay.get(day);
                // Rest days (-1) get no dot, completed days (2) get an accent dot, and any other
                // status a grey one.
                if (curriculum != null && curriculum.getStatus() != STATUS_REST) {
                    dotPaint.setColor(curriculum.getStatus() == STATUS_COMPLETED ? accentColor : pendingDotColor);
                    canvas.drawCircle(cx, cy + radius + dotRadius * 2, dotRadius, dotPaint);
                }
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                // Taking ACTION_DOWN is what makes the view receive the later ACTION_UP of the
                // same gesture.
                return true;
            }
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                int column = (int) (event.getX() / (getWidth() / (float) DAYS_IN_WEEK));
                int row = (int) (event.getY() / cellHeight);
                // Checked against this page's own row count, so a tap below the last week of a
                // short month is ignored.
                if (column >= 0 && column < DAYS_IN_WEEK && row >= 0 && row < rows()) {
                    CalendarDay day = dayAt(row * DAYS_IN_WEEK + column);
                    if (day != null) {
                        onDayClicked(day);
                    }
                }
                return true;
            }
            return super.onTouchEvent(event);
        }
    }
}
