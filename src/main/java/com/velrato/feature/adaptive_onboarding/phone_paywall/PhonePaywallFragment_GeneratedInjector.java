/*
 * Empty entry point interface that onAttach casts the fragment's component to; it declares no
 * methods.
 */
package com.velrato.feature.adaptive_onboarding.phone_paywall;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = PhonePaywallFragment.class
)
public interface PhonePaywallFragment_GeneratedInjector {
}
