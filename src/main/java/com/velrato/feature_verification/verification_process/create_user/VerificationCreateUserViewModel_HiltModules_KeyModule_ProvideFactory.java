/*
 * A Dagger Factory whose get() always returns Boolean.TRUE, the same shared boxed value on every
 * call. InstanceHolder's static initializer constructs one factory when that nested class is first
 * initialized.
 */
package com.velrato.feature_verification.verification_process.create_user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VerificationCreateUserViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
    @Override // javax.inject.Provider
    public final Object get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
        static {
            new VerificationCreateUserViewModel_HiltModules_KeyModule_ProvideFactory();
        }
    }
}
