/*
 * Shows free courses as a horizontally paged carousel with a title, a page indicator and automatic
 * paging. bindPreferredCourses fills the adapter, sizes the indicator, resets to the first page
 * and starts a 5-second timer that advances the pager and wraps to the start. A scroll listener
 * moves the indicator whenever paging settles. Taps and exposures from the adapter pass through
 * this view to optional outside listeners. The adapter field is only assigned in initView, so
 * binding and looping depend on initView having run first.
 */
package com.jalvelix.android.page.home.view.recommend;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.jalvelix.android.config.AppStats;
import com.jalvelix.android.internal.layout.LayoutManagers;
import com.jalvelix.android.model.biz.user.CourseItem;
import com.jalvelix.android.model.trans.resp.data.home.FreeCourse;
import com.jalvelix.android.page.home.adapter.RecommendedPreferredAdapter;
import com.jalvelix.android.page.home.view.TitleImageView;
import com.jalvelix.android.utils.CollectionUtilsKt;
import com.jalvelix.android.utils.crash.OnContentExposureListener;
import com.jalvelix.android.widget.BaseFrameView;
import com.jalvelix.android.widget.SimpleIndicatorView;
import com.jalvelix.android.widget.ViewExtKt;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

import io.reactivex.Flowable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import me.jalvelix.android.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 轮播形式展现公益课program
 */
public final class RecommendedPreferredCourseView extends BaseFrameView
        implements RecommendedPreferredAdapter.OnCourseSelectListener,
        OnContentExposureListener<CourseItem> {

    /**
     * Created in initView and attached to the pager there; setAdapter replaces only this field and
     * does not attach the new adapter to the pager.
     */
    @NotNull
    public RecommendedPreferredAdapter adapter;

    /**
     * Holds the auto-paging timer subscription; it is non-null only while looping is on, and
     * stopping sets it back to null.
     */
    @Nullable
    private Disposable disposable;

    /**
     * Receives taps forwarded by onCourseSelected; while null, taps are dropped.
     */
    @Nullable
    private OnPreferredCourseSelectListener selectListener;

    /**
     * The lower-bounded wildcard accepts a listener for any supertype of CourseItem, such as one
     * typed for Object.
     */
    @Nullable
    private OnContentExposureListener<? super CourseItem> exposureListener;

    public RecommendedPreferredCourseView(@NotNull Context context) {
        this(context, null);
    }

    public RecommendedPreferredCourseView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecommendedPreferredCourseView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @NotNull
    public final RecommendedPreferredAdapter getAdapter() {
        return this.adapter;
    }

    public final void setAdapter(@NotNull RecommendedPreferredAdapter recommendedPreferredAdapter) {
        this.adapter = recommendedPreferredAdapter;
    }

    @Nullable
    public final Disposable getDisposable() {
        return disposable;
    }

    public final void setDisposable(@Nullable Disposable disposable) {
        this.disposable = disposable;
    }

    @Nullable
    public final RecommendedPreferredCourseView.OnPreferredCourseSelectListener getOnPreferredCourseSelectListener() {
        return selectListener;
    }

    public final void setOnPreferredCourseSelectListener(@Nullable RecommendedPreferredCourseView.OnPreferredCourseSelectListener preferredCourseSelectListener) {
        selectListener = preferredCourseSelectListener;
    }

    @Nullable
    public final OnContentExposureListener<CourseItem> getOnPreferredCourseExposureListener() {
        // The cast is unchecked; it only works because the stored listener accepts any CourseItem,
        // given its lower bound.
        return (OnContentExposureListener<CourseItem>) exposureListener;
    }

    public final void setOnPreferredCourseExposureListener(@Nullable OnContentExposureListener<? super CourseItem> contentExposureListener) {
        exposureListener = contentExposureListener;
    }

    @Override
    protected int getLayoutResId() {
        // The layout must contain title_label, recycler_view_pager and smp_indicator_view, because
        // every lookup in this class uses those ids.
        return R.layout.view_recommend_lecture;
    }

    @Override
    protected void initView(@NotNull Context context) {
        ((TitleImageView) findViewById(R.id.title_label)).setLabelImage(R.drawable.ic_homepage_preferred_label);

        ((RecyclerViewPager) findViewById(R.id.recycler_view_pager)).setLayoutManager(LayoutManagers.orientedLinear(LinearLayoutManager.HORIZONTAL, false).createLayoutManager(getContext()));

        Context ctx = getContext();
        // The adapter reports taps and exposures back to this view, which forwards them in
        // onCourseSelected and onExposure.
        adapter = new RecommendedPreferredAdapter(ctx);

        adapter.setItemExposureListener(this);
        adapter.setOnPreferredCourseSelectListener(this);

        RecyclerViewPager pager = findViewById(R.id.recycler_view_pager);

        pager.setAdapter(adapter);
        ((RecyclerViewPager) findViewById(R.id.recycler_view_pager)).addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@Nullable RecyclerView recyclerView, int newState) {
                // The indicator is updated only once scrolling settles, so a swipe from page 0 to
                // page 1 marks dot 1 when it stops; the item-count check skips this while the list
                // is empty.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && getAdapter().getItemCount() > 0) {
                    ((SimpleIndicatorView) findViewById(R.id.smp_indicator_view)).indexIndicator(((RecyclerViewPager) findViewById(R.id.recycler_view_pager)).getCurrentPosition());
                }
            }
        });
    }

    @Override
    public void onCourseSelected(@NotNull CourseItem course) {
        // The field is read into a local first, so the null check and the call see the same
        // listener.
        RecommendedPreferredCourseView.OnPreferredCourseSelectListener preferredCourseSelectListener = selectListener;
        if ((preferredCourseSelectListener != null)) {
            preferredCourseSelectListener.onPreferredCourseSelected(course);
        }
    }

    @Override
    public void onExposure(@NotNull CourseItem data) {
        OnContentExposureListener<? super CourseItem> contentExposureListener = exposureListener;
        if ((contentExposureListener != null)) {
            contentExposureListener.onExposure(data);
        }
    }

    public final void bindPreferredCourses(@Nullable FreeCourse course) {

        // The section is shown only when the data is non-null, its orderFactor is not -1 and its
        // course list is non-empty; in every other case the view is hidden.
        if ((course != null) && ((course.getOrderFactor() != -1) && CollectionUtilsKt.notEmpty(course.getFreeCourses()))) {
            ViewExtKt.show(this);

            ((TitleImageView) findViewById(R.id.title_label)).setSubTitle(course.getSubTitle());
            // The indicator is sized from this same list; the jump to position 0 is posted so it
            // runs after the new items are laid out, which makes each rebind start at the first
            // page.
            adapter.setItems(course.getFreeCourses());

            boolean release = AppStats.isRelease;
            ((SimpleIndicatorView) findViewById(R.id.smp_indicator_view)).setupIndicator(CollectionUtilsKt.capacity(course.getFreeCourses()));
            ((RecyclerViewPager) findViewById(R.id.recycler_view_pager)).post(new Runnable() {
                @Override
                public final void run() {
                    ((RecyclerViewPager) findViewById(R.id.recycler_view_pager)).scrollToPosition(0);
                }
            });

            // Restarting disposes any timer left from an earlier bind, so repeated binds never
            // stack timers.
            toggleLoopingPage(true);
        } else {
            ViewExtKt.hide(this, true);
        }
    }

    /**
     * Starts or stops paging to the next course every 5 seconds.
     */
    public final void toggleLoopingPage(boolean start) {
        // Looping needs at least two items; with one or none, or when start is false, control goes
        // to the else branch and any running timer is stopped.
        if (start && getAdapter().getItemCount() > 1) {
            if ((disposable != null) && !disposable.isDisposed()) {
                Disposable current = disposable;
                if ((current != null)) {
                    current.dispose();
                }
            }

            // The first tick comes after 5 seconds and ticks repeat every 5 seconds; observeOn
            // moves each tick to the main thread so the pager can be touched safely.
            disposable = Flowable.interval(5L, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public final void accept(Long tick) {
                            // Ticks that arrive while the view is not shown do nothing, but the
                            // timer keeps running until it is stopped.
                            if (isShown()) {

                                // Example with three items: current page 2 gives position 3, which
                                // is not below the count of 3, so the posted scroll goes back to
                                // page 0.
                                int position = ((RecyclerViewPager) findViewById(R.id.recycler_view_pager)).getCurrentPosition() + 1;

                                ((RecyclerViewPager) findViewById(R.id.recycler_view_pager)).post(new Runnable() {
                                    @Override
                                    public final void run() {
                                        ((RecyclerViewPager) findViewById(R.id.recycler_view_pager)).smoothScrollToPosition(position >= getAdapter().getItemCount() ? 0 : position);
                                        com.umeng.socialize.utils.Log.d("shownPreferred", ":" + ((RecyclerViewPager) findViewById(R.id.recycler_view_pager)).getCurrentPosition());
                                    }
                                });
                            }
                        }
                    });

        } else {
            Disposable current = disposable;
            if ((current != null)) {
                current.dispose();
            }
            // Clearing the field makes getDisposable report that no timer is running.
            disposable = (Disposable) null;
        }
    }

    /**
     * A raw map from boxed view id to View, created on first lookup.
     */
    private HashMap viewCache;

    /**
     * Looks up a view by id, remembering it for later calls.
     */
    public View findCachedView(int id) {
        if ((this.viewCache == null)) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        // A null lookup result is stored as well, but get then returns null again, so that id is
        // looked up afresh on each call.
        if ((view == null)) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Only empties the map; the map itself is kept for later lookups.
     */
    public void clearViewCache() {
        if ((this.viewCache != null)) {
            this.viewCache.clear();
        }

    }


    /**
     * Implemented by the host to receive the course the user tapped, as forwarded by
     * onCourseSelected.
     */
    public interface OnPreferredCourseSelectListener {
        void onPreferredCourseSelected(@NotNull CourseItem course);
    }
}
