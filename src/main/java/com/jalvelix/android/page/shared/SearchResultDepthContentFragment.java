/*
 * Shows a digest of a combined search result: at most three entries from each of five categories,
 * merged into one sorted list. A result arrives through bindComplexResult, is stored in the
 * fragment arguments under "args_search_complex_bundle", and loadContent reads it back, builds the
 * wrapper list on the computation scheduler and hands it to the main thread. Because the bundle
 * lives in the arguments, onViewCreated can render a result that was bound before the view
 * existed. Adapter clicks come back through onContentClick, which routes by type code or starts
 * sermon playback, and onGroupMoreClick passes the position to a host activity that implements
 * DepthContentCallback.
 */
package com.jalvelix.android.page.shared;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvelix.android.component.service.Playback;
import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.FragmentComponent;
import com.jalvelix.android.event.StopAudioEvent;
import com.jalvelix.android.internal.base.BaseFragment;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.biz.common.media.PlayConfig;
import com.jalvelix.android.model.biz.common.shared.Discourse;
import com.jalvelix.android.model.biz.course.CourseInfo;
import com.jalvelix.android.model.biz.home.recommended.SermonInfo;
import com.jalvelix.android.model.biz.shared.SearchMultipleWrapper;
import com.jalvelix.android.model.biz.speech.SpeechLive;
import com.jalvelix.android.model.biz.talent.TalentInfo;
import com.jalvelix.android.model.trans.resp.data.search.SearchResultBundle;
import com.jalvelix.android.page.shared.adapter.SearchResultDepthContentAdapter;
import com.jalvelix.android.page.shared.viewport.ISearchComplexView;
import com.jalvelix.android.utils.UriRouter;
import com.jalvelix.android.utils.ViewHelper;
import com.jalvelix.android.utils.collection.CollectionUtils;
import com.jalvelix.android.utils.text.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import me.jalvelix.android.R;

import org.greenrobot.eventbus.EventBus;

public class SearchResultDepthContentFragment extends BaseFragment implements SearchResultDepthContentAdapter.ContentClickListener, ISearchComplexView {

    /**
     * Filled by component.inject(this) in createSharedComponent; initViews sets this fragment as
     * its listener before attaching it to the list.
     */
    @Inject
    SearchResultDepthContentAdapter adapter;

    @BindView(R.id.recycler_search_content_complex)
    RecyclerView mDepthContentList;

    @BindView(R.id.text_placement_search_no_result)
    TextView mEmptyTips;

    /**
     * Set in onAttach only when the activity implements DepthContentCallback and cleared in
     * onDetach; while null, group "more" clicks are dropped.
     */
    private DepthContentCallback callback;

    public SearchResultDepthContentFragment() {
    }

    /**
     * A null args is replaced by an empty Bundle so that bindComplexResult and loadContent can
     * call getArguments() without a null check.
     */
    public static SearchResultDepthContentFragment newInstance(Bundle args) {
        SearchResultDepthContentFragment fragment = new SearchResultDepthContentFragment();
        fragment.setArguments(args != null ? args : new Bundle());
        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: content comes only from bindComplexResult.
        return null;
    }

    /**
     * Obtains the shared injector from the given component, injects this fragment's fields (the
     * adapter) and returns the injector as this fragment's component.
     */
    protected SharedFragmentInjector createSharedComponent(FragmentComponent appComponent) {
        SharedFragmentInjector component = appComponent.sharedFragmentComponent();
        component.inject(this);
        return component;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_search_complex_content;
    }

    @Override
    protected void initViews(View root, Bundle arguments) {
        mDepthContentList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setListener(this);
        mDepthContentList.setAdapter(adapter);
    }

    @Override
    public CharSequence getPageTitle() {
        return getString(R.string.label_search_result_depth_content);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof DepthContentCallback) {
            callback = (DepthContentCallback) activity;
        }
    }

    @Override
    protected BaseComponent createComponent(FragmentComponent appComponent) {
        return createSharedComponent(appComponent);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Renders whatever bundle is already in the arguments. With none yet, loadContent returns
        // early and nothing changes.
        loadContent();
    }

    @Override
    public void bindComplexResult(@NonNull SearchResultBundle result) {
        // Overwrites any earlier bundle, so a later view re-creation renders this latest result
        // through onViewCreated.
        getArguments().putParcelable("args_search_complex_bundle", result);
        loadContent();
    }

    @Override
    public void onGroupMoreClick(int position) {
        if (null != callback) {
            callback.onDepthItemSelected(position);
        }
    }

    @Override
    public void onContentClick(int type, Discourse article, SpeechLive speech, CourseInfo course, SermonInfo sermon, TalentInfo talents) {
        String uri = null;
        String name = null;

        switch (type) {
            case 0:
                uri = null != talents ? talents.getAction() : null;
                name = null != talents ? talents.getName() : null;
                break;
            case 1:
                uri = null != course ? course.getAction() : null;
                name = null != course ? course.getTitle() : null;
                break;
            case 2:
                // Other audio is stopped before the sermon playlist is posted. This branch returns
                // after tracking, so it skips the URI routing below; a null sermon is still
                // tracked, with the null name turned into a non-null string.
                EventBus.getDefault().post(StopAudioEvent.builder().build());
                playSermon(sermon);
                name = null != sermon ? sermon.getName() : name;
                getStatHelper().trackEvent("\u641c\u7d22", "\u641c\u7d22\u7ed3\u679c_\u70b9\u51fb", StringUtils.toNonNullString(name));
                return;

            case 3:
                uri = null != article ? article.getAction() : null;
                name = null != article ? article.getTopic() : null;
                break;
            case 4:
                uri = null != speech ? speech.getAction() : null;
                name = null != speech ? speech.getTopic() : null;
                break;
        }
        // An unknown type code leaves uri and name null, so nothing is routed and the click is
        // tracked with an empty-safe name.
        if (!StringUtils.isEmpty(uri)) {
            UriRouter.createIntent(getContext(), UriRouter.normalizeUri(StringUtils.toNonNullString(uri)));
        } else if (type == 0 && talents != null) {
            startActivity(new Intent(Intent.ACTION_VIEW)
                    .setData(UriRouter.buildUri("/master"))
                    .putExtra("masterId", StringUtils.toNonNullString(talents.getId())));
        }
        getStatHelper().trackEvent("\u641c\u7d22", "\u641c\u7d22\u7ed3\u679c_\u70b9\u51fb", StringUtils.toNonNullString(name));
    }

    /**
     * A non-empty list replaces the adapter items and shows the list. A null or empty list only
     * hides the list (invisible) and shows the empty tip; the adapter keeps its old items.
     */
    void showResults(List<SearchMultipleWrapper> wrappers) {
        if (CollectionUtils.isNotEmpty(wrappers)) {
            ViewHelper.hideWithMode(mEmptyTips, true);
            ViewHelper.showIfHidden(mDepthContentList);
            adapter.replaceItems(wrappers);
            adapter.notifyDataSetChanged();
        } else {
            ViewHelper.hideInvisible(mDepthContentList);
            ViewHelper.showIfHidden(mEmptyTips);
        }
    }

    /**
     * Requires the host to be a SearchEntryActivity, or the cast throws. Returns quietly for a
     * null item or an unbound media service, and in that case no player page is opened.
     */
    private void playSermon(SermonInfo item) {
        if (null == item) {
            return;
        }

        SearchEntryActivity activity = (SearchEntryActivity) getActivity();
        Playback playback = activity.getMediaBinder();
        if (null == playback) {
            return;
        }

        // A one-entry playlist holding only the clicked sermon. It is posted first and then the
        // same config is prepared, after which the audio player screen is started.
        List<PlayConfig> sermons = new ArrayList<>();
        PlayConfig config = new PlayConfig.Builder("me.jalvelix.android.type.AUDIO_PLAY_SERMON").src(item.getAudioSrc()).extra(item).build();
        sermons.add(config);
        playback.postPlaylist(sermons, true);
        playback.prepare(config);

        startActivity(new Intent("me.jalvelix.android.action.AUDIO_PLAYER"));

    }

    @SuppressWarnings("unchecked")
    private void loadContent() {
        // With no stored bundle nothing happens and the current list stays as it is.
        Object stored = getArguments().getParcelable("args_search_complex_bundle");
        if (stored == null) {
            return;
        }
        // Emission, filter, cast and buildWrappers all run on the computation thread; only the
        // final consumer runs on the main thread, where the views are touched.
        io.reactivex.Observable.just(stored)
            .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
            .filter((io.reactivex.functions.Predicate<Object>) SearchResultDepthContentPredicate.getInstance())
            .map((io.reactivex.functions.Function<Object, SearchResultBundle>) SearchResultDepthContentMapper.getInstance())
            .map(SearchResultDepthContentFragment::buildWrappers)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(SearchDepthContentConsumer.create(this), DepthContentErrorConsumer.instance());
    }

    /**
     * True for any non-null argument.
     */
    static boolean isNotNull(Object args) {
        return args != null;
    }

    /**
     * Plain cast: any object that is not a SearchResultBundle throws ClassCastException.
     */
    static SearchResultBundle toSearchResultBundle(Object args) {
        return (SearchResultBundle) args;
    }

    // Takes at most three items of each category; the first item of a category carries the group decoration.
    static List<SearchMultipleWrapper> buildWrappers(SearchResultBundle bundle) {
        // Categories are appended in a fixed order (articles, courses, speeches, sermons,
        // talents), and null category lists are skipped. Example: five articles and two courses
        // give articles 1–3, with only the first decorated, then courses 1–2, with the first
        // decorated; articles 4–5 are dropped. Collections.sort is stable, so wrappers that
        // compare equal keep this insertion order.
        List<SearchMultipleWrapper> wrappers = new ArrayList<>();
        if (bundle.getArticles() != null) {
            int count = 0;
            for (Discourse article : bundle.getArticles()) {
                if (count >= 3) {
                    break;
                }
                SearchMultipleWrapper wrapper = new SearchMultipleWrapper(3);
                wrapper.setArticle(article);
                // count is compared before it is incremented, so only the first item gets the
                // decoration, and after the third item count is 3 and the next pass breaks.
                wrapper.setGroupDecor(count++ == 0);
                wrappers.add(wrapper);
            }
        }
        if (bundle.getCourses() != null) {
            int count = 0;
            for (CourseInfo course : bundle.getCourses()) {
                if (count >= 3) {
                    break;
                }
                SearchMultipleWrapper wrapper = new SearchMultipleWrapper(1);
                wrapper.setCourse(course);
                wrapper.setGroupDecor(count++ == 0);
                wrappers.add(wrapper);
            }
        }
        if (bundle.getSpeeches() != null) {
            int count = 0;
            for (SpeechLive speech : bundle.getSpeeches()) {
                if (count >= 3) {
                    break;
                }
                SearchMultipleWrapper wrapper = new SearchMultipleWrapper(4);
                wrapper.setSpeech(speech);
                wrapper.setGroupDecor(count++ == 0);
                wrappers.add(wrapper);
            }
        }
        if (bundle.getSermons() != null) {
            int count = 0;
            for (SermonInfo sermon : bundle.getSermons()) {
                if (count >= 3) {
                    break;
                }
                SearchMultipleWrapper wrapper = new SearchMultipleWrapper(2);
                wrapper.setSermon(sermon);
                wrapper.setGroupDecor(count++ == 0);
                wrappers.add(wrapper);
            }
        }
        if (bundle.getTalents() != null) {
            int count = 0;
            for (TalentInfo talent : bundle.getTalents()) {
                if (count >= 3) {
                    break;
                }
                SearchMultipleWrapper wrapper = new SearchMultipleWrapper(0);
                wrapper.setTalent(talent);
                wrapper.setGroupDecor(count++ == 0);
                wrappers.add(wrapper);
            }
        }
        Collections.sort(wrappers, SearchMultipleWrapperComparator.instance());
        return wrappers;
    }

    /**
     * Orders by getOrderInCategory, ascending, returning -1, 0 or 1. Comparing, rather than
     * subtracting, cannot overflow. Example: 2 against 5 gives -1.
     */
    static int compareByOrder(SearchMultipleWrapper left, SearchMultipleWrapper right) {
        return left.getOrderInCategory() == right.getOrderInCategory() ? 0
                : left.getOrderInCategory() < right.getOrderInCategory() ? -1 : 1;
    }

    /**
     * Implemented by the host activity; receives the adapter position of a group "more" click.
     */
    interface DepthContentCallback {
        void onDepthItemSelected(int position);
    }
}
