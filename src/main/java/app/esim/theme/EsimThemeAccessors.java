/*
 * Reads the eSIM colours and text styles in effect at the caller's point in the composition by
 * consuming their composition locals through the composer.
 */
package app.esim.theme;

import androidx.compose.runtime.Composer;

public final class EsimThemeAccessors {
    public static final EsimColors currentEsimColors(Composer composer) {
        return (EsimColors) composer.consume(EsimColorDefaults.localColors);
    }

    public static final Typography.TextStyles currentEsimTokens(Composer composer) {
        return (Typography.TextStyles) composer.consume(Typography.localTextStyles);
    }
}
