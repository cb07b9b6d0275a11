/*
 * Hilt entry point in the fragment component that AdaptiveOnboardingFragment's component is cast to when it attaches;
 * the fragment has no @Inject members, so it declares none.
 */
package com.velrato.feature.adaptive_onboarding.adaptive_onboarding;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AdaptiveOnboardingFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AdaptiveOnboardingFragment_GeneratedInjector {
}
