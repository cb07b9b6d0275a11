/*
 * Dagger Factory for an unqualified, unscoped binding; get() is the single entry point the
 * component calls, and it is typed Object because Factory is raw.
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
public final class BillingRepModule_ProvideRequestInAppsUseCaseFactory implements Factory {
  @Override
  public final Object get() {
    throw new NullPointerException();
  }
}
