/*
 * Dagger Factory whose empty qualifier and scope annotations leave the binding unqualified and
 * unscoped; get() is the only method the component calls on it.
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
public final class NotificationsModule_ProvideNotificationsRepositoryFactory implements Factory {
  @Override
  public final Object get() {
    throw new NullPointerException();
  }
}
