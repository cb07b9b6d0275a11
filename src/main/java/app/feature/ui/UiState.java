/*
 * Immutable screen state with a single loading flag; the no-argument constructor starts it as
 * loading. Equality and hashing use only that flag, so any two instances with the same value are
 * equal and share a hash code.
 */
package app.feature.ui;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UiState implements mvi.UiState {
   public final boolean isLoading;

   public UiState(boolean isLoading) {
      this.isLoading = isLoading;
   }

   public UiState() {
      this(true);
   }

   @Override
   @NotNull
   public final String toString() {
      return "UiState(isLoading=" + isLoading + ")";
   }

   @Override
   public final int hashCode() {
      return Boolean.hashCode(isLoading);
   }

   @Override
   public final boolean equals(@Nullable Object other) {
      if (this != other) {
         if (other instanceof UiState) {
            UiState that = (UiState) other;

            return isLoading == that.isLoading;
         } else {
            return false;
         }
      } else {
         return true;
      }
   }
}
