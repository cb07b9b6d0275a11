/*
 * Hilt entry point installed in FragmentComponent; Hilt_TopUpInAppFragment casts its component to
 * this interface and injects through it on the first attach.
 */
package com.velrato.feature_top_up_balance;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(
        topLevelClass = TopUpInAppFragment.class
)
public interface TopUpInAppFragment_GeneratedInjector {
    void injectTopUpInAppFragment(TopUpInAppFragment fragment);
}
