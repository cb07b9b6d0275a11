/*
 * Holds one compile-time int constant, 0, in a Dagger-generated class annotated as an identifier
 * name string.
 */
package com.velrato.feature_auth.presentation.forgot;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ForgotPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int provideKey = 0;
}
