/*
 * Empty entry-point interface installed in Hilt's FragmentComponent. The fragment's onAttach casts
 * its component to this type, so the component must implement it.
 */
package com.velrato.feature.payment.api.ui.web_checkout;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WebCheckoutFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WebCheckoutFragment_GeneratedInjector {
}
