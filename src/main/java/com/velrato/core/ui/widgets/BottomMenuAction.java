/*
 * Click events of the bottom menu (mobile data, virtual number and close), each a fieldless
 * singleton; the handler in AddMenuDialogContent passes them from BottomMenuScreen to the dialog's
 * handleAction.
 */
package com.velrato.core.ui.widgets;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BottomMenuAction {
    /**
     * Equals matches any instance of the same nested class, and hashCode returns a fixed constant
     * to stay consistent with it.
     */
    public static final class OnMobileDataClick implements BottomMenuAction {
        public static final BottomMenuAction.OnMobileDataClick INSTANCE = new BottomMenuAction.OnMobileDataClick();

        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else {
                return other instanceof BottomMenuAction.OnMobileDataClick;
            }
        }

        public int hashCode() {
            return 673800022;
        }

        @NotNull
        public String toString() {
            return "OnMobileDataClick";
        }
    }

    /**
     * Follows the same pattern as OnMobileDataClick with its own constant hash; even if two hashes
     * collided, the events would still compare unequal because equals checks the class.
     */
    public static final class OnVirtualNumberClick implements BottomMenuAction {
        public static final BottomMenuAction.OnVirtualNumberClick INSTANCE = new BottomMenuAction.OnVirtualNumberClick();

        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else {
                return other instanceof BottomMenuAction.OnVirtualNumberClick;
            }
        }

        public int hashCode() {
            return 366560154;
        }

        @NotNull
        public String toString() {
            return "OnVirtualNumberClick";
        }
    }

    /**
     * This OnCloseClick is its own type: it never equals OptionsBottomSheetAction.OnCloseClick,
     * though both print the same name.
     */
    public static final class OnCloseClick implements BottomMenuAction {
        public static final BottomMenuAction.OnCloseClick INSTANCE = new BottomMenuAction.OnCloseClick();

        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else {
                return other instanceof BottomMenuAction.OnCloseClick;
            }
        }

        public int hashCode() {
            return -2108843946;
        }

        @NotNull
        public String toString() {
            return "OnCloseClick";
        }
    }
}
