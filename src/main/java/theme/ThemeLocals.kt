package theme

import androidx.compose.runtime.ProvidableCompositionLocal
import app.esim.theme.EsimColorDefaults
import app.esim.theme.EsimColors
import app.esim.theme.Typography

/*
 * The theme locals the screens read, under the names they read them: each is one of the two locals
 * that ThemeHost.ThemedContent provides (app.esim.theme's palette and text styles), so a screen
 * inside ThemedContent reads the provided palette and styles.
 */

val LocalAppTypography: ProvidableCompositionLocal<Typography.TextStyles> = Typography.localTextStyles

val LocalTextStyles: ProvidableCompositionLocal<Typography.TextStyles> = Typography.localTextStyles

val LocalEsimTypography: ProvidableCompositionLocal<Typography.TextStyles> = Typography.localTextStyles

val LocalAppColors: ProvidableCompositionLocal<EsimColors> = EsimColorDefaults.localColors

val LocalEsimColors: ProvidableCompositionLocal<EsimColors> = EsimColorDefaults.localColors

val LocalColors: ProvidableCompositionLocal<EsimColors> = EsimColorDefaults.localColors

/** The text styles' holder as the screens name it (app.esim.theme.Typography's local). */
object AppTypography {
    val localTextStyles: ProvidableCompositionLocal<Typography.TextStyles> = Typography.localTextStyles
    val Local: ProvidableCompositionLocal<Typography.TextStyles> = Typography.localTextStyles
}

object EsimTypography {
    val localTextStyles: ProvidableCompositionLocal<Typography.TextStyles> = Typography.localTextStyles
    val Local: ProvidableCompositionLocal<Typography.TextStyles> = Typography.localTextStyles
}

/** The colour of an empty (not yet entered) PIN dot: the palette's disabled tone. */
val InactiveColor = app.esim.theme.AppColors.disabled

/** The palette's primary and secondary text colours (app.esim.theme.AppColors.primary / secondary). */
val TextPrimary = app.esim.theme.AppColors.primary

val TextSecondary = app.esim.theme.AppColors.secondary

/** The retry button's fill (ErrorState): the palette's secondary background. */
val ButtonBackground = app.esim.theme.AppColors.backgroundSecondary
