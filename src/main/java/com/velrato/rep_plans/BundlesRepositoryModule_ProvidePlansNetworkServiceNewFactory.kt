/*
 * Supplies BundlesNetworkServiceImpl for dependency injection, and the static provider builds a
 * new service from an EsimApiService and a Gson instance.
 */
package com.velrato.rep_plans

import com.velrato.core_network.EsimApiService
import com.velrato.rep_plans.data.BundlesNetworkServiceImpl
import com.google.gson.Gson
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

/**
 * Metadata marks this binding as singleton-scoped and carries no qualifier.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public class BundlesRepositoryModule_ProvidePlansNetworkServiceNewFactory : Factory<BundlesNetworkServiceImpl> {
  override fun `get`(): BundlesNetworkServiceImpl = throw NullPointerException()

  public companion object {
    // Each call constructs a separate BundlesNetworkServiceImpl, so singleton reuse comes from the
    // scope rather than from this method.
    @JvmStatic
    public fun providePlansNetworkServiceNew(
        module: BundlesRepositoryModule,
        esimApiService: EsimApiService,
        gson: Gson
    ): BundlesNetworkServiceImpl = BundlesNetworkServiceImpl(esimApiService, gson)
  }
}
