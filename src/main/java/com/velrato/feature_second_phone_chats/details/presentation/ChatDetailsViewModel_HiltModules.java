/*
 * Groups the Hilt modules tied to ChatDetailsViewModel. BindsModule is installed into the
 * singleton, activity-retained and view-model components, and KeyModule only into the singleton
 * component; neither declares any members.
 */
package com.velrato.feature_second_phone_chats.details.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = ChatDetailsViewModel.class
)
public final class ChatDetailsViewModel_HiltModules {
  @dagger.Module
  @InstallIn({SingletonComponent.class, ActivityRetainedComponent.class, ViewModelComponent.class})
  public static abstract class BindsModule {
  }

  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
