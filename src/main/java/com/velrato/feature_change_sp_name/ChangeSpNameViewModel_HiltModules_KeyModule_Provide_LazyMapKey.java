/*
 * Compile-time map key constant for the KeyModule provide binding of ChangeSpNameViewModel. Its
 * value is zero.
 */
package com.velrato.feature_change_sp_name;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class ChangeSpNameViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int provideLazyMapKeyValue = 0;
}
