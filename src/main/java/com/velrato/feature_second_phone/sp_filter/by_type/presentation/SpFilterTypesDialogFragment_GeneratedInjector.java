/*
 * Empty Dagger entry point installed in FragmentComponent, so the object returned by generatedComponent() must be
 * castable to it; it declares no inject method.
 */
package com.velrato.feature_second_phone.sp_filter.by_type.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SpFilterTypesDialogFragment.class
)
public interface SpFilterTypesDialogFragment_GeneratedInjector {
}
