/*
 * Gives callers a static entry point that takes an AppDatabase and obtains its second-phones DAO
 * through DbModule. The call is wrapped in checkNotNullFromProvides, so callers only receive a
 * non-null DAO.
 */
package com.velrato.app.db

import com.velrato.core.data.local.database.SecondPhonesDao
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
    fun provideSecondPhonesDao(database: AppDatabase): SecondPhonesDao {
      return Preconditions.checkNotNullFromProvides(DbModule.provideSecondPhonesDao(database))
    }
  }
}
