/*
 * Compile-time map key constant for the KeyModule provide binding of ChangeEsimBadgeViewModel. Its
 * value is zero.
 */
package com.velrato.feature_change_esim_badge;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class ChangeEsimBadgeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int provideLazyMapKeyValue = 0;
}
