/*
 * Holds nothing but the public static final int mapKeyId, a compile-time constant of this class.
 */
package com.velrato.feature_verification.verification_process.create_address;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class VerificationCreateAddressViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int mapKeyId = 0;
}
