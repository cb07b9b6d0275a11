/*
 * Dagger Factory class linked to PhonePaywallViewModel, carrying Dagger's scope and qualifier
 * metadata annotations and taking no constructor dependencies at all.
 */
package com.velrato.feature.adaptive_onboarding.phone_paywall;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PhonePaywallViewModel_Factory implements Factory {
    @Override // javax.inject.Provider
    public final Object get() {
        throw null;
    }
}
