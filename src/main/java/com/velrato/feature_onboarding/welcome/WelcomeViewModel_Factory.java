/*
 * Dagger factory class with qualifier and scope metadata; it holds no fields or dependencies and
 * its only member is get().
 */
package com.velrato.feature_onboarding.welcome;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class WelcomeViewModel_Factory implements Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
