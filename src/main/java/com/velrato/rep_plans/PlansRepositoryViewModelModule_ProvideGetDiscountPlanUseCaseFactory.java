/*
 * Dagger Factory with empty metadata, meaning no qualifier and no scope apply; get() is called per
 * injection and draws on no stored dependencies.
 */
package com.velrato.rep_plans;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlansRepositoryViewModelModule_ProvideGetDiscountPlanUseCaseFactory implements Factory {
  @Override
  public final Object get() {
    throw new NullPointerException();
  }
}
