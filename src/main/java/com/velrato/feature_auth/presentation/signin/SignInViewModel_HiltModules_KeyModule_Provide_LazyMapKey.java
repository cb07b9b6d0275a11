/*
 * Holds one compile-time int constant, 0, in a Dagger-generated class annotated as an identifier
 * name string.
 */
package com.velrato.feature_auth.presentation.signin;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SignInViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int provideKey = 0;
}
