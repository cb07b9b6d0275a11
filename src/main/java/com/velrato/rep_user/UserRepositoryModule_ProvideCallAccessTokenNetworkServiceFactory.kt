/*
 * Supplies CallAccessTokenNetworkServiceImpl for dependency injection. Its static provider wraps
 * the given EsimApiService in a new implementation on every call. It declares the concrete
 * implementation class as its return type rather than an interface. No instance is kept between
 * calls.
 */
package com.velrato.rep_user

import com.velrato.core_network.EsimApiService
import com.velrato.rep_user.data.CallAccessTokenNetworkServiceImpl
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Suppress(
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
)
public class UserRepositoryModule_ProvideCallAccessTokenNetworkServiceFactory : Factory<CallAccessTokenNetworkServiceImpl> {
  // Always fails; instances come from the static provider method.
  public override fun `get`(): CallAccessTokenNetworkServiceImpl = throw NullPointerException()

  public companion object {
    @JvmStatic
    public fun provideCallAccessTokenNetworkService(esimApiService: EsimApiService):
        CallAccessTokenNetworkServiceImpl =
        CallAccessTokenNetworkServiceImpl(esimApiService)
  }
}
