/*
 * Dagger Factory for an unscoped binding that builds a LockStateRepositoryImpl through its
 * no-argument constructor on every get() call.
 */
package com.velrato.rep_lock;

import com.velrato.rep_lock.data.LockStateRepositoryImpl;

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
public final class LockRepositoryModule_ProvideLockStateRepositoryFactory implements Factory {
  @Override
  public final Object get() {
    // No instance is cached here, so two injections of this binding receive two separate
    // repository objects.
    return new LockStateRepositoryImpl();
  }

  public static final class InstanceHolder {
    private static final LockRepositoryModule_ProvideLockStateRepositoryFactory INSTANCE = new LockRepositoryModule_ProvideLockStateRepositoryFactory();
  }
}
