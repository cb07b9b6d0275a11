/*
 * Empty Hilt entry point installed in the fragment component; Hilt_OnboardingFragment casts its
 * generated component to this type while attaching.
 */
package com.velrato.feature_onboarding.onboarding;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OnboardingFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface OnboardingFragment_GeneratedInjector {
}
