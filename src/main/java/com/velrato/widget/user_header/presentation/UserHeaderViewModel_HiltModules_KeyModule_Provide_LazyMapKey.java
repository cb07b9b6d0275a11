/*
 * Holds a Dagger-generated map key constant for the KeyModule provide binding, marked
 * @IdentifierNameString; its value is fixed at zero.
 */
package com.velrato.widget.user_header.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class UserHeaderViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int key = 0;
}
