/*
 * Declares an empty entry-point interface installed in FragmentComponent, so the fragment's
 * component can be cast to this type during attach.
 */
package com.velrato.feature_verification.verification_process.validation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = VerificationValidationFragment.class)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface VerificationValidationFragment_GeneratedInjector {
}
