/*
 * Declares the entry point, installed in FragmentComponent, whose inject(SpHistoryFragment)
 * Hilt_SpHistoryFragment calls after casting its generatedComponent() result to this type.
 */
package com.velrato.feature_second_phone_history.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(
    topLevelClass = SpHistoryFragment.class
)
@GeneratedEntryPoint
public interface SpHistoryFragment_GeneratedInjector {
  void injectSpHistoryFragment(SpHistoryFragment unusedInstance);
}
