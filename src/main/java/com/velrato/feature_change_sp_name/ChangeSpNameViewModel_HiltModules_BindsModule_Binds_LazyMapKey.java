/*
 * Compile-time map key constant for the BindsModule binding of ChangeSpNameViewModel. Its value is
 * zero.
 */
package com.velrato.feature_change_sp_name;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class ChangeSpNameViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int bindsLazyMapKeyValue = 0;
}
