/*
 * Dagger factory for the authenticator binding. On each call, get() pulls the token provider and
 * the token status manager from their Providers and hands them to the static helper, which
 * forwards them to NetworkModule.provideAuthenticator.
 */
package com.velrato.core_network.di

import com.velrato.core_network.data.EsimAuthenticatorImpl
import com.velrato.core_network.domain.AuthTokenStatusManager
import com.velrato.core_network.domain.HeaderTokenProvider
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class NetworkModule_ProvideAuthenticatorFactory(
    private val headerTokenProvider: Provider<HeaderTokenProvider>,
    private val authTokenStatusManagerProvider: Provider<AuthTokenStatusManager>
) : Factory<EsimAuthenticatorImpl> {

  override fun get(): EsimAuthenticatorImpl {
    return provideAuthenticator(headerTokenProvider.get(), authTokenStatusManagerProvider.get())
  }

  companion object {
    /**
     * This static entry point lets a caller that holds plain instances build the authenticator
     * without going through Providers.
     */
    @JvmStatic
    fun provideAuthenticator(headerTokenProvider: HeaderTokenProvider,
        authTokenStatusManager: AuthTokenStatusManager): EsimAuthenticatorImpl {
      return NetworkModule.provideAuthenticator(headerTokenProvider, authTokenStatusManager)
    }
  }
}
