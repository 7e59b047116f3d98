/*
 * Builds a new Retrofit client and CtyApi on every call, so a changed calendar.url system property
 * applies to the next request. JSON goes through Gson, and calls come back as RxJava 2
 * Observables.
 */
package com.branonix.chuangwei.network;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetWork {
    public static CtyApi getCtyApi() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("calendar.url", "http://v.juhe.cn/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(CtyApi.class);
    }
}
