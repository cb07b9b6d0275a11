/*
 * Gives callers a static entry point that takes an AppDatabase and gets its user DAO from DbModule.
 * It passes the result through checkNotNullFromProvides, so a null DAO is rejected before it is
 * returned.
 */
package com.velrato.app.db

import app.profile.RecordWriter
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class DbModule_ProvideUserDaoFactory : Factory<Any> {
  override fun get(): Any {
    throw NullPointerException()
  }

  companion object {
    @JvmStatic
    fun provideUserDao(database: AppDatabase): RecordWriter {
      return Preconditions.checkNotNullFromProvides(DbModule.provideUserDao(database))
    }
  }
}
