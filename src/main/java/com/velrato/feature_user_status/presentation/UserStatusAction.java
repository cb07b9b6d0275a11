/*
 * Declares the close-click action of the user status screen as a single shared instance typed as a
 * UiAction.
 */
package com.velrato.feature_user_status.presentation;

import mvi.UiAction;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UserStatusAction extends UiAction {

    public static final class OnCloseClick implements UserStatusAction {

        @NotNull
        public static final UserStatusAction.OnCloseClick INSTANCE = new UserStatusAction.OnCloseClick();

        @Override
        public final boolean equals(@Nullable Object o) {
            // Equality is by type alone, so every OnCloseClick instance, not just INSTANCE,
            // compares equal, and hashCode returns one fixed constant to stay consistent with
            // that.
            if (o instanceof UserStatusAction.OnCloseClick) {
                return (true);
            } else {
                return (false);
            }
        }

        @Override
        public final int hashCode() {
            return -943112372;
        }

        @Override
        @NotNull
        public final String toString() {
            return "OnCloseClick";
        }
    }
}
