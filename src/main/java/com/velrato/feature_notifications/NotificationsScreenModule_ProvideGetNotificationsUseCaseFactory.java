/*
 * A Dagger Factory whose only member is get, the method callers use to obtain the provided object.
 * It holds no state and takes no dependencies.
 */
package com.velrato.feature_notifications;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationsScreenModule_ProvideGetNotificationsUseCaseFactory implements Factory {
  @Override
  public final Object get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
