/*
 * Empty Hilt entry point installed in FragmentComponent for WelcomeFragment; Hilt_WelcomeFragment
 * casts its generated component to this type during attach.
 */
package com.velrato.feature_onboarding.welcome;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WelcomeFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface WelcomeFragment_GeneratedInjector {
}
