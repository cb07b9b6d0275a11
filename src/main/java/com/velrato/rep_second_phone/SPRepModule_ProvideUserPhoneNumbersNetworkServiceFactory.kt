/*
 * Exposes the phone-numbers network provider as a Factory. The static create passes the
 * EsimApiService to SPRepModule.provideUserPhoneNumbersNetworkService and returns the new
 * UserPhoneNumbersNetworkServiceImpl.
 */
package com.velrato.rep_second_phone

import com.velrato.core_network.EsimApiService
import com.velrato.rep_second_phone.data.UserPhoneNumbersNetworkServiceImpl
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class SPRepModule_ProvideUserPhoneNumbersNetworkServiceFactory : Factory<UserPhoneNumbersNetworkServiceImpl> {
  override fun get(): UserPhoneNumbersNetworkServiceImpl = throw NullPointerException()


  public companion object {
    // The parameter is named api, matching the module method, and each call creates a separate
    // service around it.
    @JvmStatic
    public fun create(api: EsimApiService): UserPhoneNumbersNetworkServiceImpl =
        SPRepModule.provideUserPhoneNumbersNetworkService(api)
  }
}
