/*
 * Gives callers a static entry point that builds the database through DbModule.provideAppDatabase.
 * Unlike the DAO entry points, this one returns the result without a Preconditions null check.
 */
package com.velrato.app.db

import android.content.Context
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class DbModule_ProvideDbFactory : Factory<Any> {
  override fun get(): Any {
    throw NullPointerException()
  }

  companion object {
    @JvmStatic
    fun provideAppDatabase(appContext: Context): AppDatabase {
      return DbModule.provideAppDatabase(appContext)
    }
  }
}
