package com.elrorex.anime.config;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class apiClient {
    private static Retrofit retrofit;

    // the API's paths are relative to the folder of url_update; the system property
    // "anime.api.base" points the app at another server (the stand-in on this machine)
    public static Retrofit getApi() {
        String url_update = new config().url_update;
        String base = System.getProperty("anime.api.base", url_update.substring(0, url_update.lastIndexOf('/') + 1));
        if (retrofit == null || !retrofit.baseUrl().toString().equals(base)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(base)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit;
    }
}
