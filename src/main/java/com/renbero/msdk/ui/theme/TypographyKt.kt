/*
 * Defines the SDK's Compose text styling: two font families that map font resources to weight and
 * italic slots, a set of black base TextStyles, a white copy of each, and a Typography bundle
 * exposed through a composition local. Data flows one way: font resources feed primaryFontFamily,
 * every base style references that family, each white variant is copied from its base, and
 * buildTypography gathers the black bases into the Typography that LocalTypography returns by
 * default. All values are top-level vals initialized in declaration order, so each must stay below
 * every val it reads, or it would see an uninitialized null. No style here sets fontStyle or uses
 * secondaryFontFamily, so the italic and secondary entries serve only callers that request them.
 */
package com.renbero.msdk.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.renbero.msdk.ui.R

/** Primary font family */
internal val primaryFontFamily = FontFamily(
    Font(R.font.primary_thin, weight = FontWeight.W100),
    Font(R.font.primary_thin_italic, weight = FontWeight.W100, style = FontStyle.Italic),
    Font(R.font.primary_extralight, weight = FontWeight.W200),
    Font(R.font.primary_extralight_italic, weight = FontWeight.W200, style = FontStyle.Italic),
    Font(R.font.primary_light, weight = FontWeight.W300),
    Font(R.font.primary_light_italic, weight = FontWeight.W300, style = FontStyle.Italic),
    Font(R.font.primary_regular, weight = FontWeight.W400),
    Font(R.font.primary_medium, weight = FontWeight.W500),
    Font(R.font.primary_medium_italic, weight = FontWeight.W500, style = FontStyle.Italic),
    Font(R.font.primary_semibold, weight = FontWeight.W600),
    Font(R.font.primary_semibold_italic, weight = FontWeight.W600, style = FontStyle.Italic),
    Font(R.font.primary_bold, weight = FontWeight.W700),
    Font(R.font.primary_bold_italic, weight = FontWeight.W700, style = FontStyle.Italic),
    Font(R.font.primary_extrabold, weight = FontWeight.W800),
    Font(R.font.primary_extrabold_italic, weight = FontWeight.W800, style = FontStyle.Italic),
    Font(R.font.primary_black, weight = FontWeight.W900),
    Font(R.font.primary_black_italic, weight = FontWeight.W900, style = FontStyle.Italic),
)

/** Secondary font family */
internal val secondaryFontFamily = FontFamily(
    Font(R.font.secondary_extralight, weight = FontWeight.W200),
    Font(R.font.secondary_extralight_italic, weight = FontWeight.W200, style = FontStyle.Italic),
    Font(R.font.secondary_light, weight = FontWeight.W300),
    Font(R.font.secondary_light_italic, weight = FontWeight.W300, style = FontStyle.Italic),
    Font(R.font.secondary_regular, weight = FontWeight.W400),
    Font(R.font.secondary_regular_italic, weight = FontWeight.W400, style = FontStyle.Italic),
    Font(R.font.secondary_medium, weight = FontWeight.W500),
    Font(R.font.secondary_medium_italic, weight = FontWeight.W500, style = FontStyle.Italic),
    Font(R.font.secondary_semibold, weight = FontWeight.W600),
    Font(R.font.secondary_semibold_italic, weight = FontWeight.W600, style = FontStyle.Italic),
    Font(R.font.secondary_bold, weight = FontWeight.W700),
    Font(R.font.secondary_bold_italic, weight = FontWeight.W700, style = FontStyle.Italic),
    Font(R.font.secondary_extrabold, weight = FontWeight.W800),
    Font(R.font.secondary_extrabold_italic, weight = FontWeight.W800, style = FontStyle.Italic),
    Font(R.font.secondary_black, weight = FontWeight.W900),
    Font(R.font.secondary_black_italic, weight = FontWeight.W900, style = FontStyle.Italic),
)

/**
 * Caption text styles (12sp)
 */

/** Light caption text style (12sp) */
internal val caption = TextStyle(
    color = Color.Black,
    fontSize = 12.sp,
    fontWeight = FontWeight.Light,
    fontFamily = primaryFontFamily
)

/** Medium caption text style (12sp) */
internal val captionMedium = TextStyle(
    color = Color.Black,
    fontSize = 12.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = primaryFontFamily
)

/**
 * Small body text styles (14sp)
 */

/** Light body small text style (14sp) */
internal val bodySmall = TextStyle(
    color = Color.Black,
    fontSize = 14.sp,
    fontWeight = FontWeight.Light,
    fontFamily = primaryFontFamily
)

/** Medium body small text style (14sp) */
internal val bodySmallMedium = TextStyle(
    color = Color.Black,
    fontSize = 14.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = primaryFontFamily
)

/** SemiBold body small text style (14sp) */
internal val bodySmallSemiBold = TextStyle(
    color = Color.Black,
    fontSize = 14.sp,
    fontWeight = FontWeight.SemiBold,
    fontFamily = primaryFontFamily
)

/** Bold body small text style (14sp) */
internal val bodySmallBold = TextStyle(
    color = Color.Black,
    fontSize = 14.sp,
    fontWeight = FontWeight.Bold,
    fontFamily = primaryFontFamily
)

/** ExtraBold body small text style (14sp) */
internal val bodySmallExtraBold = TextStyle(
    color = Color.Black,
    fontSize = 14.sp,
    fontWeight = FontWeight.ExtraBold,
    fontFamily = primaryFontFamily
)

/**
 * Standard body text styles (15sp-16sp)
 */

/** Medium body text style (15sp) */
internal val bodyMedium = TextStyle(
    color = Color.Black,
    fontSize = 15.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = primaryFontFamily
)

/** SemiBold body text style (15sp) */
internal val bodyMediumSemiBold = TextStyle(
    color = Color.Black,
    fontSize = 15.sp,
    fontWeight = FontWeight.SemiBold,
    fontFamily = primaryFontFamily
)

/** Medium body text style (16sp) */
internal val body = TextStyle(
    color = Color.Black,
    fontSize = 16.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = primaryFontFamily
)

/** Bold body text style (16sp) */
internal val bodyBold = TextStyle(
    color = Color.Black,
    fontSize = 16.sp,
    fontWeight = FontWeight.Bold,
    fontFamily = primaryFontFamily
)

/** ExtraBold body text style (16sp) */
internal val bodyExtraBold = TextStyle(
    color = Color.Black,
    fontSize = 16.sp,
    fontWeight = FontWeight.ExtraBold,
    fontFamily = primaryFontFamily
)

/**
 * Subtitle text styles (18sp)
 */

/** Bold subtitle text style (18sp) */
internal val subtitle = TextStyle(
    color = Color.Black,
    fontSize = 18.sp,
    fontWeight = FontWeight.Bold,
    fontFamily = primaryFontFamily
)

/** ExtraBold subtitle text style (18sp) */
internal val subtitleLight = TextStyle(
    color = Color.Black,
    fontSize = 18.sp,
    fontWeight = FontWeight.ExtraBold,
    fontFamily = primaryFontFamily
)

/** Medium subtitle text style (18sp) */
internal val subtitleMedium = TextStyle(
    color = Color.Black,
    fontSize = 18.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = primaryFontFamily
)

/**
 * Heading text styles (20sp-24sp)
 */

/** Bold heading text style (20sp) */
internal val title = TextStyle(
    color = Color.Black,
    fontSize = 20.sp,
    fontWeight = FontWeight.Bold,
    fontFamily = primaryFontFamily
)

/** ExtraBold heading text style (22sp) */
internal val headline = TextStyle(
    color = Color.Black,
    fontSize = 22.sp,
    fontWeight = FontWeight.ExtraBold,
    fontFamily = primaryFontFamily
)

/** ExtraBold heading text style (24sp) */
internal val headlineLarge = TextStyle(
    color = Color.Black,
    fontSize = 24.sp,
    fontWeight = FontWeight.ExtraBold,
    fontFamily = primaryFontFamily
)

/**
 * Display text styles (28sp-36sp)
 */

/** ExtraBold display text style (28sp) */
internal val display = TextStyle(
    color = Color.Black,
    fontSize = 28.sp,
    fontWeight = FontWeight.ExtraBold,
    fontFamily = primaryFontFamily
)

/** SemiBold display text style (36sp) */
internal val displayBold = TextStyle(
    color = Color.Black,
    fontSize = 36.sp,
    fontWeight = FontWeight.SemiBold,
    fontFamily = primaryFontFamily
)

/** ExtraBold display text style (36sp) */
internal val displayLight = TextStyle(
    color = Color.Black,
    fontSize = 36.sp,
    fontWeight = FontWeight.ExtraBold,
    fontFamily = primaryFontFamily
)

// Secondary Color Variants (White Text)

/** Caption variants */
internal val captionSecondary = caption.copy(color = Color.White)
/**
 * Each copy keeps the size, weight and family of its base and replaces only the colour. Here that
 * gives 12sp Medium (W500) in the primary family, drawn white.
 */
internal val captionMediumSecondary = captionMedium.copy(color = Color.White)

/** Body Small variants */
internal val bodySmallSecondary = bodySmall.copy(color = Color.White)
/**
 * bodySmallMedium is Medium, which is W500, so with normal style the family's exact match is the
 * primary_medium resource, at 14sp in white.
 */
internal val bodySmallMediumSecondary = bodySmallMedium.copy(color = Color.White)
/**
 * SemiBold equals W600, which primary_semibold matches exactly; the size stays 14sp from the base.
 */
internal val bodySmallSemiBoldSecondary = bodySmallSemiBold.copy(color = Color.White)
internal val bodySmallBoldSecondary = bodySmallBold.copy(color = Color.White)
/**
 * ExtraBold is W800, the heaviest weight any style in this file requests; it matches
 * primary_extrabold, white at 14sp.
 */
internal val bodySmallExtraBoldSecondary = bodySmallExtraBold.copy(color = Color.White)

/** Body variants */
internal val bodyMediumSecondary = bodyMedium.copy(color = Color.White)
/**
 * This is 15sp SemiBold. The nearby body variants are 16sp, so a switch from the bodyMedium pair
 * to the body trio also changes the size, not just the weight.
 */
internal val bodyMediumSemiBoldSecondary = bodyMediumSemiBold.copy(color = Color.White)
internal val bodySecondary = body.copy(color = Color.White)
internal val bodyBoldSecondary = bodyBold.copy(color = Color.White)
/**
 * The base bodyExtraBold is 16sp at W800, so this gives white text of the same size and weight.
 */
internal val bodyExtraBoldSecondary = bodyExtraBold.copy(color = Color.White)

/** Subtitle variants */
internal val subtitleSecondary = subtitle.copy(color = Color.White)
/**
 * subtitleLight is defined with FontWeight.ExtraBold, so this white copy renders 18sp at W800,
 * heavier than subtitleSecondary at W700; choose by the weight in the base, not by the suffix.
 */
internal val subtitleLightSecondary = subtitleLight.copy(color = Color.White)
/**
 * Medium at 18sp is the lightest of the three subtitle weights, so this is the least heavy white
 * subtitle.
 */
internal val subtitleMediumSecondary = subtitleMedium.copy(color = Color.White)

/** Heading variants */
internal val titleSecondary = title.copy(color = Color.White)
/**
 * headline is 22sp ExtraBold, which places it between title at 20sp and headlineLarge at 24sp;
 * only the colour differs here.
 */
internal val headlineSecondary = headline.copy(color = Color.White)
internal val headlineLargeSecondary = headlineLarge.copy(color = Color.White)

/** Display variants */
internal val displaySecondary = display.copy(color = Color.White)
/**
 * displayBold is SemiBold (W600) at 36sp, so this white copy is lighter than displayLightSecondary
 * below, which is W800 at the same size.
 */
internal val displayBoldSecondary = displayBold.copy(color = Color.White)
/**
 * This is white, 36sp and W800, the largest and heaviest combination in the file.
 */
internal val displayLightSecondary = displayLight.copy(color = Color.White)

/**
 * staticCompositionLocalOf does not track individual reads. Providing a different Typography
 * therefore recomposes all content under the provider, which suits a value set once near the root
 * and rarely changed.
 */
internal val LocalTypography = staticCompositionLocalOf<Typography> {
    // This default runs only when a composable reads LocalTypography with no provider above it. It
    // then builds a Typography from the black base styles, so text drawn through it is black
    // unless a caller overrides the colour.
    buildTypography()
}

/**
 * Passes each of the 21 black base styles to the Typography parameter of its size, in order. The
 * arguments are named, so their order here has no effect. The
 * white Secondary variants and secondaryFontFamily are not part of the result, so code that needs
 * them must reference the top-level vals directly. Each call constructs a new Typography instance
 * around the same shared TextStyle objects.
 */
internal fun buildTypography(): Typography = Typography(
    s12Light = caption,
    s12Normal = captionMedium,
    s14Light = bodySmall,
    s14Normal = bodySmallMedium,
    s14Medium = bodySmallSemiBold,
    s14SemiBold = bodySmallBold,
    s14Bold = bodySmallExtraBold,
    s15Normal = bodyMedium,
    s15Medium = bodyMediumSemiBold,
    s16Normal = body,
    s16SemiBold = bodyBold,
    s16Bold = bodyExtraBold,
    s18Normal = subtitleMedium,
    s18SemiBold = subtitle,
    s18Bold = subtitleLight,
    s20SemiBold = title,
    s22Bold = headline,
    s24Bold = headlineLarge,
    s28Bold = display,
    s36Medium = displayBold,
    s36Bold = displayLight
)
