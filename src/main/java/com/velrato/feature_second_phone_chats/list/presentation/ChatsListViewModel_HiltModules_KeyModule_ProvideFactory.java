/*
 * Factory for the KeyModule provider of ChatsListViewModel; get returns Boolean.TRUE on every
 * call.
 */
package com.velrato.feature_second_phone_chats.list.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ChatsListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  public static final class InstanceHolder {
    static {
      // Runs once, the first time the holder class is initialized, and creates an instance there.
      new ChatsListViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }

  @Override
  public final Object get() {
    return Boolean.TRUE;
  }
}
