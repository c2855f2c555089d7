package eu.dortador.courier.api

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * One shared Retrofit client. Calls run on the thread that subscribes.
 */
object APIsClient {

    // The courier API server; read once, when the client is first used
    var baseUrl = "http://127.0.0.1:8089/"

    /**
     * Built on first access, so baseUrl must be set before then; Retrofit rejects a base URL whose
     * path lacks a trailing slash.
     */
    val client: APIsInterface by lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(APIsInterface::class.java)
    }

}
