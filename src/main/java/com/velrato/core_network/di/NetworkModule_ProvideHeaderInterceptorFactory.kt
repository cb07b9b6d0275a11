/*
 * Factory that resolves the HeaderTokenProvider on each get() and passes it through the static
 * helper to NetworkModule.provideHeaderInterceptor, so it returns a new HeaderInterceptor on every
 * call.
 */
package com.velrato.core_network.di

import com.velrato.core_network.data.HeaderInterceptor
import com.velrato.core_network.domain.HeaderTokenProvider
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class NetworkModule_ProvideHeaderInterceptorFactory(
    private val headerTokenProvider: Provider<HeaderTokenProvider>
) : Factory<HeaderInterceptor> {

  override fun get(): HeaderInterceptor {
    return provideHeaderInterceptor(headerTokenProvider.get())
  }

  companion object {
    /**
     * Static form for callers that already hold a HeaderTokenProvider instance rather than a
     * Provider.
     */
    @JvmStatic
    fun provideHeaderInterceptor(
        headerTokenProvider: HeaderTokenProvider): HeaderInterceptor {
      return NetworkModule.provideHeaderInterceptor(headerTokenProvider)
    }
  }
}
