/*
 * Generated class holding a single compile-time int KEY, tagged with Dagger's IdentifierNameString
 * annotation.
 */
package com.velrato.feature_security.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class SecurityUnlockViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int KEY = 0;
}
