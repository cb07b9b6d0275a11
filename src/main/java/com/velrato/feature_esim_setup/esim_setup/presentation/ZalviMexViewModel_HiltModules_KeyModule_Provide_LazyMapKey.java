/*
 * Holds one public compile-time constant, key, fixed at 0; being static final, it is copied into
 * every class that reads it.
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
public final class ZalviMexViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int key = 0;
}
