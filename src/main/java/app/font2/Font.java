/*
 * Font contract of a weight and an int style, with loadingStrategy defaulting to 0. FontMarker is
 * an empty nested marker type.
 */
package app.font2;

import app.annotations.SerializableAnnotation;

import org.jetbrains.annotations.NotNull;

public interface Font {
    @NotNull
    androidx.compose.ui.text.font.l_2 getWeight();

    int getStyle();

    default int loadingStrategy() {
        return 0;
    }

    @SerializableAnnotation
    public interface FontMarker {
    }
}
