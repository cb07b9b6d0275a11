/*
 * Empty Hilt entry-point interface installed in FragmentComponent for ContactDetailsFragment.
 * Hilt_ContactDetailsFragment casts its component to this type during its first attach.
 */
package com.velrato.feature_second_phone_contacts.presentation.contact_details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ContactDetailsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ContactDetailsFragment_GeneratedInjector {
}
