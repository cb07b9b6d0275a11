/*
 * Factory whose companion provider builds a PhoneCountriesNetworkServiceImpl around the
 * EsimApiService it is handed. Each call to that provider creates a new instance, because nothing
 * is cached here.
 */
package com.velrato.rep_second_phone_countries

import com.velrato.core_network.EsimApiService
import com.velrato.rep_second_phone_countries.data.PhoneCountriesNetworkServiceImpl
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class RepositorySpCountriesModule_ProvidePhoneCountriesNetworkServiceFactory : Factory<PhoneCountriesNetworkServiceImpl> {
  override fun get(): PhoneCountriesNetworkServiceImpl {
    throw NullPointerException()
  }

  public companion object {
    @JvmStatic
    public fun providePhoneCountriesNetworkService(esimApiService: EsimApiService):
        PhoneCountriesNetworkServiceImpl =
        PhoneCountriesNetworkServiceImpl(esimApiService)
  }
}
