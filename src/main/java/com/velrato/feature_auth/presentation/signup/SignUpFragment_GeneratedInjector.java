package com.velrato.feature_auth.presentation.signup;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point implemented by the generated component.
 */
@OriginatingElement(
    topLevelClass = SignUpFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SignUpFragment_GeneratedInjector {
}
