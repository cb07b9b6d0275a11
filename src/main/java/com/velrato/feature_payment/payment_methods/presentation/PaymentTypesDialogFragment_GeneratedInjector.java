/*
 * Empty entry-point interface; the fragment's attach code casts its component to this type.
 */
package com.velrato.feature_payment.payment_methods.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = PaymentTypesDialogFragment.class)
public interface PaymentTypesDialogFragment_GeneratedInjector {
}
