package com.valneria.itiaowu.net.config

import interceptors.HeaderInterceptor
import interceptors.LogInterceptor
import interceptors.ParamsInterceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

object OkHttpConfig {

    /**
     * A client whose connect, read and write timeouts are each [time] seconds. Session headers and
     * parameters are added before the request is logged.
     */
    fun getHttpClient(time: Long): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(time, TimeUnit.SECONDS)
            .readTimeout(time, TimeUnit.SECONDS)
            .writeTimeout(time, TimeUnit.SECONDS)
            .addInterceptor(HeaderInterceptor())
            .addInterceptor(ParamsInterceptor())
            .addInterceptor(LogInterceptor())
            .build()
    }
}
