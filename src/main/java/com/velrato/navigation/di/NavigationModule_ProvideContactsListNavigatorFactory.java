/*
 * Stateless Dagger factory; get() allocates a new ContactsListNavigatorImpl each call.
 */
package com.velrato.navigation.di;

import com.velrato.navigation.ContactsListNavigatorImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NavigationModule_ProvideContactsListNavigatorFactory implements Factory {
  @Override
  public final Object get() {
    return new ContactsListNavigatorImpl();
  }

  /**
   * Runs once, on first load of the holder class, building one factory.
   */
  public static final class InstanceHolder {
    static {
      new NavigationModule_ProvideContactsListNavigatorFactory();
    }
  }
}
