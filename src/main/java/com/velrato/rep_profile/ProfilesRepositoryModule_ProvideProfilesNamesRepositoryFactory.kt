/*
 * Dagger factory whose companion function builds a ProfilesNamesRepositoryImpl from an app-level
 * coroutine scope and the profile_names DAO (RecordStore).
 */
package com.velrato.rep_profile

import app.profile.RecordStore
import com.velrato.rep_profile.data.ProfilesNamesRepositoryImpl

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import kotlinx.coroutines.CoroutineScope

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class ProfilesRepositoryModule_ProvideProfilesNamesRepositoryFactory : Factory<Any> {
  override fun `get`(): Any = throw NullPointerException()

  public companion object {
    // Creates a new repository on every call, passing the coroutine scope first and the DAO
    // second, in constructor order.
    @JvmStatic
    public fun provideProfilesNamesRepository(appCoroutineScope: CoroutineScope,
        profilesNamesDao: RecordStore): ProfilesNamesRepositoryImpl =
        ProfilesNamesRepositoryImpl(appCoroutineScope, profilesNamesDao)
  }
}
