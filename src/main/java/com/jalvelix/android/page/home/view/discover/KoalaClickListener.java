package com.jalvelix.android.page.home.view.discover;

import android.view.View;

/**
 * Forwards a click on the koala entry to DiscoveryKoalaView, with the login state read when the
 * listener was made. Instances come only from create.
 */
final class KoalaClickListener implements View.OnClickListener {

    private final DiscoveryKoalaView koalaView;
    private final boolean login;

    private KoalaClickListener(DiscoveryKoalaView koalaView, boolean login) {
        this.koalaView = koalaView;
        this.login = login;
    }

    public static View.OnClickListener create(DiscoveryKoalaView koalaView, boolean login) {
        return new KoalaClickListener(koalaView, login);
    }

    @Override
    public void onClick(View v) {
        koalaView.onKoalaClicked(login, v);
    }
}
