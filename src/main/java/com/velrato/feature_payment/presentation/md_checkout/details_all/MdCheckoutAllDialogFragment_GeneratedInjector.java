/*
 * Declares the empty entry-point interface, installed in Hilt's FragmentComponent, that
 * Hilt_MdCheckoutAllDialogFragment casts its component to during its first onAttach.
 */
package com.velrato.feature_payment.presentation.md_checkout.details_all;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MdCheckoutAllDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MdCheckoutAllDialogFragment_GeneratedInjector {
}
