/*
 * Holds the three states a search screen can report. SearchNoMatch and FiltersApplied each have
 * one shared INSTANCE, a fixed hash code and type-based equality. NoStock carries an optional
 * availableTab and is compared by that tab alone.
 */
package app.numbers.filter;

import com.velrato.feature.second_phone.internal.ui.number.CapabilityTabUiState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SearchUiState {

    public static final class SearchNoMatch implements SearchUiState {

        @NotNull
        public static final SearchNoMatch INSTANCE = new SearchNoMatch();

        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            // Any object of this class equals any other, so a second instance built elsewhere
            // still matches INSTANCE.
            return !(other instanceof SearchNoMatch) ? false : true;
        }

        public int hashCode() {
            // A constant hash keeps hashCode consistent with the type-only equals above.
            return -647790530;
        }

        @NotNull
        public String toString() {
            return "SearchNoMatch";
        }
    }

    public static final class FiltersApplied implements SearchUiState {

        @NotNull
        public static final FiltersApplied INSTANCE = new FiltersApplied();

        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            return !(other instanceof FiltersApplied) ? false : true;
        }

        public int hashCode() {
            return -2060032576;
        }

        @NotNull
        public String toString() {
            return "FiltersApplied";
        }
    }

    /**
     * The only state with data: availableTab may be null.
     */
    public static final class NoStock implements SearchUiState {

        @Nullable
        public final CapabilityTabUiState availableTab;

        public NoStock(@Nullable CapabilityTabUiState availableTab) {
            this.availableTab = availableTab;
        }

        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            // Tabs are compared with ==, not equals(), so two NoStock objects match only when they
            // hold the same tab instance or both hold null.
            return !(other instanceof NoStock) ? false : ((NoStock) other).availableTab == this.availableTab;
        }

        public int hashCode() {
            CapabilityTabUiState capabilityTabUiState = this.availableTab;
            // A null tab hashes to 0, which matches two null-tab states being equal.
            return capabilityTabUiState == null ? 0 : capabilityTabUiState.hashCode();
        }

        @NotNull
        public String toString() {
            return "NoStock(availableTab=" + this.availableTab + ")";
        }
    }
}
