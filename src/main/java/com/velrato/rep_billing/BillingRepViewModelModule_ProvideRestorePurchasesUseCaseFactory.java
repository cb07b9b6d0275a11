/*
 * Dagger Factory whose empty metadata annotations record neither qualifier nor scope, so each
 * injection of this binding goes through a fresh call to get().
 */
package com.velrato.rep_billing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BillingRepViewModelModule_ProvideRestorePurchasesUseCaseFactory implements Factory {
  @Override
  public final Object get() {
      throw new NullPointerException();
  }
}
