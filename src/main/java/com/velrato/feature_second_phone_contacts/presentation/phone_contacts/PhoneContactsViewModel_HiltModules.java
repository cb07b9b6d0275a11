/*
 * Holds two Hilt modules tied to PhoneContactsViewModel. BindsModule is installed in
 * ViewModelComponent and KeyModule in ActivityRetainedComponent. Neither declares any binding or
 * method here.
 */
package com.velrato.feature_second_phone_contacts.presentation.phone_contacts;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = PhoneContactsViewModel.class
)
public final class PhoneContactsViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
