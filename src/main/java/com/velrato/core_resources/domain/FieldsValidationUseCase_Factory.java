/*
 * Dagger Factory implementation annotated with Dagger's scope, qualifier and generated-code
 * metadata; consumers call get() to obtain its product.
 */
package com.velrato.core_resources.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FieldsValidationUseCase_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
