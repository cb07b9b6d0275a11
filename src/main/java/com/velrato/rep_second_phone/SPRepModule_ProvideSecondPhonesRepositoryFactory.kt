/*
 * Exposes the phones-repository provider as a Factory. The static create forwards the app scope,
 * persistent cache, names updater and pagination storage to
 * SPRepModule.provideSecondPhonesRepository. It returns a new SecondPhonesRepositoryImpl on every
 * call.
 */
package com.velrato.rep_second_phone

import com.velrato.rep_second_phone.data.SecondPhonesRepositoryImpl
import com.velrato.rep_second_phone.domain.SecondPhoneNamesUpdater
import com.velrato.rep_second_phone.domain.SpPaginationStateStorage
import com.velrato.rep_second_phone.domain.SpPersistentCache
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import kotlinx.coroutines.CoroutineScope

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class SPRepModule_ProvideSecondPhonesRepositoryFactory : Factory<SecondPhonesRepositoryImpl> {
  override fun get(): SecondPhonesRepositoryImpl = throw NullPointerException()


  public companion object {
    // All three collaborators come in as domain interfaces, so the repository depends only on
    // those contracts and not on the Impl classes the module provides.
    @JvmStatic
    public fun create(
      appCoroutineScope: CoroutineScope,
      spPersistentCache: SpPersistentCache,
      phoneNamesUpdater: SecondPhoneNamesUpdater,
      paginationStateStorage: SpPaginationStateStorage,
    ): SecondPhonesRepositoryImpl = SPRepModule.provideSecondPhonesRepository(appCoroutineScope,
        spPersistentCache, phoneNamesUpdater, paginationStateStorage)
  }
}
