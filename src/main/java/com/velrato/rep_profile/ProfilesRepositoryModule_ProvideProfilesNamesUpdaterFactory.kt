/*
 * Dagger factory whose companion function wraps a ProfilesNamesRepository in a new
 * ProfilesNamesUpdater.
 */
package com.velrato.rep_profile

import com.velrato.rep_profile.domain.ProfilesNamesRepository
import com.velrato.rep_profile.domain.ProfilesNamesUpdater

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class ProfilesRepositoryModule_ProvideProfilesNamesUpdaterFactory : Factory<Any> {
  override fun `get`(): Any = throw NullPointerException()

  public companion object {
    // Takes the domain interface, not an implementation type, so any binding of
    // ProfilesNamesRepository satisfies it. Each call yields a new updater.
    @JvmStatic
    public fun provideProfilesNamesUpdater(
        profilesNamesRepository: ProfilesNamesRepository): ProfilesNamesUpdater =
        ProfilesNamesUpdater(profilesNamesRepository)
  }
}
