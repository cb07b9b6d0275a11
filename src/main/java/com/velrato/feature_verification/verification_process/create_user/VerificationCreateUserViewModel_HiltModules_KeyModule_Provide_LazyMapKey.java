/*
 * Declares a single public compile-time int constant, mapKey, and nothing else; the class carries
 * the DaggerGenerated and IdentifierNameString markers.
 */
package com.velrato.feature_verification.verification_process.create_user;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class VerificationCreateUserViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int mapKey = 0;
}
