/*
 * Dagger Factory with no fields or constructor arguments; its get() override is the single member
 * a component can call for this binding.
 */
package com.velrato.feature_second_phone.sp_states;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SecondPhoneStatesViewModuleModule_ProvideSetStateFilterUseCaseFactory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
