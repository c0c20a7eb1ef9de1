/*
 * Fills an AudioAlbumsFragment's presenter and adapter fields from two Dagger providers. The
 * create factory wraps both providers, and injectMembers calls get() on each of them every time it
 * runs. Whether the fragment receives a shared object or a fresh one depends on how each provider
 * is bound.
 */
package com.jalvelix.android.page.speech;

import com.jalvelix.android.page.speech.adapter.AlbumListAdapter;
import com.jalvelix.android.page.speech.presenter.AudioAlbumsPresenter;

import javax.inject.Provider;

public final class AudioAlbumsMembersInjector implements dagger.MembersInjector<AudioAlbumsFragment> {
  private final Provider<AudioAlbumsPresenter> presenterProvider;

  private final Provider<AlbumListAdapter> adapterProvider;

  public AudioAlbumsMembersInjector(
      Provider<AudioAlbumsPresenter> presenterProvider,
      Provider<AlbumListAdapter> adapterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static dagger.MembersInjector<AudioAlbumsFragment> create(
      Provider<AudioAlbumsPresenter> presenterProvider,
      Provider<AlbumListAdapter> adapterProvider) {
    return new AudioAlbumsMembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(AudioAlbumsFragment instance) {
    // A null target fails fast with a NullPointerException, before either provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }
}
