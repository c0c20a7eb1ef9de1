/*
 * Declares the Retrofit endpoints for private letters: reading a conversation with one user,
 * sending a letter built from a form map, and paging through the current user's own letters. Each
 * method returns a cold RxJava Observable, so a request is only made when it is subscribed, and
 * each new subscription makes the request again.
 */
package com.jalvelix.android.model.api.service;

import com.jalvelix.android.model.trans.resp.HttpResp;
import com.jalvelix.android.model.trans.resp.data.letter.CustomerLetterData;
import com.jalvelix.android.model.trans.resp.data.letter.LetterData;
import com.jalvelix.android.model.trans.resp.data.letter.LetterSendData;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LetterApi {

    /**
     * Ints and booleans go out in their string form, so ("u1", 2, 20, true) requests
     * ?userId=u1&page=2&pageSize=20&isCustomerService=true.
     */
    @GET("/code_ip/user/getMsgsWithUser")
    Observable<HttpResp<CustomerLetterData>> getCustomerLetters(@Query("userId") String userId,
                                                      @Query("page") int page,
                                                      @Query("pageSize") int pageSize,
                                                      @Query("isCustomerService") boolean isCustomerService);

    /**
     * Every map entry becomes one form field. A null key or value makes Retrofit throw
     * IllegalArgumentException while building the request.
     */
    @FormUrlEncoded
    @POST("/code_ip/user/sendMsg")
    Observable<HttpResp<LetterSendData>> sendLetter(@FieldMap Map<String, String> fields);
    
    @GET("/code_ip/user/getMyMsgs")
    Observable<HttpResp<LetterData>> getLetters(@Query("sys") boolean sys,
                                       @Query("page") int page,
                                       @Query("pageSize") int pageSize);

}
