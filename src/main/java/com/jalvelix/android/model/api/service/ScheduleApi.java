package com.jalvelix.android.model.api.service;

import com.jalvelix.android.model.trans.resp.BasicResp;
import com.jalvelix.android.model.trans.resp.HttpResp;
import com.jalvelix.android.model.trans.resp.data.course.Schedule;
import com.jalvelix.android.model.trans.resp.data.course.ScheduleBean;

import io.reactivex.Observable;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * startTime and endTime are strings and go out exactly as given, so the caller owns their format.
 * Templates live under /schedule and user schedules under /user/schedule.
 */
public interface ScheduleApi {
    /**
     * Get schedule template.
     */
    @GET("/code_ip/schedule/template")
    Observable<HttpResp<ScheduleBean>> getScheduleTemplate();
    /**
     * Get the customized scheduled list of user.
     *
     * @param scheduleId unique id of user's schedule
     * @param startTime timestamp string of a time
     * @param endTime timestamp string of a time
     */
    @GET("/code_ip/user/schedule/schedule/{scheduleId}")
    Observable<HttpResp<ScheduleBean>> getSchedules(@Path("scheduleId") String scheduleId,
                                           @Query("startTime") String startTime,
                                           @Query("endTime") String endTime);

    /**
     * Same path as getSchedules; only the HTTP method tells them apart. A null scheduleId makes
     * Retrofit throw before any request is sent.
     */
    @DELETE("/code_ip/user/schedule/schedule/{scheduleId}")
    Observable<BasicResp> deleteSchedule(@Path("scheduleId") String scheduleId);
    /**
     * Get schedule template.
     *
     * @param templateId unique id of schedule template
     * @param startTime timestamp string of a time
     */
    @GET("/code_ip/schedule/template/{templateId}")
    Observable<HttpResp<ScheduleBean>> getTemplateSchedule(@Path("templateId") String templateId,
                                                  @Query("startTime") String startTime);
    /**
     * Create a schedule.
     *
     * @param startTime timestamp. For fetch schedule detail
     * @param templateId id of schedule template
     */
    @FormUrlEncoded
    @POST("/code_ip/user/schedule/schedule")
    Observable<HttpResp<Schedule>> createSchedule(@Field("startTime") String startTime,
                                         @Field("templateId") String templateId);
}
