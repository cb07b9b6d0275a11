/*
 * Declares a Dagger Factory for VerificationCreateUserViewModel whose only member is the Provider
 * get() method; it holds no dependencies or state.
 */
package com.velrato.feature_verification.verification_process.create_user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VerificationCreateUserViewModel_Factory implements Factory {
    @Override // javax.inject.Provider
    public final Object get() {
        throw null;
    }
}
