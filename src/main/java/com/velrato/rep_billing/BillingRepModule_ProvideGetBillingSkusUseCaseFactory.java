/*
 * Dagger Factory of raw type, so get() is declared to return plain Object; the empty qualifier and
 * scope annotations mark the binding as unqualified and unscoped.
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
public final class BillingRepModule_ProvideGetBillingSkusUseCaseFactory implements Factory {
  @Override
  public final Object get() {
    throw new NullPointerException();
  }
}
