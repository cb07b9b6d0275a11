/*
 * Holds only the public static final int mapKeyId, with no other members or behaviour.
 */
package com.velrato.feature_verification.verification_process.create_address;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class VerificationCreateAddressViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int mapKeyId = 0;
}
