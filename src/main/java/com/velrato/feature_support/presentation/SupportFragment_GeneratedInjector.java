/*
 * Entry point installed in the fragment component; the fragment base casts its component to this
 * type and calls inject once on attach.
 */
package com.velrato.feature_support.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SupportFragment.class
)
@GeneratedEntryPoint
@InstallIn({
        FragmentComponent.class,
  })
public interface SupportFragment_GeneratedInjector {
  void injectSupportFragment(SupportFragment fragment);
}
