/*
 * A Dagger Factory whose get() returns Boolean.TRUE every time, the same shared boxed instance.
 * The nested InstanceHolder constructs one factory in its static initializer, on first
 * initialization.
 */
package com.velrato.feature_verification.verification_process.validation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VerificationValidationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
    @Override // javax.inject.Provider
    public final Object get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
        static {
            new VerificationValidationViewModel_HiltModules_KeyModule_ProvideFactory();
        }
    }
}
