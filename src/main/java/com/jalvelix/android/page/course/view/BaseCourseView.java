/*
 * Contract for a course screen: set up content, toggle the progress and network-error states, take
 * a bound UPnP service, and reflect favorite and liked state or show a toast.
 */
package com.jalvelix.android.page.course.view;

import org.fourthline.cling.android.service.AndroidUpnpService;

public interface BaseCourseView {

    void initContentView();

    void showProgress();

    void hideProgress();

    void showNetworkError();

    void hideNetworkError();

    void bindDlnaService(AndroidUpnpService upnpService);

    void setFavorite(boolean isFavorite);

    void setLiked(boolean isLiked);

    void showToast(String msg);

}
