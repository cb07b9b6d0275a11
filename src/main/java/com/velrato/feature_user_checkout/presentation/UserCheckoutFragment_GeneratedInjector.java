/*
 * Empty entry point installed in FragmentComponent for UserCheckoutFragment;
 * Hilt_UserCheckoutFragment casts its component to this type during onAttach.
 */
package com.velrato.feature_user_checkout.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UserCheckoutFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface UserCheckoutFragment_GeneratedInjector  {
}
