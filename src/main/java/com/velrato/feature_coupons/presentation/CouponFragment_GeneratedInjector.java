/*
 * Empty entry-point interface installed in Hilt's FragmentComponent. Hilt_CouponFragment casts its
 * generated component to this type in onAttach, so that component must implement it.
 */
package com.velrato.feature_coupons.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CouponFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CouponFragment_GeneratedInjector {
}
