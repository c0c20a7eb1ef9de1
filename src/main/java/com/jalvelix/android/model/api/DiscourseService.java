/*
 * Fetches pages of discourses through the MasterpieceService Retrofit interface and returns them
 * as a plain list on the main thread.
 */
package com.jalvelix.android.model.api;

import com.jalvelix.android.model.api.service.MasterpieceService;
import com.jalvelix.android.model.biz.common.shared.Discourse;
import com.jalvelix.android.model.trans.resp.HttpResp;
import com.jalvelix.android.model.trans.resp.data.expound.DiscourseListData;
import com.jalvelix.android.utils.rx.mapping.BaseRespHandler;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;
import retrofit2.Retrofit;

public class DiscourseService extends BaseService {

    private MasterpieceService discourseApi;

    /**
     * Package-private constructor, called by DiscourseServiceFactory in the same package.
     */
    @Inject
    DiscourseService(Retrofit retrofit) {
        super(retrofit);
    }

    /**
     * The handler unwraps the response with the BaseRespHandler helper and keeps only its
     * discourse list. pageNo and pageSize are forwarded unchanged.
     */
    public Observable<List<Discourse>> getDiscourses2(int pageNo, int pageSize) {
        return applySchedulers(getDiscourseApi().getMasterpieces(pageNo, pageSize))
                .map(new BaseRespHandler<DiscourseListData, List<Discourse>>() {
                    @Override
                    public List<Discourse> apply(HttpResp<DiscourseListData> discourseListDataHttpResp) {
                        return unwrapData(discourseListDataHttpResp).getDiscourses();
                    }
                });
    }

    /**
     * Created on the first call and reused by this instance.
     */
    private MasterpieceService getDiscourseApi() {
        if (null == this.discourseApi) {
            this.discourseApi = retrofit.create(MasterpieceService.class);
        }
        return this.discourseApi;
    }
}
