/*
 * Holds one constant, bindsKey, fixed at 0, under the IdentifierNameString annotation and named
 * after the view model's binds module.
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
public final class QrCodeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int bindsKey = 0;
}
