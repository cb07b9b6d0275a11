/*
 * Factory for the KeyModule provider of ChatDetailsViewModel; get returns Boolean.TRUE on every
 * call.
 */
package com.velrato.feature_second_phone_chats.details.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ChatDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  public static final class InstanceHolder {
    static {
      // Runs once, the first time the holder class is initialized, and creates an instance there.
      new ChatDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }

  @Override
  public final Object get() {
    return Boolean.TRUE;
  }
}
