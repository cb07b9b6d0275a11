/*
 * Gives callers a static entry point that turns an AppDatabase into its contacts DAO through
 * DbModule.provideSpContactsDao. It routes the result through checkNotNullFromProvides, which
 * rejects null, before returning it.
 */
package com.velrato.app.db

import app.profile.ContactDao
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class DbModule_ProvideSpContactsDaoFactory : Factory<Any> {
  override fun get(): Any {
    throw NullPointerException()
  }

  companion object {
    @JvmStatic
    fun provideSpContactsDao(database: AppDatabase): ContactDao {
      return Preconditions.checkNotNullFromProvides(DbModule.provideSpContactsDao(database))
    }
  }
}
