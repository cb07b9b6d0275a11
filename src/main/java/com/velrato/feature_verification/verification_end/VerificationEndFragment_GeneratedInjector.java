/*
 * Empty entry point installed in FragmentComponent for VerificationEndFragment;
 * Hilt_VerificationEndFragment casts its component to this type during onAttach.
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
public interface VerificationEndFragment_GeneratedInjector  {
}
