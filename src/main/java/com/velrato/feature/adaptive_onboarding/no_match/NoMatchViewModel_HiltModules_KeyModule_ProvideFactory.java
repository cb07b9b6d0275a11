/*
 * Dagger Factory with no dependencies whose get() returns Boolean.TRUE on every call, typed as
 * Object through the raw Factory interface.
 */
package com.velrato.feature.adaptive_onboarding.no_match;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NoMatchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {

    public static final class InstanceHolder {
        static {
            new NoMatchViewModel_HiltModules_KeyModule_ProvideFactory();
        }
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // Boolean.TRUE is a shared constant, so every call returns the same object.
        return Boolean.TRUE;
    }
}
