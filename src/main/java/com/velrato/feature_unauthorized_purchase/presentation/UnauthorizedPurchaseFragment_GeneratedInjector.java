/*
 * Empty entry point installed in FragmentComponent for UnauthorizedPurchaseFragment;
 * Hilt_UnauthorizedPurchaseFragment casts its component to this type during onAttach.
 */
package com.velrato.feature_unauthorized_purchase.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UnauthorizedPurchaseFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface UnauthorizedPurchaseFragment_GeneratedInjector  {
}
