/*
 * Holds one int constant, keyValue, set to zero; because it is static final, its value is inlined
 * wherever it is read.
 */
package com.velrato.feature_second_phone.settings.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SPSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int keyValue = 0;
}
