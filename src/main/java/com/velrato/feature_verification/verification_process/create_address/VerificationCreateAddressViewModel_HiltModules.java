/*
 * Container for two Dagger modules tied to VerificationCreateAddressViewModel, neither of which
 * declares any binding.
 */
package com.velrato.feature_verification.verification_process.create_address;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = VerificationCreateAddressViewModel.class
)
public final class VerificationCreateAddressViewModel_HiltModules {
  /**
   * Installed in ActivityRetainedComponent, and declares no methods or bindings.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  /**
   * Installed in ViewModelComponent; abstract, and declares no bindings.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
