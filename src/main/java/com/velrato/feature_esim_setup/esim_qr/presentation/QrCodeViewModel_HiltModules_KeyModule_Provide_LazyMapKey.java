/*
 * Holds one constant, provideKey, fixed at 0, under the IdentifierNameString annotation and named
 * after the key module's provide method.
 */
package com.velrato.feature_esim_setup.esim_qr.presentation;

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
public final class QrCodeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int provideKey = 0;
}
