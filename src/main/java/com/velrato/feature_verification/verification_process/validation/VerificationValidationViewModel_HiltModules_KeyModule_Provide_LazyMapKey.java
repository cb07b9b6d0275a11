/*
 * Declares only a public compile-time int constant, mapKey, in a class marked DaggerGenerated and
 * IdentifierNameString.
 */
package com.velrato.feature_verification.verification_process.validation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class VerificationValidationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int mapKey = 0;
}
