/*
 * Empty Hilt entry point installed in the fragment component; Hilt_FirstChoiceFragment casts its
 * generated component to this type during attach.
 */
package com.velrato.feature_onboarding.first_choice;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FirstChoiceFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FirstChoiceFragment_GeneratedInjector {
}
