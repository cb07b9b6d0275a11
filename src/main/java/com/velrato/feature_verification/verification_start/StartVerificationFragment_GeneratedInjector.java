/*
 * Empty entry point installed in FragmentComponent; the fragment base casts its component to this
 * type, so the component must implement it.
 */
package com.velrato.feature_verification.verification_start;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(
    FragmentComponent.class
)
@OriginatingElement(
    topLevelClass = StartVerificationFragment.class
)
@GeneratedEntryPoint
public interface StartVerificationFragment_GeneratedInjector {
}
