/*
 * Dagger Factory for the notifications screen view model, carrying empty scope and qualifier
 * metadata annotations.
 */
package com.velrato.feature_notifications.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationsScreenViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
