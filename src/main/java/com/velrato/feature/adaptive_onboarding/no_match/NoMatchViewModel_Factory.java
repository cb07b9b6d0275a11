/*
 * Dagger Factory class tied to NoMatchViewModel, carrying Dagger's scope and qualifier metadata
 * annotations and taking no constructor dependencies.
 */
package com.velrato.feature.adaptive_onboarding.no_match;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NoMatchViewModel_Factory implements Factory {
    @Override // javax.inject.Provider
    public final Object get() {
        throw null;
    }
}
