/*
 * Exposes the module's title-change provider as a Factory. The static create method takes the
 * EsimApiService and returns the result of SPRepModule.provideChangeSpTitleNetworkService
 * unchanged.
 */
package com.velrato.rep_second_phone

import com.velrato.core_network.EsimApiService
import com.velrato.rep_second_phone.data.ChangeSpTitleNetworkServiceImpl
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class SPRepModule_ProvideChangeSpTitleNetworkServiceFactory : Factory<ChangeSpTitleNetworkServiceImpl> {
  override fun get(): ChangeSpTitleNetworkServiceImpl = throw NullPointerException()


  public companion object {
    // Each call builds a new service instance, and nothing is cached between calls.
    @JvmStatic
    public fun create(esimApiService: EsimApiService): ChangeSpTitleNetworkServiceImpl =
        SPRepModule.provideChangeSpTitleNetworkService(esimApiService)
  }
}
