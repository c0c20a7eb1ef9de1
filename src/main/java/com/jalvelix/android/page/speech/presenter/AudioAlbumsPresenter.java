/*
 * Loads album lists page by page, and single album contents, from SpeechService for an AlbumView,
 * keeping its paging state in State. loadAlbums reads the tag and page from State and uses the
 * loading flag to refuse overlapping requests. It advances the page after each non-empty response
 * and resets it to 0 on reload. loadAlbumContent fetches one album and reports to the view when
 * loading starts and when the result arrives. Both requests end at the fragment's DESTROY_VIEW,
 * every view call is skipped while the view is null, and bindAudience sets the tag that later
 * loadAlbums calls send.
 */
package com.jalvelix.android.page.speech.presenter;

import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.model.api.SpeechService;
import com.jalvelix.android.model.biz.speech.Album;
import com.jalvelix.android.model.biz.speech.AlbumWrapper;
import com.jalvelix.android.model.trans.resp.data.speech.AlbumContentData;
import com.jalvelix.android.model.trans.resp.data.speech.AlbumsData;
import com.jalvelix.android.page.speech.viewport.AlbumView;
import com.jalvelix.android.utils.CollectionUtilsKt;
import com.jalvelix.android.utils.rx.mapping.RespSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The base class holds the view and lifecycle fields. Here lifecycle is created as a State by
 * createLifecycle and is cast back to State by the accessors and callbacks below.
 */
public final class AudioAlbumsPresenter extends BasePresenter<AlbumView, AudioAlbumsPresenter.State> {
  private SpeechService repository;
  private LifecycleProvider<FragmentEvent> lifecycleProvider;
  public static final Companion Companion = new Companion(null);
  /**
   * A response carrying at least this many albums is treated as possibly having another page. For
   * example, 20 albums gives hasMore true, while 19 gives false.
   */
  public static final int PAGE_SIZE = 20;

  // 供内部回调访问视图与状态
  public static final AlbumView getView(AudioAlbumsPresenter presenter) {
    return (AlbumView) presenter.view;
  }

  public static final void setView(AudioAlbumsPresenter presenter, AlbumView view) {
    presenter.view = view;
  }

  public static final AudioAlbumsPresenter.State getState(AudioAlbumsPresenter presenter) {
    return (AudioAlbumsPresenter.State) presenter.lifecycle;
  }

  public static final void setState(AudioAlbumsPresenter presenter,
                                    AudioAlbumsPresenter.State state) {
    presenter.lifecycle = state;
  }

  @Override
  public AudioAlbumsPresenter.State createLifecycle() {
    return this.createState();
  }

  @Nullable
  public AudioAlbumsPresenter.State createState() {
    return new AudioAlbumsPresenter.State();
  }

  /**
   * Stores the audience as the State tag, which loadAlbums passes to getAlbums. It neither
   * triggers a load nor resets the page, so call loadAlbums(true) to refetch from page 0.
   */
  public final void bindAudience(@NotNull
                                    String audience) {
    AudioAlbumsPresenter.State state = (AudioAlbumsPresenter.State) this.lifecycle;
    state.setTag(audience);
  }

  public final void loadAlbums(final boolean reload) {
    AudioAlbumsPresenter.State state;
    // The loading flag drops any call made while a list request is in flight, including a reload.
    // The flag is cleared only in onFinished below.
    if (!(state = (AudioAlbumsPresenter.State) this.lifecycle).isLoading()) {
      if (reload) {
        // A reload restarts paging at page 0, and the reload flag is passed through to bindAlbums.
        state.setPage(0);
      }

      // Set before subscribing so that a second call arriving while this request runs sees loading
      // as true and returns.
      state.setLoading(true);
      Observable source = this.repository.getAlbums(state.getTag(), state.getPage(), PAGE_SIZE);
      LifecycleProvider<FragmentEvent> provider = this.lifecycleProvider;
      // Ends the request stream when the fragment reaches DESTROY_VIEW.
      Observable bound = com.trello.rxlifecycle2.kotlin.RxlifecycleKt.bindUntilEvent(source, provider, FragmentEvent.DESTROY_VIEW);
      bound.subscribe((Observer) (new RespSubscriber<AlbumsData>() {
        @Override
        protected void onData(@NotNull AlbumsData resp) {
          List<Album> albums = resp.getAlbums();
          // 当前 JSON Array 内是否有数据
          boolean isComplete = !CollectionUtilsKt.empty(albums);
          // 是否满一页，满页时可能还有下一页
          boolean hasMore = isComplete && albums.size() >= AudioAlbumsPresenter.PAGE_SIZE;
          // Stays empty when the response has no albums, so the view still receives bindAlbums
          // with an empty list.
          ArrayList<AlbumWrapper> wrappers = new ArrayList<>();
          if (isComplete) {
            AudioAlbumsPresenter.State current = AudioAlbumsPresenter.getState(AudioAlbumsPresenter.this);
            // The page advances only on a non-empty response, so an empty result keeps the same
            // page for the next request. For example, page 0 returning 20 albums moves page to 1,
            // and the next loadAlbums(false) asks for page 1.
            current.setPage(current.getPage() + 1);

            for (Album album : albums) {
              wrappers.add(new AlbumWrapper(album));
            }
          }

          // The view may be null by the time the response arrives, hence the check before each
          // view call.
          AlbumView view = AudioAlbumsPresenter.getView(AudioAlbumsPresenter.this);
          if (view != null) {
            view.bindAlbums(wrappers, reload, hasMore);
          }
        }

        @Override
        protected void onFailure(@Nullable Throwable e, int code, @NotNull String msg) {
          super.onFailure(e, code, msg);
          AudioAlbumsPresenter.State current = AudioAlbumsPresenter.getState(AudioAlbumsPresenter.this);
          // Only a failure on page 0 (a first load or a reload) tells the view about a network
          // error. A failure while fetching a later page does nothing here beyond super.onFailure.
          if (current.getPage() == 0) {
            AlbumView view = AudioAlbumsPresenter.getView(AudioAlbumsPresenter.this);
            if (view != null) {
              view.onNetworkError();
            }
          }

        }

        @Override
        protected void onFinished() {
          // Clears the loading flag so the next loadAlbums can proceed, then asks the view to end
          // its refresh.
          AudioAlbumsPresenter.getState(AudioAlbumsPresenter.this).setLoading(false);
          AlbumView view = AudioAlbumsPresenter.getView(AudioAlbumsPresenter.this);
          if (view != null) {
            view.finishRefresh();
          }
        }
      }));
    }
  }

  public final void loadAlbumContent(@NotNull
                                       final Album album) {
    // This method has no loading guard, so repeated calls each start their own request for the
    // album.
    Observable source = this.repository.getAlbumContent(album.getId());
    LifecycleProvider<FragmentEvent> provider = this.lifecycleProvider;
    Observable bound = com.trello.rxlifecycle2.kotlin.RxlifecycleKt.bindUntilEvent(source, provider, FragmentEvent.DESTROY_VIEW);
    // Marks the album as loading on the view when the subscription starts, before any response.
    bound.doOnSubscribe((Consumer) (new Consumer<Disposable>() {
      @Override
      public void accept(Disposable disposable) {
        onSubscribe(disposable);
      }

      public final void onSubscribe(Disposable disposable) {
        AlbumView view = AudioAlbumsPresenter.getView(AudioAlbumsPresenter.this);
        if (view != null) {
          view.updateAlbumLoadStat(album, true);
        }

      }
    })).subscribe((Observer) (new RespSubscriber<AlbumContentData>() {
      @Override
      protected void onData(@NotNull AlbumContentData resp) {
        Album detail = resp.getAlbum();
        AlbumView view = AudioAlbumsPresenter.getView(AudioAlbumsPresenter.this);
        if (view != null) {
          List content;
          // A response without an album passes null content to bindAlbumSubjects, so the view
          // receives null rather than an empty list.
          if (detail != null) {
            content = detail.getContent();
          } else {
            content = null;
          }

          view.bindAlbumSubjects(album, content);
        }

      }
    }));
  }

  /**
   * Dagger builds the presenter with the speech repository and the fragment lifecycle provider
   * that both requests are bound to.
   */
  @Inject
  public AudioAlbumsPresenter(@NotNull SpeechService repo,
                              @NotNull LifecycleProvider<FragmentEvent> provider) {
    super();
    this.repository = repo;
    this.lifecycleProvider = provider;
  }

  /**
   * Holder class for the static Companion field. It has no members, and its public constructor
   * taking a DefaultConstructorMarker only forwards to the private one.
   */
  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }

  /**
   * Mutable paging state for one presenter. tag is the audience sent to getAlbums, page is the
   * next page index to request (starting at 0), and loading is true while a list request is in
   * flight.
   */
  public final class State extends BasePresenter.EmptyPresenterLifecycle {
    @NotNull
    private String tag = "";
    private boolean loading;
    private int page;

    @NotNull
    public final String getTag() {
      return this.tag;
    }

    public final void setTag(@NotNull String tag) {
      this.tag = tag;
    }

    public final boolean isLoading() {
      return this.loading;
    }

    public final void setLoading(boolean loading) {
      this.loading = loading;
    }

    public final int getPage() {
      return this.page;
    }

    public final void setPage(int page) {
      this.page = page;
    }
  }
}
