/*
 * A Dagger factory whose get has no returning path, so each request for this binding raises an
 * exception.
 */
package com.velrato.feature_buy_mobile_data.plan_type_select.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlanTypeSelectViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    // Always fails with a NullPointerException
    throw null;
  }
}
