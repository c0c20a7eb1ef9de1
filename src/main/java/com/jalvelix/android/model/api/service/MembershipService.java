/*
 * Declares the Retrofit endpoints for the user's membership: the membership overview, privilege
 * details by type and level, the growth value log and reward claiming. The reads are GETs that
 * return HttpResp payloads, while applyReward is a bodyless POST answered with BasicResp.
 */
package com.jalvelix.android.model.api.service;

import com.jalvelix.android.model.trans.resp.BasicResp;
import com.jalvelix.android.model.trans.resp.HttpResp;
import com.jalvelix.android.model.trans.resp.data.user.Growth;
import com.jalvelix.android.model.trans.resp.data.user.Membership;
import com.jalvelix.android.model.trans.resp.data.user.Privilege;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MembershipService {

    /**
     * Holds the membership path without the /code_ip prefix that the annotations below carry.
     */
    String MEMBERSHIP_PATH = "/user/membership";

    @GET("/code_ip/user/membership")
    Observable<HttpResp<Membership>> getMembership();

    /**
     * The privilege type fills the path and must be non-null, while level is sent as a query
     * parameter.
     */
    @GET("/code_ip/user/membership/privilege/{privilegeType}")
    Observable<HttpResp<Privilege>> getPrivilege(@Path("privilegeType") String type, @Query("level") int level);

    /**
     * positive is sent as true or false along with the paging values.
     */
    @GET("/code_ip/user/membership/growthValueLog")
    Observable<HttpResp<Growth>> getGrowthLog(@Query("positive") boolean positive, @Query("page") int page, @Query("pageSize") int pageSize);

    @POST("/code_ip/user/membership/applyReward")
    Observable<BasicResp> applyReward();
}
