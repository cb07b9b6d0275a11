/*
 * Empty Hilt entry point in the fragment component; the fragment base class casts its component to
 * it once, after the first attach.
 */
package com.velrato.feature_buy_mobile_data.plan_type_region;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RegionsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RegionsFragment_GeneratedInjector {
}
