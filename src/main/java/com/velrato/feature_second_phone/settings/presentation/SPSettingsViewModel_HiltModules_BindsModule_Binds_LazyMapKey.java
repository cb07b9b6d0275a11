/*
 * Holds one compile-time int constant, keyValue, fixed at zero and readable without creating an
 * instance.
 */
package com.velrato.feature_second_phone.settings.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SPSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int keyValue = 0;
}
