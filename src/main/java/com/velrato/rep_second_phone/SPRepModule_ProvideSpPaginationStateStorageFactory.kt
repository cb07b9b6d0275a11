/*
 * Exposes the pagination-storage provider as a Factory. The static create hands the
 * SharedPreferences to SPRepModule.provideSpPaginationStateStorage and returns the new
 * SpPaginationStateStorageImpl.
 */
package com.velrato.rep_second_phone

import android.content.SharedPreferences
import com.velrato.rep_second_phone.data.SpPaginationStateStorageImpl
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class SPRepModule_ProvideSpPaginationStateStorageFactory : Factory<SpPaginationStateStorageImpl> {
  override fun get(): SpPaginationStateStorageImpl = throw NullPointerException()


  public companion object {
    // Each call wraps the given SharedPreferences in a distinct storage object, and nothing is
    // cached between calls.
    @JvmStatic
    public fun create(sharedPreferences: SharedPreferences): SpPaginationStateStorageImpl =
        SPRepModule.provideSpPaginationStateStorage(sharedPreferences)
  }
}
