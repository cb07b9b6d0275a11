/*
 * Raw Dagger Factory whose get always returns Boolean.TRUE and needs no inputs. The nested
 * holder's static block constructs one factory when that holder class is first initialized.
 */
package com.velrato.feature_onboarding.first_choice;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FirstChoiceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new FirstChoiceViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
