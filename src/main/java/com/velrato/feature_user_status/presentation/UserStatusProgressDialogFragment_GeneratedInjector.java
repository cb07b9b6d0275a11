package com.velrato.feature_user_status.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * UserStatusProgressDialogFragment_GeneratedInjector
 *
 * <p>
 * Hilt entry point for {@link UserStatusProgressDialogFragment}. The fragment's component is
 * cast to this type in {@link Hilt_UserStatusProgressDialogFragment} when it attaches.
 *
 * <p>It declares no members.
 *
 * @see Hilt_UserStatusProgressDialogFragment - Base class with Hilt integration
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = UserStatusProgressDialogFragment.class)
public interface UserStatusProgressDialogFragment_GeneratedInjector {
}
