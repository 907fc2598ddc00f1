/*
 * One GET for app data, whose relative path resolves against the creating client's base address.
 */
package com.ixrenor.instagram.saver.api;

import com.ixrenor.instagram.saver.model.AppDynamicDataModel;

import retrofit2.Call;
import retrofit2.http.GET;

public interface AppDynamicDataAPI {

    @GET("view/getData.php")
    Call<AppDynamicDataModel> getData();
}
