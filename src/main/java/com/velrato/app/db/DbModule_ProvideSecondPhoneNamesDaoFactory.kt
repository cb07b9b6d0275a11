/*
 * Gives callers a static entry point that takes an AppDatabase and gets its second-phone-names DAO
 * from DbModule. The result passes through checkNotNullFromProvides, so a null provider result
 * never reaches the caller.
 */
package com.velrato.app.db

import app.profile.SecondPhoneNameDao
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class DbModule_ProvideSecondPhoneNamesDaoFactory : Factory<Any> {
  override fun get(): Any {
    throw NullPointerException()
  }

  companion object {
    @JvmStatic
    fun provideSecondPhoneNamesDao(database: AppDatabase): SecondPhoneNameDao {
      return Preconditions.checkNotNullFromProvides(DbModule.provideSecondPhoneNamesDao(database))
    }
  }
}
