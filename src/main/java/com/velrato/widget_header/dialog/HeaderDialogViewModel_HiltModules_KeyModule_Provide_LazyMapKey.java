/*
 * Holds a single compile-time int constant, lazyMapKey, under Dagger's IdentifierNameString
 * annotation; the no-argument constructor does nothing beyond creating the object.
 */
package com.velrato.widget_header.dialog;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@IdentifierNameString
public final class HeaderDialogViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int lazyMapKey = 0;

  public HeaderDialogViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {
  }
}
