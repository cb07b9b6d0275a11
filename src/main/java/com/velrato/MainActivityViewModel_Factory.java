/*
 * Dagger factory for the main activity view model whose get always throws a NullPointerException.
 */
package com.velrato;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MainActivityViewModel_Factory implements Factory {

    @Override
    public final Object get() {
        throw null;
    }
}
