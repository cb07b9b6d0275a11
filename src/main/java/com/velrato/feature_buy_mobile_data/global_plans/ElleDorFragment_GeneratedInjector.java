package com.velrato.feature_buy_mobile_data.global_plans;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point for Hilt components.
 */
@OriginatingElement(
    topLevelClass = ElleDorFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ElleDorFragment_GeneratedInjector {
}
