/*
 * Dagger Factory of raw type serving an unqualified, unscoped binding; each request for the
 * binding goes through get(), which takes no inputs.
 */
package com.velrato.rep_notifications;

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
public final class NotificationsModule_ProvideGetNotificationsCountUseCaseFactory implements Factory {
  @Override
  public final Object get() {
    throw new NullPointerException();
  }
}
