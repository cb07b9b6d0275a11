/*
 * A Dagger Factory declaring only get, the single method through which a Factory hands out its
 * provided object. It keeps no fields and has no constructor arguments.
 */
package com.velrato.feature_notifications;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationsScreenModule_ProvideNotificationsNetworkServiceFactory implements Factory {
  @Override
  public final Object get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
