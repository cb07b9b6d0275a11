/*
 * Compile-time map key constant for the BindsModule binding of ChangeEsimBadgeViewModel. Its value
 * is zero.
 */
package com.velrato.feature_change_esim_badge;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class ChangeEsimBadgeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int bindsLazyMapKeyValue = 0;
}
