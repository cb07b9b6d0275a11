/*
 * Dagger entry point installed in FragmentComponent; Hilt_SpHomeScreenFragment casts the component
 * from generatedComponent() to this type and passes itself to inject.
 */
package com.velrato.feature_second_phone.sp_home_screen;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SpHomeScreenFragment.class
)
public interface SpHomeScreenFragment_GeneratedInjector {
  void injectSpHomeScreenFragment(SpHomeScreenFragment spHomeScreenFragment);
}
