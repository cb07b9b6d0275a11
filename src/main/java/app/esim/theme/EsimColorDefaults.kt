package app.esim.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

object EsimColorDefaults {
    /**
     * This is declared before defaultColors. The default factory reads defaultColors on each call, so
     * a read made after this object finishes initialising gets the built palette.
     */
    @JvmField
    val localColors: ProvidableCompositionLocal<EsimColors> = staticCompositionLocalOf { defaultColors }

    /**
     * Arguments are positional and must follow the EsimColors constructor order.
     */
    @JvmField
    val defaultColors: EsimColors = EsimColors(AppColors.primary, AppColors.onColor, AppColors.secondary, AppColors.disabled, AppColors.accent, AppColors.critical, AppColors.caution, AppColors.success, AppColors.onColor, AppColors.onColorDisabled, AppColors.link, AppColors.accent, AppColors.link, AppColors.background, AppColors.caution, AppColors.critical, AppColors.success, AppColors.primary, AppColors.secondary, AppColors.disabled, AppColors.background, AppColors.sheet, AppColors.backgroundSecondary, AppColors.caution, AppColors.cautionSubdued, AppColors.critical, AppColors.criticalSubdued, AppColors.success, AppColors.successSubdued, AppColors.accent, AppColors.link, AppColors.accentSubdued, AppColors.blackSubdued, AppColors.primary, AppColors.secondary, AppColors.border, AppColors.background, AppColors.critical, AppColors.accent, AppColors.link, AppColors.border, AppColors.backgroundSecondary, AppColors.caution, AppColors.cautionSubdued, Color(4278879487L))

    // Both aliases point at the one defaultColors instance, so comparing them hits the identity
    // shortcut in equals.
    @JvmField
    val fallbackColors: EsimColors = defaultColors

    @JvmField
    val activeColors: EsimColors = defaultColors

    /** The palette provided to the composition (localColors' current value). */
    val current: EsimColors
        @androidx.compose.runtime.Composable @androidx.compose.runtime.ReadOnlyComposable get() = localColors.current
}
