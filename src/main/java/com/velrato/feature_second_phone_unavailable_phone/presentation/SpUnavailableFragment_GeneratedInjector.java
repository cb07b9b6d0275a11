/*
 * Declares the entry point, installed in FragmentComponent, whose inject(SpUnavailableFragment)
 * Hilt_SpUnavailableFragment calls after casting its generatedComponent() result to this type.
 */
package com.velrato.feature_second_phone_unavailable_phone.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(
    topLevelClass = SpUnavailableFragment.class
)
@GeneratedEntryPoint
public interface SpUnavailableFragment_GeneratedInjector {
  void injectSpUnavailableFragment(SpUnavailableFragment unusedInstance);
}
