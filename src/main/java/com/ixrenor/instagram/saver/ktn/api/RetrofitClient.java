package com.ixrenor.instagram.saver.ktn.api;

import android.os.Handler;
import android.os.Looper;

import com.ixrenor.instagram.saver.api.Config;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    private static RetrofitApiInterface apiInterface;

    /**
     * Built once. Callbacks are posted to the main thread, as Retrofit does on Android, because
     * the callers touch dialogs and toasts in them.
     */
    public static synchronized RetrofitApiInterface getClient() {
        if (apiInterface == null) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            apiInterface = new Retrofit.Builder().baseUrl(Config.INSTAGRAM_URL)
                    .callbackExecutor(mainHandler::post)
                    .addConverterFactory(GsonConverterFactory.create()).build()
                    .create(RetrofitApiInterface.class);
        }
        return apiInterface;
    }
}
