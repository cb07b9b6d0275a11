/*
 * Empty entry point installed in FragmentComponent; the generated component is cast to it during
 * the fragment's first attach.
 */
package com.velrato.feature_second_phone.sp_prices.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SpPricesFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SpPricesFragment_GeneratedInjector {
}
