package app.esim.theme

import androidx.compose.runtime.ProvidableCompositionLocal

/*
 * The two theme locals under the names the screens import them by from this package: each is
 * Typography.localTextStyles or EsimColorDefaults.localColors, the locals ThemeHost.ThemedContent
 * provides.
 */

val LocalAppTypography: ProvidableCompositionLocal<Typography.TextStyles> = Typography.localTextStyles

val LocalEsimTypography: ProvidableCompositionLocal<Typography.TextStyles> = Typography.localTextStyles

val LocalTypography: ProvidableCompositionLocal<Typography.TextStyles> = Typography.localTextStyles

val LocalTextStyles: ProvidableCompositionLocal<Typography.TextStyles> = Typography.localTextStyles

val LocalAppColors: ProvidableCompositionLocal<EsimColors> = EsimColorDefaults.localColors

val LocalEsimColors: ProvidableCompositionLocal<EsimColors> = EsimColorDefaults.localColors

val LocalColors: ProvidableCompositionLocal<EsimColors> = EsimColorDefaults.localColors

/** The text styles' holder as the search bar and wheel picker name it: the provided local and its value here. */
object EsimTypographyDefaults {
    val localTypography: ProvidableCompositionLocal<Typography.TextStyles> = Typography.localTextStyles

    val current: Typography.TextStyles
        @androidx.compose.runtime.Composable @androidx.compose.runtime.ReadOnlyComposable get() = Typography.localTextStyles.current
}
