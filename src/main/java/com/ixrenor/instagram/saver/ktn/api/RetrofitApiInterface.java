package com.ixrenor.instagram.saver.ktn.api;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Url;

public interface RetrofitApiInterface {

    /**
     * A post's JSON (the full URL with "?__a=1&__d=dis"), with the session cookie or "" and a user
     * agent.
     */
    @GET
    Call<JsonObject> getInstagramData(@Url String url,
                                      @Header("Cookie") String cookie,
                                      @Header("User-Agent") String userAgent);
}
