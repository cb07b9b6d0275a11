/*
 * Hilt entry point in FragmentComponent for SecurityUnlockFragment; Hilt_SecurityUnlockFragment
 * casts its component to this method-less interface.
 */
package com.velrato.feature_security.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SecurityUnlockFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SecurityUnlockFragment_GeneratedInjector {
}
