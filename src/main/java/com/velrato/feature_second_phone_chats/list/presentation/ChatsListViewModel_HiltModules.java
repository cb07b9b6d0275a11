/*
 * Groups the Hilt modules tied to ChatsListViewModel. BindsModule is installed into the singleton,
 * activity-retained and view-model components, and KeyModule only into the singleton component;
 * neither declares any members.
 */
package com.velrato.feature_second_phone_chats.list.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = ChatsListViewModel.class
)
public final class ChatsListViewModel_HiltModules {
  @dagger.Module
  @InstallIn({SingletonComponent.class, ActivityRetainedComponent.class, ViewModelComponent.class})
  public static abstract class BindsModule {
  }

  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
