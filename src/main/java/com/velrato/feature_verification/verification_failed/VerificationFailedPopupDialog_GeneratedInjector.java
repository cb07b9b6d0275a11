/*
 * Entry point installed in FragmentComponent. Hilt_VerificationFailedPopupDialog casts its
 * component to this interface and calls inject with the dialog on first attach.
 */
package com.velrato.feature_verification.verification_failed;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = VerificationFailedPopupDialog.class
)
public interface VerificationFailedPopupDialog_GeneratedInjector {
  void injectVerificationFailedPopupDialog(VerificationFailedPopupDialog verificationFailedPopupDialog);
}
