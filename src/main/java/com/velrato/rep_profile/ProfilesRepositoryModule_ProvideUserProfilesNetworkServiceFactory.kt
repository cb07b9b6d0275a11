/*
 * Dagger factory whose companion function builds a UserProfilesNetworkServiceImpl from the
 * EsimApiService client and an Android Context.
 */
package com.velrato.rep_profile

import android.content.Context

import com.velrato.core_network.EsimApiService
import com.velrato.rep_profile.data.UserProfilesNetworkServiceImpl

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class ProfilesRepositoryModule_ProvideUserProfilesNetworkServiceFactory : Factory<Any> {
  override fun `get`(): Any = throw NullPointerException()

  public companion object {
    // Both arguments are passed through unchanged and in order, so the caller decides which
    // Context the service receives.
    @JvmStatic
    public fun provideUserProfilesNetworkService(esimApiService: EsimApiService,
        context: Context): UserProfilesNetworkServiceImpl =
        UserProfilesNetworkServiceImpl(esimApiService, context)
  }
}
