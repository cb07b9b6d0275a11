/*
 * Factory for the API service. Each get() fetches Gson and the OkHttpClient from their Providers
 * and passes them through the static helper to NetworkModule.provideEsimApiService; no instance is
 * cached here.
 */
package com.velrato.core_network.di

import com.velrato.core_network.EsimApiService
import com.google.gson.Gson
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider
import okhttp3.OkHttpClient

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class NetworkModule_ProvideEsimApiServiceFactory(
    private val gsonProvider: Provider<Gson>,
    private val okHttpClientProvider: Provider<OkHttpClient>
) : Factory<EsimApiService> {

  /**
   * The Providers are read at call time, not at construction, so both dependencies are resolved
   * only when a service is requested.
   */
  override fun get(): EsimApiService {
    return provideEsimApiService(gsonProvider.get(), okHttpClientProvider.get())
  }

  companion object {
    @JvmStatic
    fun provideEsimApiService(gson: Gson,
        okHttpClient: OkHttpClient): EsimApiService {
      return NetworkModule.provideEsimApiService(gson, okHttpClient)
    }
  }
}
