/*
 * Declares an empty entry point installed in FragmentComponent for HeaderPhoneFragment.
 * Hilt_HeaderPhoneFragment casts its generatedComponent() result to this type.
 */
package com.velrato.feature_second_phone_header;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HeaderPhoneFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface HeaderPhoneFragment_GeneratedInjector {
}
