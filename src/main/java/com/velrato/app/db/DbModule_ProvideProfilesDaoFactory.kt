/*
 * Gives callers a static entry point that turns an AppDatabase into its profiles DAO through
 * DbModule. It wraps the call in checkNotNullFromProvides, so callers only ever receive a non-null
 * DAO.
 */
package com.velrato.app.db

import app.profile.ProfileDao
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class DbModule_ProvideProfilesDaoFactory : Factory<Any> {
  override fun get(): Any {
    throw NullPointerException()
  }

  companion object {
    @JvmStatic
    fun provideProfilesDao(database: AppDatabase): ProfileDao {
      return Preconditions.checkNotNullFromProvides(DbModule.provideProfilesDao(database))
    }
  }
}
