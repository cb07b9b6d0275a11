/*
 * Declares an empty entry-point interface installed in FragmentComponent; the fragment's component
 * implements it, which lets the attach code cast that component to this type.
 */
package com.velrato.feature_verification.verification_process.create_user;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = VerificationCreateUserFragment.class)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface VerificationCreateUserFragment_GeneratedInjector {
}
