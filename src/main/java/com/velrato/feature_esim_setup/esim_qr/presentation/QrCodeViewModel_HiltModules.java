/*
 * Groups two Dagger modules for QrCodeViewModel, both installed in the activity-retained
 * component. Both are empty, so they add no bindings in this code.
 */
package com.velrato.feature_esim_setup.esim_qr.presentation;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = QrCodeViewModel.class
)
public final class QrCodeViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
