/*
 * Defines the UI actions the notifications screen sends through the MVI pipeline: back, a tap on
 * one item by position, refresh and retry. Three of them carry no data and expose one shared
 * instance each, and every instance of such a class equals every other. The item tap holds its
 * position and compares by it. Each class defines equals, hashCode and toString, so actions
 * compare and log by value.
 */
package com.velrato.feature_notifications.presentation;

import mvi.UiAction;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.analytics.StringFormat;

public interface NotificationsAction extends UiAction {

    public final class OnBackClick implements NotificationsAction {
        /**
         * This is the shared instance, but equals accepts any OnBackClick, so a separately
         * constructed one still compares equal.
         */
        @NotNull
        public static final OnBackClick instance = new OnBackClick();

        @Override
        public final boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OnBackClick)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // A fixed hash stays consistent with equals, since all instances are equal.
            return 1321643521;
        }

        @Override
        @NotNull
        public final String toString() {
            return "OnBackClick";
        }
    }

    public final class OnNotificationClick implements NotificationsAction {
        /**
         * The tapped item index is the only state, and equals and hashCode both use it: position 2
         * equals another click at 2 but not one at 3.
         */
        public final int position;

        public OnNotificationClick(int position) {
            this.position = position;
        }

        @Override
        @NotNull
        public final String toString() {
            return StringFormat.wrap(this.position, "OnNotificationClick(position=", ")");
        }

        @Override
        public final boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OnNotificationClick)) {
                return false;
            }
            return this.position == ((OnNotificationClick) other).position;
        }

        @Override
        public final int hashCode() {
            return Integer.hashCode(this.position);
        }
    }

    public final class OnRefresh implements NotificationsAction {
        @NotNull
        public static final OnRefresh instance = new OnRefresh();

        @Override
        public final boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OnRefresh)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 1416183803;
        }

        @Override
        @NotNull
        public final String toString() {
            return "OnRefresh";
        }
    }

    public final class OnRetryClick implements NotificationsAction {
        @NotNull
        public static final OnRetryClick instance = new OnRetryClick();

        @Override
        public final boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OnRetryClick)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -774055264;
        }

        @Override
        @NotNull
        public final String toString() {
            return "OnRetryClick";
        }
    }
}
