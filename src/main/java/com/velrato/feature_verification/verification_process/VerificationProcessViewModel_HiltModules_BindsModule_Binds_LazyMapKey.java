/*
 * Holds nothing but the public static final int mapKeyId, a compile-time constant.
 */
package com.velrato.feature_verification.verification_process;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class VerificationProcessViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int mapKeyId = 0;
}
