/*
 * Exposes the persistent-cache provider as a Factory. The static create passes the SecondPhoneDao
 * to SPRepModule.provideSpPersistentCache and returns the new SpPersistentCacheImpl.
 */
package com.velrato.rep_second_phone

import com.velrato.rep_second_phone.data.SecondPhoneDao
import com.velrato.rep_second_phone.data.SpPersistentCacheImpl
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class SPRepModule_ProvideSpPersistentCacheFactory : Factory<SpPersistentCacheImpl> {
  override fun get(): SpPersistentCacheImpl = throw NullPointerException()


  public companion object {
    // Not memoized: two calls with the same DAO produce two separate cache objects.
    @JvmStatic
    public fun create(secondPhoneDao: SecondPhoneDao): SpPersistentCacheImpl =
        SPRepModule.provideSpPersistentCache(secondPhoneDao)
  }
}
