/*
 * Declares the singleton-component Hilt bindings for the network layer. It provides a default
 * Gson, and a header interceptor and authenticator that share the HeaderTokenProvider (read as
 * their session) and one refresh lock. It also
 * builds an OkHttpClient from the Interceptor and Authenticator bindings (after the app's own headers: the
 * install id and AppsFlyer id of the UserIdentity), and the API service from
 * Gson and that client. Only the OkHttpClient is scoped (one per app); every other injection runs
 * its method again and gets a new object.
 */
package com.velrato.core_network.di

import android.content.Context
import app.network.api.ApiService
import com.velrato.core_network.EsimApiService
import app.api.UserIdentity
import com.velrato.core_network.data.AppHeadersInterceptor
import com.velrato.core_network.data.AuthRefreshLock
import com.velrato.core_network.data.DynamicDomainApiService
import com.velrato.core_network.data.DynamicDomainEsimApiService
import com.velrato.core_network.data.EsimAuthenticatorImpl
import com.velrato.core_network.data.HeaderInterceptor
import com.velrato.core_network.data.HeaderTokenSessionStorage
import com.velrato.core_network.domain.AuthTokenStatusManager
import com.velrato.core_network.domain.HeaderTokenProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.Authenticator
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

@InstallIn(SingletonComponent::class)
@Module
object NetworkModule {

    /**
     * One lock for every interceptor and authenticator, so a token refresh holds back the requests
     * that would read the old token.
     */
    private val authRefreshLock = AuthRefreshLock()

    @Provides
    fun provideGson(): Gson = GsonBuilder().create()

    @Provides
    fun provideHeaderInterceptor(headerTokenProvider: HeaderTokenProvider): HeaderInterceptor =
        HeaderInterceptor(HeaderTokenSessionStorage(headerTokenProvider), authRefreshLock)

    @Provides
    fun provideAuthenticator(
        headerTokenProvider: HeaderTokenProvider,
        authTokenStatusManager: AuthTokenStatusManager
    ): EsimAuthenticatorImpl =
        EsimAuthenticatorImpl(HeaderTokenSessionStorage(headerTokenProvider, authTokenStatusManager), authRefreshLock)

    @Provides
    @Singleton
    fun provideOkHttpClient(
        context: Context,
        headerInterceptor: Interceptor,
        authenticator: Authenticator,
        userIdentity: UserIdentity
    ): OkHttpClient {
        // Application interceptors run in the order they are added, so headers are set before the
        // logging and error-reporting steps see the request.
        val builder = OkHttpClient.Builder()
        builder.authenticator(authenticator)
        builder.addInterceptor(AppHeadersInterceptor(userIdentity))
        builder.addInterceptor(headerInterceptor)
        builder.addInterceptor(HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.NONE
        })
        // Reports HTTP error responses (except 401) to Crashlytics
        builder.addInterceptor { chain ->
            val response = chain.proceed(chain.request())
            val code = response.code
            // Only 4xx and 5xx codes count, so a 404 or 500 is reported while a 302 or 401 is not;
            // the response seen here comes back after any retry the authenticator made for a 401.
            if (code in 400 until 600 && code != 401) {
                FirebaseCrashlytics.getInstance()
                    .recordException(Throwable("Http error code $code url: ${response.request.url}"))
            }
            response
        }
        builder.connectTimeout(60L, TimeUnit.SECONDS)
        builder.readTimeout(60L, TimeUnit.SECONDS)
        builder.writeTimeout(60L, TimeUnit.SECONDS)
        // 10485760 bytes is 10 × 1024 × 1024, a 10 MiB disk cache in a folder under the app's
        // cache directory.
        builder.cache(Cache(File(context.cacheDir, "okHttpCache"), 10485760L))
        return builder.build()
    }

    @Provides
    fun provideEsimApiService(gson: Gson, okHttpClient: OkHttpClient): EsimApiService =
        DynamicDomainEsimApiService.create(gson, okHttpClient)

    /** The newer API (ServerStatusNetworkServiceImpl switches its domain); same domain as EsimApiService. */
    @Provides
    fun provideApiService(gson: Gson, okHttpClient: OkHttpClient): ApiService =
        DynamicDomainApiService(gson, okHttpClient)
}
