/*
 * Empty entry-point interface installed in the fragment component; the Hilt base fragment casts
 * its generated component to this type during onAttach.
 */
package com.velrato.feature.second_phone.ny_drops.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NewYearDropsSplashFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NewYearDropsSplashFragment_GeneratedInjector {
}
