/*
 * Raw Dagger Factory whose get always returns Boolean.TRUE and takes no inputs. The nested
 * holder's static block constructs one factory when that holder class is first initialized.
 */
package com.velrato.feature_onboarding.onboarding;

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
public final class OnboardingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new OnboardingViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
