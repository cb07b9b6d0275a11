/*
 * Hilt entry point in FragmentComponent for SetPinFragment; Hilt_SetPinFragment casts its
 * component to this interface, which has no methods.
 */
package com.velrato.feature_security.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SetPinFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SetPinFragment_GeneratedInjector {
}
