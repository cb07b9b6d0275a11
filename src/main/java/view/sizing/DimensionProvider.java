/*
 * Supplies a float dimension computed from an Android Context.
 */
package view.sizing;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public interface DimensionProvider {

    float getDimension(@NotNull Context context);

}
