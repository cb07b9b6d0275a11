/*
 * Hilt entry point in the fragment component that MobileDataCountriesFragment's component is cast to when it attaches;
 * the fragment has no @Inject members, so it declares none.
 */
package com.velrato.feature_buy_mobile_data.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MobileDataCountriesFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MobileDataCountriesFragment_GeneratedInjector {
}
