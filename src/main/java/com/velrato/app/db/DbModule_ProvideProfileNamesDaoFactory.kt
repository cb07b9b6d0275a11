/*
 * Gives callers a static entry point that takes an AppDatabase and asks DbModule for its
 * profile-names DAO. The result passes through checkNotNullFromProvides, so a null from the
 * provider is rejected before it reaches a caller.
 */
package com.velrato.app.db

import app.profile.RecordStore
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class DbModule_ProvideProfileNamesDaoFactory : Factory<Any> {
  override fun get(): Any {
    throw NullPointerException()
  }

  companion object {
    @JvmStatic
    fun provideProfileNamesDao(database: AppDatabase): RecordStore {
      return Preconditions.checkNotNullFromProvides(DbModule.provideProfileNamesDao(database))
    }
  }
}
