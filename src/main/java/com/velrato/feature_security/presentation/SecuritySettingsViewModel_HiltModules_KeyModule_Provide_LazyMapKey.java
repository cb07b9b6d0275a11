/*
 * Generated holder of one compile-time int constant KEY, annotated with Dagger's
 * IdentifierNameString marker.
 */
package com.velrato.feature_security.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class SecuritySettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int KEY = 0;
}
