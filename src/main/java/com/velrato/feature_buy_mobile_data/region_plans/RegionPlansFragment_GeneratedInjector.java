/*
 * Hilt entry point in the fragment component that RegionPlansFragment's component is cast to when it attaches;
 * the fragment has no @Inject members, so it declares none.
 */
package com.velrato.feature_buy_mobile_data.region_plans;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RegionPlansFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RegionPlansFragment_GeneratedInjector {
}
