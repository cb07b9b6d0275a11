/*
 * Holds only the public int constant key, under the IdentifierNameString annotation.
 */
package com.velrato.feature_second_phone_header;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class HeaderPhoneViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int key = 0;
}
