/*
 * Dagger Factory implementing the raw Factory interface; with no qualifier or scope recorded, the
 * component turns to get() at each injection of this binding.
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
public final class BillingRepModule_ProvideInAppsNetworkServiceFactory implements Factory {
  @Override
  public final Object get() {
      throw new NullPointerException();
  }
}
