/*
 * Hilt entry point in the fragment component that IxviNixFragment's component is cast to when it attaches;
 * the fragment has no @Inject members, so it declares none.
 */
package com.velrato.feature_buy_mobile_data.reactivate_plan.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = IxviNixFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface IxviNixFragment_GeneratedInjector {
}
