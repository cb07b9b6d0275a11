/*
 * Dagger Factory with no qualifier or scope recorded and no fields; the component invokes get()
 * whenever this binding is injected.
 */
package com.velrato.rep_lock;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LockRepositoryModule_ProvideSetLockStateUseCaseFactory implements Factory {
  @Override
  public final Object get() {
    throw new NullPointerException();
  }
}
