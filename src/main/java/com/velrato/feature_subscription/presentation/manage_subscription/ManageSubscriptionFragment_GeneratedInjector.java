/*
 * Empty Hilt entry point installed in FragmentComponent; the fragment component implements it so
 * that the fragment's onAttach cast succeeds, and it declares nothing to inject.
 */
package com.velrato.feature_subscription.presentation.manage_subscription;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ManageSubscriptionFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ManageSubscriptionFragment_GeneratedInjector {
}
