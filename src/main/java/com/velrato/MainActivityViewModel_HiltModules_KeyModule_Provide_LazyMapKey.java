/*
 * Holds a single constant, zero, marking the key module's lazy map key.
 */
package com.velrato;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class MainActivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int PROVIDE_LAZY_MAP_KEY = 0;
}
