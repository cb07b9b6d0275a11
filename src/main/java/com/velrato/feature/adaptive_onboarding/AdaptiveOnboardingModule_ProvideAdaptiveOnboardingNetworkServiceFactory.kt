/*
 * Builds AdaptiveOnboardingNetworkServiceImpl for dependency injection through a static factory
 * method that passes an ApiService and a Gson instance to the service constructor. The module
 * instance is accepted as a parameter but never read, so only the API service and Gson shape the
 * result.
 */
package com.velrato.feature.adaptive_onboarding

import app.network.api.ApiService
import com.velrato.feature.adaptive_onboarding.data.AdaptiveOnboardingNetworkServiceImpl
import com.google.gson.Gson
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class AdaptiveOnboardingModule_ProvideAdaptiveOnboardingNetworkServiceFactory : Factory<AdaptiveOnboardingNetworkServiceImpl> {
  public companion object {
    /**
     * Static so callers can build the service without a factory object; every call constructs a
     * new instance, with no caching here.
     */
    @JvmStatic
    public fun provideAdaptiveOnboardingNetworkService(
      instance: AdaptiveOnboardingModule,
      esimApiService: ApiService,
      gson: Gson,
    ): AdaptiveOnboardingNetworkServiceImpl =
        AdaptiveOnboardingNetworkServiceImpl(esimApiService, gson)
  }

  public override fun get(): AdaptiveOnboardingNetworkServiceImpl = throw NullPointerException()
}
