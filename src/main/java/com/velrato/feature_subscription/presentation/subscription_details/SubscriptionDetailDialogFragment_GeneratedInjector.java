/*
 * Empty Hilt entry point in FragmentComponent; the generated component implements it so the dialog
 * fragment's cast in onAttach succeeds, and it declares nothing to inject.
 */
package com.velrato.feature_subscription.presentation.subscription_details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SubscriptionDetailDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SubscriptionDetailDialogFragment_GeneratedInjector {
}
