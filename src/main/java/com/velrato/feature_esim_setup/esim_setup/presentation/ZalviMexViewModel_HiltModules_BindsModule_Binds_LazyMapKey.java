/*
 * Holds one public compile-time constant, key, fixed at 0; as a static final int it is inlined
 * into every class that reads it.
 */
package com.velrato.feature_esim_setup.esim_setup.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ZalviMexViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int key = 0;
}
