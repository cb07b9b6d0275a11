/*
 * Dagger factory with no state; get() allocates a new SPNumbersNavigatorImpl on every call.
 */
package com.velrato.navigation.di;

import com.velrato.navigation.SPNumbersNavigatorImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NavigationModule_ProvideSecondPhoneNumbersNavigatorFactory implements Factory {
  @Override
  public final Object get() {
    return new SPNumbersNavigatorImpl();
  }

  /**
   * Loading the holder runs this block once, creating one factory.
   */
  public static final class InstanceHolder {
    static {
      new NavigationModule_ProvideSecondPhoneNumbersNavigatorFactory();
    }
  }
}
