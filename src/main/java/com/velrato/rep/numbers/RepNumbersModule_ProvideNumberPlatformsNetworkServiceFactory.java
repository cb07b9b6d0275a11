/*
 * Dagger Factory for a binding with no qualifier and no scope, as its empty metadata annotations
 * record; the component calls get() whenever the binding is injected.
 */
package com.velrato.rep.numbers;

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
public final class RepNumbersModule_ProvideNumberPlatformsNetworkServiceFactory implements Factory {
  @Override
  public final Object get() {
    throw new NullPointerException();
  }
}
