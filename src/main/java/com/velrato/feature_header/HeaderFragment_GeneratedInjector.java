/*
 * Declares a member-less entry point in FragmentComponent for HeaderFragment; Hilt_HeaderFragment
 * casts its component to this type on attach.
 */
package com.velrato.feature_header;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HeaderFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface HeaderFragment_GeneratedInjector {
}
