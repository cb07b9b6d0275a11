/*
 * Holds a single constant, zero, marking the binds module's lazy map key.
 */
package com.velrato;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class MainActivityViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int BINDS_LAZY_MAP_KEY = 0;
}
