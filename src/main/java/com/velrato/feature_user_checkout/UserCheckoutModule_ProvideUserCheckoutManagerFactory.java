/*
 * Dagger factory whose get() never returns an object: every call throws a NullPointerException, so
 * nothing is ever obtained through it.
 */
package com.velrato.feature_user_checkout;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserCheckoutModule_ProvideUserCheckoutManagerFactory implements Factory {
  @Override
  public Object get() {
    throw new NullPointerException();
  }
}
