/*
 * Supplies an object to a Dagger component through the raw Factory interface, whose get() returns
 * Object; the metadata annotations describe this binding's scope and qualifiers to Dagger.
 */
package com.velrato.feature_support;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SupportModule_ProvideSupportFaqRepositoryFactory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
