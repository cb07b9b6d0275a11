/*
 * Empty entry point installed in FragmentComponent for PaymentBackupDialogFragment;
 * Hilt_PaymentBackupDialogFragment casts its component to this type during onAttach.
 */
package com.velrato.feature_payment.payment_dialog.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PaymentBackupDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PaymentBackupDialogFragment_GeneratedInjector  {
}
