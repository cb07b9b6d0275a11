/*
 * Marker entry point interface tied to ZalviMexFragment and installed in FragmentComponent;
 * Hilt_ZalviMexFragment casts its fragment component to this type on first attach.
 */
package com.velrato.feature_esim_setup.esim_setup.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ZalviMexFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ZalviMexFragment_GeneratedInjector {
}
