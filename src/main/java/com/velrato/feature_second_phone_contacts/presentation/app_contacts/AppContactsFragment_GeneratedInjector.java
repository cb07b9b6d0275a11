package com.velrato.feature_second_phone_contacts.presentation.app_contacts;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Empty Hilt entry point installed in the fragment component for AppContactsFragment;
 * Hilt_AppContactsFragment casts its component to this type on attach, but it declares no
 * injection methods.
 */
@OriginatingElement(
    topLevelClass = AppContactsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AppContactsFragment_GeneratedInjector {
}
