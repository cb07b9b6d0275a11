/*
 * Implements Dagger's raw Factory interface, so get is declared to return Object and any caller
 * must cast its result; the class has no fields and keeps no state.
 */
package com.velrato.feature_second_phone.sp_numbers;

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
public final class SecondPhoneNumbersVMModule_ProvideGetStateFilterUseCaseFactory implements Factory {
  @Override
  public final Object get() {
    // Always throws a NullPointerException.
    throw null;
  }
}
