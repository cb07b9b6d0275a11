/*
 * Gives callers a static entry point that takes an AppDatabase and obtains its SecondPhoneDao
 * through DbModule. The call is wrapped in checkNotNullFromProvides, so callers only receive a
 * non-null DAO.
 */
package com.velrato.app.db

import com.velrato.rep_second_phone.data.SecondPhoneDao
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class DbModule_ProvideSecondPhonesDaoFactory : Factory<Any> {
  override fun get(): Any {
    throw NullPointerException()
  }

  companion object {
    @JvmStatic
    fun provideSecondPhonesDao(database: AppDatabase): SecondPhoneDao {
      return Preconditions.checkNotNullFromProvides(DbModule.provideSecondPhonesDao(database))
    }
  }
}
