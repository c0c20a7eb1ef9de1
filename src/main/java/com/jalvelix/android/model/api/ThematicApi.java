/*
 * Fetches thematic content (featured recommendations, round-table discussions and a discourse
 * catalog) as Observables. Calls go to a Retrofit service interface that has this class's simple
 * name, so its type is always written fully qualified. The private getService creates that service
 * on first use and keeps it in a field. release nulls the field after the base release, so a later
 * call builds a new service.
 */
package com.jalvelix.android.model.api;

import com.jalvelix.android.model.biz.common.shared.Discourse;
import com.jalvelix.android.model.trans.resp.HttpResp;
import com.jalvelix.android.model.trans.resp.data.thematic.DiscourseCatalogData;
import com.jalvelix.android.model.trans.resp.data.thematic.FeaturedData;
import com.jalvelix.android.model.trans.resp.data.thematic.RoundTablesData;
import com.jalvelix.android.utils.rx.mapping.BaseRespHandler;
import com.jalvelix.android.utils.rx.mapping.DataRespHandler;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;
import retrofit2.Retrofit;

public class ThematicApi extends BaseService {

	private com.jalvelix.android.model.api.service.ThematicApi service;


	@Inject
	ThematicApi(Retrofit retrofit) {
		super(retrofit);
	}

	@Override
	public void release() {
		super.release();
		if (service != null) {
			service = null;
		}
	}

	/**
	 * 获取专题化推荐
	 */
	public Observable<FeaturedData> fetchFeatured(String featuredId, int num) {
		// The middle argument is always 0; callers vary only featuredId and num.
		return applySchedulers(getService().getFeatured(featuredId, 0, num))
				.map(new DataRespHandler<>());
	}

	/**
	 * 获取专题世界圆桌讨论
	 */
	public Observable<RoundTablesData> fetchRoundTables(String featuredId, int pageOffset, int pageSize) {
		return applySchedulers(getService().getRoundTables(featuredId, pageOffset, pageSize))
				.map(new DataRespHandler<>());
	}

	/**
	 * 获取专题代表作列表
	 */
	public Observable<List<Discourse>> fetchDiscourseCatalog(String featuredId, int pageOffset, int pageSize) {
		return applySchedulers(getService().getMasterPieces(featuredId, pageOffset, pageSize))
				.map(new BaseRespHandler<DiscourseCatalogData, List<Discourse>>() {
					@Override
					public List<Discourse> apply(HttpResp<DiscourseCatalogData> resp) {
						// Emits just the discourse list from the unwrapped catalog data.
						return unwrapData(resp).getDiscourseList();
					}
				});
	}

	private com.jalvelix.android.model.api.service.ThematicApi getService() {
		if (service == null) {
			// Uses the base class's retrofit field; the result is reused until release nulls it.
			service = retrofit.create(com.jalvelix.android.model.api.service.ThematicApi.class);
		}
		return service;
	}
}
