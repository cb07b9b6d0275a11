/*
 * Creates HeaderPhoneViewModel instances for Dagger through the Factory interface. The class holds
 * no providers, because the view model's constructor takes no arguments.
 */
package com.velrato.feature_second_phone_header;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class HeaderPhoneViewModel_Factory implements Factory<HeaderPhoneViewModel> {
  @Override
  public HeaderPhoneViewModel get() {
    // Every call builds a separate instance. Any reuse or scoping has to come from whoever calls
    // get().
    return new HeaderPhoneViewModel();
  }

  public static final class InstanceHolder {
    static {
      new HeaderPhoneViewModel_Factory();
    }
  }
}
