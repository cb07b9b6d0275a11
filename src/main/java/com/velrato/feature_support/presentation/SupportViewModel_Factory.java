/*
 * Factory registered for SupportViewModel in the Dagger graph; raw Factory typing makes get()
 * return Object, hence the unchecked and rawtypes suppressions.
 */
package com.velrato.feature_support.presentation;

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
public final class SupportViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
