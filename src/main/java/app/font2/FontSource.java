package app.font2;

import org.jetbrains.annotations.NotNull;

/**
 * Read-only view of a font's family name, weight and load state.
 */
public interface FontSource {
    @NotNull
    String getFamilyName();

    float getWeight();

    boolean isLoaded();
}
