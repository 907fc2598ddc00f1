/*
 * Declares the network calls used to read remote JSON, as a Retrofit interface in which each
 * method issues one GET and returns an RxJava Observable. Every method takes its full address at
 * call time through @Url, so the base URL of the Retrofit instance that creates it matters only
 * for relative addresses. Each call also sends the caller's Cookie and User-Agent values as
 * request headers. Results come back either as a raw Gson JsonObject for the caller to pick apart,
 * or as a typed model that the creating instance's converter must be able to produce.
 */
package com.ixrenor.instagram.saver.api;

import com.google.gson.JsonObject;
import com.ixrenor.instagram.saver.model.SearchUserModel;
import com.ixrenor.instagram.saver.model.detail.FullDetailModel;
import com.ixrenor.instagram.saver.model.following.FollowingUserModel;
import com.ixrenor.instagram.saver.model.story.StoryModel;
import com.ixrenor.instagram.saver.model.timeline.TimelineModel;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface APIServices {

    /**
     * Returns the body as an untyped JsonObject, so any response shape is accepted and the caller
     * must read fields by name.
     */
    @GET
    Observable<JsonObject> callResult(@Url String url,
                                 @Header("Cookie") String cookie,
                                 @Header("User-Agent") String userAgent);

    @GET
    Observable<SearchUserModel> getUserSearch(@Url String url,
                                              @Header("Cookie") String cookie,
                                              @Header("User-Agent") String userAgent);

    @GET
    Observable<FollowingUserModel> getFollowingUser(@Url String url,
                                                    @Header("Cookie") String cookie,
                                                    @Header("User-Agent") String userAgent);

    @GET
    Observable<JsonObject> getIGTVNewChannel(@Url String url,
                                      @Header("Cookie") String cookie,
                                      @Header("User-Agent") String userAgent);

    /**
     * The int is appended to the address as a __a query parameter, alongside any query the url
     * already carries.
     */
    @GET
    Observable<JsonObject> getProfilephoto(@Url String url, @Query("__a")int i,
                                                @Header("Cookie") String cookie,
                                                @Header("User-Agent") String userAgent);

    @GET
    Observable<TimelineModel> getTimelineApi(@Url String url,
                                             @Header("Cookie") String cookie,
                                             @Header("User-Agent") String userAgent);

    @GET
    Observable<StoryModel> getStoriesApi(@Url String url,
                                         @Header("Cookie") String cookie,
                                         @Header("User-Agent") String userAgent);
    @GET
    Observable<FullDetailModel> getFullDetailInfoApi(@Url String url,
                                         @Header("Cookie") String cookie,
                                         @Header("User-Agent") String userAgent);
}
