/*
 * Holds only the int constant key, set to 0 and marked with @IdentifierNameString; it has no
 * methods.
 */
package com.velrato.feature_verification.verification_start;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class StartVerificationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int key = 0;
}
