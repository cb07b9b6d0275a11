/*
 * Generated holder of one compile-time int constant KEY, marked with Dagger's IdentifierNameString
 * annotation.
 */
package com.velrato.feature_security.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class SecuritySettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int KEY = 0;
}
