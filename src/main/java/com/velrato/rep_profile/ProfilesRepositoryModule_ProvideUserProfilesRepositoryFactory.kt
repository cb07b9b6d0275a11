/*
 * Dagger factory whose companion function assembles a UserProfilesRepositoryImpl from an app
 * coroutine scope, a persistent profile cache and a profile names updater.
 */
package com.velrato.rep_profile

import com.velrato.rep_profile.data.UserProfilesRepositoryImpl
import com.velrato.rep_profile.domain.ProfilesNamesUpdater
import com.velrato.rep_profile.domain.ProfilesPersistentCache

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import kotlinx.coroutines.CoroutineScope

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class ProfilesRepositoryModule_ProvideUserProfilesRepositoryFactory : Factory<Any> {
  override fun `get`(): Any = throw NullPointerException()

  public companion object {
    // The cache and updater are taken by their domain types, so whatever the graph binds to
    // ProfilesPersistentCache and ProfilesNamesUpdater is used here. A new repository is built on
    // every call.
    @JvmStatic
    public fun provideUserProfilesRepository(appCoroutineScope: CoroutineScope,
        profilesPersistentCache: ProfilesPersistentCache,
        profilesNamesUpdater: ProfilesNamesUpdater): UserProfilesRepositoryImpl =
        UserProfilesRepositoryImpl(appCoroutineScope, profilesPersistentCache, profilesNamesUpdater)
  }
}
