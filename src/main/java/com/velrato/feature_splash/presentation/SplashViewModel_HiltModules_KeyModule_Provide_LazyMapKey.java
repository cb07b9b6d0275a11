/*
 * Holds one constant KEY, fixed at zero, for the splash key module's lazy map key.
 */
package com.velrato.feature_splash.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SplashViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int KEY = 0;
}
