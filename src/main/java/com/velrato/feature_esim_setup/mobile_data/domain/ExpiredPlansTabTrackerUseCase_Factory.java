/*
 * Dagger Factory for ExpiredPlansTabTrackerUseCase: get() calls the no-argument constructor on
 * every call, so each request yields a new, uncached instance with nothing else to resolve.
 */
package com.velrato.feature_esim_setup.mobile_data.domain;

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
    "KotlinInternalInJava",
    "cast"
})
public final class ExpiredPlansTabTrackerUseCase_Factory implements Factory<ExpiredPlansTabTrackerUseCase> {
  @Override
  public final ExpiredPlansTabTrackerUseCase get() {
    return new ExpiredPlansTabTrackerUseCase();
  }

  public static final class InstanceHolder {
    /**
     * Lazy holder: this shared factory is created only when InstanceHolder is first initialized.
     */
    private static final ExpiredPlansTabTrackerUseCase_Factory INSTANCE = new ExpiredPlansTabTrackerUseCase_Factory();
  }
}
