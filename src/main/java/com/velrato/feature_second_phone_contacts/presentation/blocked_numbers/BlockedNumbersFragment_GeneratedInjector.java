/*
 * Empty Hilt entry point in the fragment component for BlockedNumbersFragment;
 * Hilt_BlockedNumbersFragment casts its component to it on attach, yet it declares no injection
 * methods.
 */
package com.velrato.feature_second_phone_contacts.presentation.blocked_numbers;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BlockedNumbersFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BlockedNumbersFragment_GeneratedInjector {
}
