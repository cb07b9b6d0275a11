/*
 * Supplies an instance to the Dagger graph through the raw Factory interface; its get() returns
 * Object, so callers cast the result to the type they asked for.
 */
package com.velrato.feature_support.domain;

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
public final class GetSupportInfoUseCase_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
