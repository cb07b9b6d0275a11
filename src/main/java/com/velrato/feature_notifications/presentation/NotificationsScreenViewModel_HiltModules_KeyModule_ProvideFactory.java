/*
 * Dagger Factory for the value provided by KeyModule; its get() returns Boolean.TRUE, the same
 * boxed instance on every call.
 */
package com.velrato.feature_notifications.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationsScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new NotificationsScreenViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
