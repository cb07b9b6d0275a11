/*
 * Holds a single constant MAP_KEY, fixed at zero, under Dagger's IdentifierNameString annotation.
 */
package com.velrato.feature.adaptive_onboarding.no_match;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class NoMatchViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int MAP_KEY = 0;
}
