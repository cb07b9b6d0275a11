/*
 * Empty Hilt entry point installed in FragmentComponent for SupportedCountriesDialog; the dialog's
 * base class casts its component to this type during attach.
 */
package com.velrato.feature_supported_countries.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SupportedCountriesDialog.class
)
@GeneratedEntryPoint
@InstallIn({
    FragmentComponent.class
})
public interface SupportedCountriesDialog_GeneratedInjector {
}
