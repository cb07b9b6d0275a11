/*
 * Dagger factory for KeyModule; get() takes no input and always returns the shared Boolean.TRUE
 * constant, so every call yields the identical boxed object.
 */
package com.velrato.feature_onboarding.welcome;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class WelcomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
    @Override
    public final Object get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
        static {
            new WelcomeViewModel_HiltModules_KeyModule_ProvideFactory();
        }
    }
}
