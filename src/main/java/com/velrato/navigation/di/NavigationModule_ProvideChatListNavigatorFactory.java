/*
 * Dagger factory with no state; every get() constructs a fresh ChatListNavigatorImpl.
 */
package com.velrato.navigation.di;

import com.velrato.navigation.ChatListNavigatorImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NavigationModule_ProvideChatListNavigatorFactory implements Factory {
  @Override
  public final Object get() {
    return new ChatListNavigatorImpl();
  }

  /**
   * Loading this holder creates one factory instance in its static block.
   */
  public static final class InstanceHolder {
    static {
      new NavigationModule_ProvideChatListNavigatorFactory();
    }
  }
}
