/*
 * Method-free entry point installed in FragmentComponent. Hilt_VerificationCreateAddressFragment
 * casts its component to this type on first attach, so the component must implement it.
 */
package com.velrato.feature_verification.verification_process.create_address;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = VerificationCreateAddressFragment.class
)
public interface VerificationCreateAddressFragment_GeneratedInjector {
}
