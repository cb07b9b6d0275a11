/*
 * Declares the Hilt entry point installed in FragmentComponent that
 * Hilt_SpNumbersByPlatformFragment casts its component to.
 */
package com.velrato.feature_second_phone.sp_numbers.by_platform.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SpNumbersByPlatformFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SpNumbersByPlatformFragment_GeneratedInjector {
  /**
   * Called once per fragment instance, on its first attach.
   */
  void injectSpNumbersByPlatformFragment(SpNumbersByPlatformFragment spNumbersByPlatformFragment);
}
