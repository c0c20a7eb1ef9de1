package com.jalvelix.android.page.home.view.discover;

/**
 * Moves DiscoveryBannerView's pager back to the first real banner when run.
 */
final class BannerRefreshRunnable implements Runnable {

    private final DiscoveryBannerView bannerView;

    private BannerRefreshRunnable(DiscoveryBannerView bannerView) {
        this.bannerView = bannerView;
    }

    public static Runnable create(DiscoveryBannerView bannerView) {
        return new BannerRefreshRunnable(bannerView);
    }

    @Override
    public void run() {
        bannerView.resetPosition();
    }
}
