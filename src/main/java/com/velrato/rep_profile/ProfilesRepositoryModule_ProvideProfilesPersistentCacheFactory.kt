/*
 * Dagger factory whose companion function builds a ProfilesPersistentCacheImpl over the Room
 * ProfileDao.
 */
package com.velrato.rep_profile

import app.profile.ProfileDao
import com.velrato.rep_profile.data.ProfilesPersistentCacheImpl

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class ProfilesRepositoryModule_ProvideProfilesPersistentCacheFactory : Factory<Any> {
  override fun `get`(): Any = throw NullPointerException()

  public companion object {
    // The DAO is the only constructor argument, and each call constructs a separate cache
    // instance.
    @JvmStatic
    public fun provideProfilesPersistentCache(profilesDao: ProfileDao): ProfilesPersistentCacheImpl =
        ProfilesPersistentCacheImpl(profilesDao)
  }
}
