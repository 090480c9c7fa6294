package com.example.birdsong.network.di

import android.content.Context
import com.example.birdsong.network.api.ApiHelper
import com.example.birdsong.network.api.ApiHelperImpl
import com.example.birdsong.network.api.ApiService
import com.example.birdsong.utils.AESDecryption
import com.example.birdsong.utils.DNAESHelper
import com.example.birdsong.utils.networkstate.NetworkState
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Settings are system properties, read when a method below is called, so a run or a test can set
 * them before the app starts:
 * - birdsong.api.url (default http://localhost:8080/): base URL of both the image and the record API.
 * - birdsong.api.key (default birdsong-dev-key): key of the encrypted record answers (DNAESHelper).
 * - birdsong.api.aes.key (default birdsong-aes-key): key of AESDecryption.
 */
@Module
class NetworkModule {

    /**
     * Uploads can take long, so the timeouts are longer than OkHttp's default 10 s.
     */
    private val okHttpClient: OkHttpClient by lazy {
        // Both Retrofits share this one client, and with it one connection pool. It is built on
        // first use.
        OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build()
    }

    @Provides
    @Named("BASE_URL")
    fun BASE_URL(): String = System.getProperty("birdsong.api.url", "http://localhost:8080/")

    @Provides
    @Named("Record_BASE_URL")
    fun Record_BASE_URL(): String = BASE_URL()

    @Provides
    @Singleton
    @Named("Image_service")
    fun provideImageApiService(): ApiService {
        // Each call builds a new Retrofit. The component calls this once because of @Singleton.
        return Retrofit.Builder()
            .baseUrl(BASE_URL())
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }

    /**
     * The scalars converter comes first, so a Response<String> gets the raw (encrypted) body.
     */
    @Provides
    fun provideRecordRetrofit(): Retrofit {
        return Retrofit.Builder()
            .baseUrl(Record_BASE_URL())
            .client(okHttpClient)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    @Provides
    @Singleton
    @Named("Audio_service")
    fun provideRecordApiService(retrofit: Retrofit): ApiService =
        retrofit.create(ApiService::class.java)

    @Provides
    fun provideApiHelper(apiHelper: ApiHelperImpl): ApiHelper = apiHelper

    @Provides
    fun provideDecryption(): AESDecryption =
        AESDecryption(System.getProperty("birdsong.api.aes.key", "birdsong-aes-key"))

    @Provides
    fun provideDNDecryption(): DNAESHelper =
        DNAESHelper(System.getProperty("birdsong.api.key", "birdsong-dev-key"))

    @Provides
    @Singleton
    fun provideNetworkState(@ApplicationContext context: Context): NetworkState = NetworkState(context)
}
