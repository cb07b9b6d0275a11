/*
 * Entry point installed in Hilt's FragmentComponent for CountryCodeFragment. It declares no
 * methods, so the fragment's component only has to implement it for the cast made during attach to
 * succeed.
 */
package com.velrato.feature_countries_code.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CountryCodeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CountryCodeFragment_GeneratedInjector {
}
