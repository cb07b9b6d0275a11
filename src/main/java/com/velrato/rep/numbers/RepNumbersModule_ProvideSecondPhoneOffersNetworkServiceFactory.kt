/*
 * Supplies Dagger with a SecondPhoneOffersNetworkServiceImpl built on top of the EsimApiService.
 * The network service therefore performs its calls through whichever API service the graph
 * provides.
 */
package com.velrato.rep.numbers

import com.velrato.core_network.EsimApiService
import com.velrato.rep.numbers.sp_offers.data.SecondPhoneOffersNetworkServiceImpl
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class RepNumbersModule_ProvideSecondPhoneOffersNetworkServiceFactory : Factory<SecondPhoneOffersNetworkServiceImpl> {
  override fun get(): SecondPhoneOffersNetworkServiceImpl {
    throw NullPointerException()
  }

  companion object {
    /**
     * EsimApiService must already be bound in the graph, and it is forwarded directly into the new
     * service instance.
     */
    @JvmStatic
    fun provideSecondPhoneOffersNetworkService(esimApiService: EsimApiService):
        SecondPhoneOffersNetworkServiceImpl {
      return SecondPhoneOffersNetworkServiceImpl(esimApiService)
    }
  }
}
