/*
 * RxJava filter over lists of DownloadingList that lets a list pass only when
 * CollectionUtils.isNotEmpty accepts it; the single shared instance keeps no state.
 */
package com.jalvelix.android.page.download.service;

import com.jalvelix.android.db.entity.DownloadingList;

import java.util.List;

import com.jalvelix.android.utils.collection.CollectionUtils;

import io.reactivex.functions.Predicate;

final class ListNotEmptyPredicate implements Predicate<List<DownloadingList>> {

    private static final ListNotEmptyPredicate INSTANCE = new ListNotEmptyPredicate();

    /**
     * Private so that getInstance is the only way to obtain it.
     */
    private ListNotEmptyPredicate() {
    }

    public static Predicate<List<DownloadingList>> getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(List<DownloadingList> downloadingLists) throws Exception {
        return CollectionUtils.isNotEmpty(downloadingLists);
    }
}
