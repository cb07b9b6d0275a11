/*
 * Holds the int key under which the BindsModule binding is entered in Dagger's lazy map.
 */
package com.velrato.feature_support.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class SupportViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int LAZY_MAP_KEY = 0;
}
