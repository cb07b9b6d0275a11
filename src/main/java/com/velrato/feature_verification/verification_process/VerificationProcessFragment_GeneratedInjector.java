/*
 * Method-free entry point installed in FragmentComponent. Hilt_VerificationProcessFragment only
 * casts its component to this type on first attach.
 */
package com.velrato.feature_verification.verification_process;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = VerificationProcessFragment.class
)
public interface VerificationProcessFragment_GeneratedInjector {
}
