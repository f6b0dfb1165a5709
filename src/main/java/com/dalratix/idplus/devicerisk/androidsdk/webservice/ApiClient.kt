/*
 * Builds Retrofit clients for two back ends. The analytics client is created once per instance
 * with the shared OkHttpClientBuilder. The device-risk upload client is built anew on each call to
 * getRetrofitUploadData, with certificate pinning, lenient Gson and timeouts from ApiConstant.
 * getRetrofitUploadData also records the URL it was given for getEndpoint, so it must be called
 * first.
 */
package com.dalratix.idplus.devicerisk.androidsdk.webservice

import com.google.gson.GsonBuilder
import com.dalratix.idplus.devicerisk.androidsdk.Constants.ApiConstant
import com.dalratix.idplus.devicerisk.androidsdk.network.internal.CertPinnerBuilder
import com.dalratix.idplus.devicerisk.androidsdk.network.internal.OkHttpClientBuilder
import com.dalratix.idplus.devicerisk.androidsdk.network.transport.MixPanelApiService

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Class for api service
 */
class ApiClient {

    private val gsonConvertor = GsonConverterFactory.create()

     /**
      * Created eagerly when ApiClient is constructed, so each ApiClient holds its own Retrofit
      * instance for this service.
      */
     private val mixPanelRetrofit = Retrofit.Builder()
         .baseUrl("https://api.mixpanel.com/").addConverterFactory(gsonConvertor).
         client(OkHttpClientBuilder().getBuilder()).build()

    private var deviceRiskEndPoint:String?=null

    /**
     * To get Retrofit instance
     */
    fun getRetrofitUploadData(deviceRiskUrl:String): Retrofit {

        // Kept for getEndpoint; each call overwrites the previously stored URL.
        deviceRiskEndPoint = deviceRiskUrl

       val certificatePinner = CertPinnerBuilder.getBuilder()

        val okHttpClient = OkHttpClient.Builder()
        // Lenient mode lets Gson accept JSON that is not strictly well formed, such as unquoted
        // names.
        val gson = GsonBuilder().setLenient().create()

        // All three timeouts use the same HTTP_TIME_OUT value, read as seconds.
        okHttpClient.connectTimeout(ApiConstant.HTTP_TIME_OUT, TimeUnit.SECONDS)
        okHttpClient.readTimeout(ApiConstant.HTTP_TIME_OUT, TimeUnit.SECONDS)
        okHttpClient.writeTimeout(ApiConstant.HTTP_TIME_OUT, TimeUnit.SECONDS)
        okHttpClient.certificatePinner(certificatePinner)

        // Retrofit requires the base URL to end in "/" and throws IllegalArgumentException
        // otherwise. A new OkHttpClient is built on every call.
        return  Retrofit.Builder()
            .baseUrl(deviceRiskUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient.build())
            .build()


    }

    fun getEndpoint():String{
      // Throws NullPointerException if getRetrofitUploadData has not yet been called on this
      // instance.
      return deviceRiskEndPoint!!
    }

    /**
     * To get Retrofit instance for mixpanel service
     */
    fun getMixPanelApiService(): MixPanelApiService {
        // Each call creates a new proxy implementation of the interface from the one shared
        // Retrofit instance.
        return mixPanelRetrofit.create(MixPanelApiService::class.java)
    }

}
