/*
 * Dagger Factory for an unqualified, unscoped module binding; get() is declared to return Object
 * because the Factory interface is used without a type argument.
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
public final class LockRepositoryModule_ProvideGetLockStateUseCaseFactory implements Factory {
  @Override
  public final Object get() {
    throw new NullPointerException();
  }
}
