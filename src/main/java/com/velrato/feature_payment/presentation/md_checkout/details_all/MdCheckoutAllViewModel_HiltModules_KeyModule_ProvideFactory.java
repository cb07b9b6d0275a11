/*
 * Supplies a Boolean for KeyModule. get has no dependencies and keeps no state, so every call
 * returns the same shared Boolean.TRUE instance. InstanceHolder creates one factory in its static
 * initializer.
 */
package com.velrato.feature_payment.presentation.md_checkout.details_all;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MdCheckoutAllViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new MdCheckoutAllViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
