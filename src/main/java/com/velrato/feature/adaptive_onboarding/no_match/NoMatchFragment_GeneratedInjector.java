/*
 * Empty entry point interface that the fragment's component is cast to in onAttach; it declares no
 * members.
 */
package com.velrato.feature.adaptive_onboarding.no_match;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn
@GeneratedEntryPoint
@OriginatingElement
public interface NoMatchFragment_GeneratedInjector {
}
