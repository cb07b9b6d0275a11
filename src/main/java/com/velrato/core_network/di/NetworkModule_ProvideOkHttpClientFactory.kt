/*
 * Factory for the HTTP client. get() resolves the Context, the Interceptor binding, the
 * Authenticator binding and the UserIdentity, then forwards all four through the static helper to
 * NetworkModule.provideOkHttpClient.
 */
package com.velrato.core_network.di

import android.content.Context
import app.api.UserIdentity
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class NetworkModule_ProvideOkHttpClientFactory(
    private val contextProvider: Provider<Context>,
    private val headerInterceptorProvider: Provider<Interceptor>,
    private val authenticatorProvider: Provider<Authenticator>,
    private val userIdentityProvider: Provider<UserIdentity>
) : Factory<OkHttpClient> {

  /**
   * Nothing is memoised here, so each call builds a complete new client, including a new Cache
   * object.
   */
  override fun get(): OkHttpClient {
    return provideOkHttpClient(contextProvider.get(), headerInterceptorProvider.get(), authenticatorProvider.get(), userIdentityProvider.get())
  }

  companion object {
    @JvmStatic
    fun provideOkHttpClient(context: Context,
        headerInterceptor: Interceptor, authenticator: Authenticator, userIdentity: UserIdentity): OkHttpClient {
      return NetworkModule.provideOkHttpClient(context, headerInterceptor, authenticator, userIdentity)
    }
  }
}
