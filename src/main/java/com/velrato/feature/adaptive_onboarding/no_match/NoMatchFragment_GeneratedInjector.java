/*
 * Empty entry point interface that the fragment's component is cast to in onAttach; it declares no
 * members.
 */
package com.velrato.feature.adaptive_onboarding.no_match;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = NoMatchFragment.class
)
public interface NoMatchFragment_GeneratedInjector {
}
