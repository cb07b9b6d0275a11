/*
 * Empty Hilt entry-point interface installed in FragmentComponent for ContactsSearchFragment.
 * Hilt_ContactsSearchFragment casts its component to this type during its first attach.
 */
package com.velrato.feature_second_phone_contacts.presentation.contact_search;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ContactsSearchFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ContactsSearchFragment_GeneratedInjector {
}
