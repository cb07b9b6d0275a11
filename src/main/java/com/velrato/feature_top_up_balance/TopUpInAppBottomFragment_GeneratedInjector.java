/*
 * Hilt entry point installed in FragmentComponent; Hilt_TopUpInAppBottomFragment casts the
 * fragment component to this interface and calls inject once, on the first attach.
 */
package com.velrato.feature_top_up_balance;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(
        topLevelClass = TopUpInAppBottomFragment.class
)
public interface TopUpInAppBottomFragment_GeneratedInjector {
    void injectTopUpInAppBottomFragment(TopUpInAppBottomFragment fragment);
}
