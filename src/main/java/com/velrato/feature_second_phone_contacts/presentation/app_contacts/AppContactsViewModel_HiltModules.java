/*
 * Groups two empty Dagger modules for AppContactsViewModel: BindsModule goes into the ViewModel
 * component and KeyModule into the singleton component, and neither declares a binding method.
 */
package com.velrato.feature_second_phone_contacts.presentation.app_contacts;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = AppContactsViewModel.class
)
public final class AppContactsViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
