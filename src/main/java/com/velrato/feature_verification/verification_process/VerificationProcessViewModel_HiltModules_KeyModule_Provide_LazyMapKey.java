/*
 * Holds only the public static final int mapKeyId and no other members.
 */
package com.velrato.feature_verification.verification_process;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class VerificationProcessViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int mapKeyId = 0;
}
