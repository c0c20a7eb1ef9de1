/*
 * Fetches hot words and keyword search results through one SearchApi proxy, built on first use.
 * The unwrapped payloads come back as Rx streams. searchByKeyword asks for unpaged results by
 * sending null for the pagination key, page and size, while searchPaged sends all four values
 * after normalising an empty keyword.
 */
package com.jalvelix.android.model.api;

import android.text.TextUtils;

import com.jalvelix.android.model.api.service.SearchApi;
import com.jalvelix.android.model.trans.resp.data.search.HotWordsBundle;
import com.jalvelix.android.model.trans.resp.data.search.SearchResultBundle;

import javax.inject.Inject;

import retrofit2.Retrofit;

import com.jalvelix.android.utils.rx.mapping.DataRespHandler;

public class SearchService extends BaseService {

    private SearchApi searchApi;

    @Inject
    SearchService(Retrofit retrofit) {
        super(retrofit);
    }

    /**
     * No arguments; the reply is unwrapped to a HotWordsBundle.
     */
    public io.reactivex.Observable<HotWordsBundle> getHotWords() {
        return applySchedulers(getSearchApi().getHotWords()).map(new DataRespHandler<HotWordsBundle>());
    }

    /**
     * The keyword is passed as given, even when it is empty, and the three paging arguments are
     * null.
     */
    public io.reactivex.Observable<SearchResultBundle> searchByKeyword(String keyword) {
        return applySchedulers(getSearchApi().search(keyword, null, null, null)).map(new DataRespHandler<SearchResultBundle>());
    }

    /**
     * An empty or null keyword is sent as null. For example, searchPaged("", key, 2, 20) becomes
     * search(null, key, 2, 20), while "tea" is sent unchanged.
     */
    public io.reactivex.Observable<SearchResultBundle> searchPaged(String keyword, String paginationKey, int page, int size) {
        return applySchedulers(getSearchApi().search(TextUtils.isEmpty(keyword)? null : keyword, paginationKey, page, size))
                .map(new DataRespHandler<SearchResultBundle>());
    }

    /**
     * Creates the SearchApi proxy once and returns the same one on later calls.
     */
    private SearchApi getSearchApi() {
        if (searchApi == null) {
            searchApi = retrofit.create(SearchApi.class);
        }
        return searchApi;
    }
}
