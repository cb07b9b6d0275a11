/*
 * Builds a WindowMetrics from a Context together with a given DimensionProvider.
 */
package view.sizing;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

import window.WindowMetrics;

public interface ViewFactory {
   @NotNull
   WindowMetrics create(@NotNull Context context, @NotNull DimensionProvider dimensionProvider);
}
