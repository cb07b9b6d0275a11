/*
 * Dagger factory that builds a new FieldsValidatorImpl on every get() call. Each call first
 * references the CoreUiVmModule singleton, then constructs the validator with no arguments.
 */
package com.velrato.core_resources;

import com.velrato.core_resources.data.FieldsValidatorImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoreUiVmModule_ProvideFieldsValidatorFactory implements Factory {
  @Override
  public final Object get() {
    CoreUiVmModule.INSTANCE.getClass();
    return new FieldsValidatorImpl();
  }

  public static final class InstanceHolder {
    static {
      new CoreUiVmModule_ProvideFieldsValidatorFactory();
    }
  }
}
