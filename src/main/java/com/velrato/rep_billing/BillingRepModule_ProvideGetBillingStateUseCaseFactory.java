/*
 * Unqualified, unscoped Dagger Factory; the component calls get() whenever this binding is
 * injected, and the raw Factory type makes its declared result type Object.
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
public final class BillingRepModule_ProvideGetBillingStateUseCaseFactory implements Factory {
  @Override
  public final Object get() {
    throw new NullPointerException();
  }
}
