/*
 * Holds one public compile-time int constant, mapKey, on a class marked for Dagger's
 * IdentifierNameString handling, and has no other members.
 */
package com.velrato.feature_verification.verification_process.create_user;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class VerificationCreateUserViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int mapKey = 0;
}
