/*
 * Marker entry point installed in the fragment component for QrCodeFragment. It declares no
 * methods, so Hilt_QrCodeFragment only casts the component to it.
 */
package com.velrato.feature_esim_setup.esim_qr.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = QrCodeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface QrCodeFragment_GeneratedInjector {
}
