/*
 * Factory whose companion provider builds a PhoneCountriesRepositoryImpl from the application
 * CoroutineScope, which the repository then uses to emit country lists. Each call yields a new
 * repository with its own flow and cached list.
 */
package com.velrato.rep_second_phone_countries

import com.velrato.rep_second_phone_countries.data.PhoneCountriesRepositoryImpl
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import kotlinx.coroutines.CoroutineScope

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class RepositorySpCountriesModule_ProvidePhoneCountriesRepositoryFactory :
    Factory<PhoneCountriesRepositoryImpl> {
  override fun get(): PhoneCountriesRepositoryImpl {
    throw NullPointerException()
  }

  public companion object {
    @JvmStatic
    public fun providePhoneCountriesRepository(appCoroutineScope: CoroutineScope):
        PhoneCountriesRepositoryImpl =
        PhoneCountriesRepositoryImpl(appCoroutineScope)
  }
}
