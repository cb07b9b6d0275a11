/*
 * Declares an empty Hilt entry-point interface; Hilt_HeaderSearchFragment casts its generated
 * component to this type when it is first attached.
 */
package com.velrato.widget_header_search;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HeaderSearchFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface HeaderSearchFragment_GeneratedInjector {
  void injectHeaderSearchFragment(HeaderSearchFragment headerSearchFragment);
}
