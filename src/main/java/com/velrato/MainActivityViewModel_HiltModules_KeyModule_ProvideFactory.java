/*
 * Dagger factory whose get always returns Boolean.TRUE; the nested holder's static initializer
 * builds one instance when the holder class loads and discards it.
 */
package com.velrato;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MainActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {

    @Override
    public final Object get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
        static {
            new MainActivityViewModel_HiltModules_KeyModule_ProvideFactory();
        }
    }
}
