package com.velrato.feature_buy_mobile_data.amount_picker.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point implemented by the generated component.
 */
@OriginatingElement(
    topLevelClass = PrineVikDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PrineVikDialog_GeneratedInjector {
}
