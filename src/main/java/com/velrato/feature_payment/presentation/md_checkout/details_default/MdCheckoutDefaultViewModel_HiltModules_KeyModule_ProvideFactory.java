/*
 * Supplies a Boolean for the default view model's KeyModule. get takes no inputs and holds no
 * state, and it returns the shared Boolean.TRUE on every call. InstanceHolder constructs one
 * factory when it is initialized.
 */
package com.velrato.feature_payment.presentation.md_checkout.details_default;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MdCheckoutDefaultViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new MdCheckoutDefaultViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
