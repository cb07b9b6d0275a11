/*
 * Empty entry point for DaysPickerDialog in the fragment component; Hilt_DaysPickerDialog casts
 * its component to this type on attach.
 */
package com.velrato.feature_buy_mobile_data.days_picker.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DaysPickerDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DaysPickerDialog_GeneratedInjector {
}
