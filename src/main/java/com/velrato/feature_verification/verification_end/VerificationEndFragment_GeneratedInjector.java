/*
 * Empty entry point installed in FragmentComponent for VerificationEndFragment. The fragment's Hilt
 * base (app.cache.BaseFragment) casts its component to app.cache.Fragment_GeneratedInjector during
 * onAttach, so this entry point, which the component implements, extends that type.
 */
package com.velrato.feature_verification.verification_end;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = VerificationEndFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface VerificationEndFragment_GeneratedInjector extends app.cache.Fragment_GeneratedInjector {
}
