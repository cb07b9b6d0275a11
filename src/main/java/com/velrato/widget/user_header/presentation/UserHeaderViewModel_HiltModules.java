/*
 * Groups two Hilt modules tied to UserHeaderViewModel through @OriginatingElement: BindsModule is
 * installed in SingletonComponent and KeyModule in ActivityComponent, and neither declares any
 * binding here.
 */
package com.velrato.widget.user_header.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = UserHeaderViewModel.class
)
public final class UserHeaderViewModel_HiltModules {
  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityComponent.class)
  public static final class KeyModule {
  }
}
