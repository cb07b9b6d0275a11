/*
 * Declares a Dagger Factory for VerificationValidationViewModel with a single Provider get()
 * method and no fields or dependencies.
 */
package com.velrato.feature_verification.verification_process.validation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VerificationValidationViewModel_Factory implements Factory {
    @Override // javax.inject.Provider
    public final Object get() {
        throw null;
    }
}
