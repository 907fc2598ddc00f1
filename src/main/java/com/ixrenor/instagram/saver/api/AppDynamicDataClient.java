/*
 * Builds one Retrofit instance with a Gson converter and one AppDynamicDataAPI from it on first
 * use, and reuses both on every later getApi call.
 */
package com.ixrenor.instagram.saver.api;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AppDynamicDataClient {

    private static Retrofit retrofit = null;
    private static AppDynamicDataAPI appDynamicDataAPI = null ;


    private static Retrofit getClient(){
        if(retrofit == null){
            // Retrofit rejects a base URL whose path does not end in a slash, so
            // Config.APPDATA_URL must keep one for view/getData.php to resolve under it.
            retrofit = new Retrofit.Builder().baseUrl(Config.APPDATA_URL).addConverterFactory(GsonConverterFactory.create()).build();
        }
        return retrofit;
    }

    public static AppDynamicDataAPI getApi(){
        if(appDynamicDataAPI == null){
            appDynamicDataAPI = getClient().create(AppDynamicDataAPI.class);
        }
        return appDynamicDataAPI ;
    }
}
