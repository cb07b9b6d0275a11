/*
 * Holds a single int constant, KEY, for the key module's provision, annotated for Dagger.
 */
package com.velrato.feature_auth.presentation.signup;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SignUpViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int KEY = 0;
}
