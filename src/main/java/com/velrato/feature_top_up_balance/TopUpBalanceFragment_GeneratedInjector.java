/*
 * Hilt entry point installed in FragmentComponent; Hilt_TopUpBalanceFragment casts its component
 * to this interface and calls inject on the first attach.
 */
package com.velrato.feature_top_up_balance;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(
        topLevelClass = TopUpBalanceFragment.class
)
public interface TopUpBalanceFragment_GeneratedInjector {
    void injectTopUpBalanceFragment(TopUpBalanceFragment fragment);
}
