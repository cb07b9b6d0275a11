/*
 * Holds one int constant, KEY, marked for Dagger as an identifier name string.
 */
package com.velrato.feature_auth.presentation.signup;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SignUpViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int KEY = 0;
}
