/*
 * Groups the Hilt modules for HeaderPhoneViewModel. The abstract BindsModule goes into
 * ViewModelComponent and the final KeyModule into ActivityRetainedComponent. Both are empty here.
 */
package com.velrato.feature_second_phone_header;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = HeaderPhoneViewModel.class
)
public final class HeaderPhoneViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
