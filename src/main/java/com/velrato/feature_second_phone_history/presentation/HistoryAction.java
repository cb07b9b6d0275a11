/*
 * Though named as an action, this type extends UiEffect; its single case,
 * RequestContactsPermission, is a data-free singleton whose equals accepts any instance of its
 * class and whose hash is a fixed constant, so separately built instances still compare and hash
 * alike.
 */
package com.velrato.feature_second_phone_history.presentation;

import mvi.UiEffect;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface HistoryAction extends UiEffect {

    public static final class RequestContactsPermission implements HistoryAction {
        @NotNull
        public static final RequestContactsPermission INSTANCE = new RequestContactsPermission();

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof RequestContactsPermission;
        }

        @Override
        public int hashCode() {
            return 1500641157;
        }

        @Override
        @NotNull
        public String toString() {
            return "RequestContactsPermission";
        }
    }
}
