/*
 * Contains just one public int constant, key, annotated IdentifierNameString.
 */
package com.velrato.feature_second_phone_header;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class HeaderPhoneViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int key = 0;
}
