/*
 * Implements Dagger's raw Factory with no constructor arguments or stored providers, so there is
 * no state to set up, and its only member, get(), never returns a ViewModel to any caller.
 */
package com.velrato.feature_user_status.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * UserStatusProgressViewModel_Factory
 *
 * <p>
 * Dagger-generated factory for UserStatusProgressViewModel. {@link #get()} always throws.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserStatusProgressViewModel_Factory implements Factory {

    /**
     * Always throws a {@link NullPointerException}.
     */
    @Override
    public Object get() {
        throw new NullPointerException();
    }
}
