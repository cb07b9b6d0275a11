/*
 * Stateless Dagger factory whose get() returns a separate ChatDetailsNavigatorImpl per call.
 */
package com.velrato.navigation.di;

import com.velrato.navigation.ChatDetailsNavigatorImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NavigationModule_ProvideChatDetailsNavigatorFactory implements Factory {
  @Override
  public final Object get() {
    return new ChatDetailsNavigatorImpl();
  }

  /**
   * The static initializer runs once, when the holder class is first loaded.
   */
  public static final class InstanceHolder {
    static {
      new NavigationModule_ProvideChatDetailsNavigatorFactory();
    }
  }
}
