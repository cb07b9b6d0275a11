/*
 * Hilt entry point in the fragment component. The component built for MdPaywallFragment is cast to this type
 * so that injectMdPaywallFragment can fill that fragment's @Inject members.
 */
package com.velrato.feature.adaptive_onboarding.md_paywall;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MdPaywallFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MdPaywallFragment_GeneratedInjector {
  void injectMdPaywallFragment(MdPaywallFragment mdPaywallFragment);
}
