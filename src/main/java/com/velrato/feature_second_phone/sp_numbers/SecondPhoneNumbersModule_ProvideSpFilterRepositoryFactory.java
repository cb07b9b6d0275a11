/*
 * Supplies NumberTypeSelectionManagerImpl through Dagger's raw Factory interface, so get is typed
 * as Object and callers must cast its result. Nothing is cached here: every get call constructs a
 * new NumberTypeSelectionManagerImpl, so two calls never return the same object.
 */
package com.velrato.feature_second_phone.sp_numbers;

import com.velrato.feature_second_phone.sp_filter.by_type.data.NumberTypeSelectionManagerImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SecondPhoneNumbersModule_ProvideSpFilterRepositoryFactory implements Factory {
  @Override
  public final Object get() {
    return new NumberTypeSelectionManagerImpl();
  }

  public static final class InstanceHolder {
    static {
      new SecondPhoneNumbersModule_ProvideSpFilterRepositoryFactory();
    }
  }
}
