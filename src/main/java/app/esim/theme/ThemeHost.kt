/*
 * Wraps composable content in the app's theme: one Boolean picks both a custom EsimColors palette
 * and a Material 3 color scheme built from it, dark when isActive is true and light otherwise. The
 * palette and a default TextStyles are published as composition locals around MaterialTheme, so
 * content can read either the custom values or the Material scheme.
 */
package app.esim.theme

import android.annotation.SuppressLint
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

object ThemeHost {
    @SuppressLint("ConflictingOnColor")
    @JvmStatic
    @Composable
    fun ThemedContent(isActive: Boolean, content: @Composable () -> Unit) {
        val esimColors: EsimColors = if (isActive) {
            EsimColorDefaults.activeColors
        } else {
            EsimColorDefaults.fallbackColors
        }
        // Both branches fill the same seven slots from the same palette fields, so the schemes
        // differ only in the palette and in the dark or light defaults Material uses for every
        // slot not listed.
        val themeAppColors = if (isActive) {
            darkColorScheme(
                primary = esimColors.bgAccent,
                onPrimary = esimColors.textPrimary,
                background = esimColors.bgPrimary,
                onBackground = esimColors.textPrimary,
                surface = esimColors.bgPrimary,
                onSurface = esimColors.textPrimary,
                outline = esimColors.borderSecondary
            )
        } else {
            lightColorScheme(
                primary = esimColors.bgAccent,
                onPrimary = esimColors.textPrimary,
                background = esimColors.bgPrimary,
                onBackground = esimColors.textPrimary,
                surface = esimColors.bgPrimary,
                onSurface = esimColors.textPrimary,
                outline = esimColors.borderSecondary
            )
        }
        // TextStyles() always uses its defaults here, so isActive changes colors but never text
        // styles.
        CompositionLocalProvider(
            EsimColorDefaults.localColors provides esimColors,
            Typography.localTextStyles provides Typography.TextStyles()
        ) {
            MaterialTheme(colorScheme = themeAppColors, content = content)
        }
    }
}
