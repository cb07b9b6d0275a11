/*
 * Groups the two Hilt modules that register the edit-contact view model, BindsModule and
 * KeyModule, each installed into a component through InstallIn.
 */
package com.velrato.feature_second_phone_contacts.presentation.edit_contact;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = EditContactViewModel.class)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditContactViewModel_HiltModules {
  // Abstract, so it cannot be instantiated.
  @Module
  @InstallIn(ViewModelComponent.class)
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public static abstract class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public static final class KeyModule {
  }
}
