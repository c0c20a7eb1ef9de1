package com.jalvelix.android.page.home.view.discover;

import android.view.View;

/**
 * Forwards a click on a banner to DiscoveryBannerView's click handler. Instances come only from
 * create.
 */
final class BannerClickListener implements View.OnClickListener {

    private final DiscoveryBannerView bannerView;

    private BannerClickListener(DiscoveryBannerView bannerView) {
        this.bannerView = bannerView;
    }

    public static View.OnClickListener create(DiscoveryBannerView bannerView) {
        return new BannerClickListener(bannerView);
    }

    @Override
    public void onClick(View v) {
        DiscoveryBannerView.handleBannerClick(bannerView, v);
    }
}
