/*
 * Static accessors that read, from the given Composer, the SwitchColors provided under
 * SwitchDefaults.LocalSwitchColors and the Typography under TypographyDefaults.LocalTypography,
 * casting each to its type.
 */
package app.theme;

import androidx.compose.runtime.Composer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// -------------------- Access Via Composition --------------------
public final class SwitchStyles {
    @NotNull
    public static SwitchColors getSwitchColors(@Nullable Composer composer) {
        // With no provider above the caller, this returns the default built by the local's
        // factory.
        SwitchColors colors = (SwitchColors) composer.consume(SwitchDefaults.LocalSwitchColors);
        return colors;
    }

    @NotNull
    public static Typography getSwitchIcons(@Nullable Composer composer) {
        Typography icons = (Typography) composer.consume(TypographyDefaults.LocalTypography);
        return icons;
    }
}
