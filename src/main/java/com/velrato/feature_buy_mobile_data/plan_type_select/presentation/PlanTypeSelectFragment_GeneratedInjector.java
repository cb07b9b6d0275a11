/*
 * Empty Hilt entry point installed in the fragment component; the fragment base class casts its
 * component to it once on first attach.
 */
package com.velrato.feature_buy_mobile_data.plan_type_select.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PlanTypeSelectFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PlanTypeSelectFragment_GeneratedInjector {
}
