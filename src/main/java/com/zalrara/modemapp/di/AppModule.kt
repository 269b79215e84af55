/*
 * Builds the app-wide networking graph for Hilt: one shared OkHttp client and one Gson feed three
 * named Retrofit instances, and each Retrofit then yields its API interface. Each Retrofit is
 * created once, with a base URL read from the modemprf preferences. The modem Retrofit also backs
 * the repository. Because the Retrofits are singletons, a preference change made after the first
 * injection does not alter their base URLs for the rest of the process.
 */
package com.zalrara.modemapp.di

import android.content.Context
import android.content.SharedPreferences
import com.zalrara.modemapp.data.repository.ModemRepository
import com.zalrara.modemapp.webservice.Api
import com.zalrara.modemapp.webservice.ErrorHandlingAdapter
import com.zalrara.modemapp.webservice.ModemApi
import com.zalrara.modemapp.webservice.NetworkConnectionInterceptor
import com.zalrara.modemapp.webservice.UpdateApi
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.net.CookieManager
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object AppModule {


    /**
     * Fallback base URL for the modem and update clients when no address is stored; Retrofit
     * requires a base URL to end in a slash.
     */
    private const val BASE_URL = "http://192.168.1.1/api/"

    private const val GENERAL_URL = "https://api.example/api/ModemAPI/"

    @Singleton
    @Provides
    fun provideOkHttpClient(@ApplicationContext appContext: Context): OkHttpClient {

        // BASIC logs only request and response lines with sizes, not headers or bodies.
        val loggingInterceptor = HttpLoggingInterceptor()

        val cookieManager = CookieManager()
        val bodyLoggingInterceptor = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
        }


        loggingInterceptor.apply {
            level = HttpLoggingInterceptor.Level.BASIC
        }
        // Connect, write and read may each take up to 30 seconds before the call fails.
        return OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(loggingInterceptor)
            .addInterceptor(NetworkConnectionInterceptor(appContext))
            .cookieJar(JavaNetCookieJar(cookieManager))
            .build()
    }


    @Singleton
    @Provides
    fun provideGson(): Gson {
        // Lenient parsing accepts JSON that strict mode rejects; the date format applies to Date
        // fields both when reading and when writing.
        return GsonBuilder()
            .setDateFormat("yyyy-MM-dd HH:mm:ss.SSS")
            .setLenient()
            .create()
    }


    @Provides
    @Named("Modem")
    @Singleton
    fun provideModemRetrofit(client: OkHttpClient, gson: Gson, context: Context): Retrofit {
        val pref: SharedPreferences =
            context.getSharedPreferences("modemprf", Context.MODE_PRIVATE)

        // The address is stored under the key ip and read only once here, so it stays fixed for
        // the life of this singleton.
        val baseConnectURL = pref.getString("ip", BASE_URL)
        return Retrofit.Builder()
            .baseUrl(baseConnectURL)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(ErrorHandlingAdapter.ErrorHandlingCallAdapterFactory())
            .client(client)
            .build()
    }

    @Provides
    @Named("update")
    @Singleton
    fun provideUpdateRetrofit(client: OkHttpClient, gson: Gson, context: Context): Retrofit {
        val pref: SharedPreferences =
            context.getSharedPreferences("modemprf", Context.MODE_PRIVATE)

        // Falls back to the same default as the modem client when updateAddress is unset.
        val baseConnectURL = pref.getString("updateAddress", BASE_URL)
        return Retrofit.Builder()
            .baseUrl(baseConnectURL)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(client)
            .build()
    }

    @Provides
    @Named("General")
    @Singleton
    fun provideRetrofit(client: OkHttpClient, gson: Gson, context: Context): Retrofit {
        val pref: SharedPreferences =
            context.getSharedPreferences("modemprf", Context.MODE_PRIVATE)

        val baseConnectURL = pref.getString("generalAddress", GENERAL_URL)
        return Retrofit.Builder()
            .baseUrl(baseConnectURL)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(client)
            .build()
    }

    @Provides
    fun provideApiModem(@Named("Modem") retrofit: Retrofit): ModemApi {
        return retrofit.create(ModemApi::class.java)
    }

    @Provides
    fun provideApi(@Named("General") retrofit: Retrofit): Api {
        return retrofit.create(Api::class.java)
    }

    @Provides
    fun provideApiUpdate(@Named("update") retrofit: Retrofit): UpdateApi {
        return retrofit.create(UpdateApi::class.java)
    }

    /**
     * This provider is not scoped, so each injection gets a new repository over the same modem
     * API.
     */
    @Provides
    fun providesModemRepository(modemApiService: ModemApi): ModemRepository {
        return ModemRepository(retrofit = modemApiService)
    }


    // ---- Context provider      ---- //
    @Singleton
    @Provides
    fun provideApplication(@ApplicationContext app: Context) = app


}
