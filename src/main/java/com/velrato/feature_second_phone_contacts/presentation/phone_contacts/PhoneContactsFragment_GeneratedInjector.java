/*
 * Declares an empty entry-point interface installed in FragmentComponent and tied to
 * PhoneContactsFragment. Hilt_PhoneContactsFragment casts the result of generatedComponent() to this type before
 * its injection step.
 */
package com.velrato.feature_second_phone_contacts.presentation.phone_contacts;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PhoneContactsFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface PhoneContactsFragment_GeneratedInjector {
}
