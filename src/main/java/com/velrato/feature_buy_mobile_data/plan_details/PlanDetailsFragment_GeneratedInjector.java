/*
 * Hilt entry point installed in FragmentComponent; Hilt_PlanDetailsFragment calls it once per
 * instance during onAttach.
 */
package com.velrato.feature_buy_mobile_data.plan_details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point for Hilt components.
 */
@OriginatingElement(
    topLevelClass = PlanDetailsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PlanDetailsFragment_GeneratedInjector {
  /**
   * Called with the fragment cast from its Hilt base class after the context wrapper exists.
   */
  void injectPlanDetailsFragment(PlanDetailsFragment planDetailsFragment);
}
