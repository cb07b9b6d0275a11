/*
 * Dagger Factory without dependencies whose get() returns Boolean.TRUE every time, exposed as
 * Object through the raw Factory interface.
 */
package com.velrato.feature.adaptive_onboarding.phone_paywall;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PhonePaywallViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {

    public static final class InstanceHolder {
        static {
            new PhonePaywallViewModel_HiltModules_KeyModule_ProvideFactory();
        }
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // Boolean.TRUE is a single shared instance, so each call hands back the identical object.
        return Boolean.TRUE;
    }
}
