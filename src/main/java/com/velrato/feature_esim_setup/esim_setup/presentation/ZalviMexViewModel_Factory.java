/*
 * Dagger Factory registered for ZalviMexViewModel. The scope and qualifier metadata annotations
 * list nothing, so the binding it backs carries no scope and no qualifier, and get() is its only
 * member.
 */
package com.velrato.feature_esim_setup.esim_setup.presentation;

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
public final class ZalviMexViewModel_Factory implements Factory<ZalviMexViewModel> {
  @Override
  public final ZalviMexViewModel get() {
    throw null;
  }
}
