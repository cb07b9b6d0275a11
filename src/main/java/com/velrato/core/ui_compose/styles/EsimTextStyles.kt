/*
 * Builds the app's Compose typography from three parts: one font family made from the bundled
 * sen_* font resources, a helper that turns size, weight and em letter spacing into a TextStyle,
 * and a data class whose defaulted properties are the named styles. Every style starts from
 * TextStyle.Default and shares the same family and start alignment. Only size, weight, spacing
 * and, for two long-text styles, line height differ. AppTheme supplies an instance through
 * LocalTextStyles, and the default factory yields the same values when no provider is present.
 */
package com.velrato.core.ui_compose.styles

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.esim.theme.Typography
import com.velrato.core.ui_compose.R

/**
 * The font family and makeTextStyle are private, so outside code gets styles only through
 * TextStylesSfProDisplay. The data class's default values can call makeTextStyle because the class
 * is nested inside this object, and they are computed anew for each instance.
 */
object EsimTextStyles {

  /**
   * Five weights map to separate font files. The first file has no weight argument, so it
   * registers as FontWeight.Normal, which is the weight the Regular styles request. A weight not
   * listed here, such as FontWeight.Black, gets a file picked by Compose's font matching rather
   * than a dedicated one.
   */
  private val fontFamily = FontFamily(
    Font(R.font.sen_regular),
    Font(R.font.sen_medium, FontWeight.Medium),
    Font(R.font.sen_light, FontWeight.Light),
    Font(R.font.sen_semibold, FontWeight.SemiBold),
    Font(R.font.sen_bold, FontWeight.Bold),
  )

  // Letter spacing is given in em.
  private fun makeTextStyle(
    sizeSp: Int,
    fontWeight: FontWeight,
    letterSpacingScaled: Float,
  ) = TextStyle.Default.copy(
    fontSize = sizeSp.sp,
    fontWeight = fontWeight,
    letterSpacing = letterSpacingScaled.em,
    fontFamily = fontFamily,
    textAlign = TextAlign.Start,
  )

  /**
   * The screens read the styles by their lowercase names (regular16, medium14, caption ...), the
   * names of app.esim.theme's Typography.TextStyles (the same sen fonts, sizes and spacing as
   * TextStylesSfProDisplay): this is that local, which ThemeHost.ThemedContent and AppTheme provide.
   */
  val LocalTextStyles: ProvidableCompositionLocal<Typography.TextStyles> = Typography.localTextStyles

  /** The text styles in effect here (LocalTextStyles' value), as the screens read them: EsimTextStyles.current.medium14. */
  val current: Typography.TextStyles
    @Composable @ReadOnlyComposable get() = LocalTextStyles.current

  /**
   * Each property is a constructor parameter with a default, so callers can copy() an instance
   * while replacing single styles, and two default instances compare equal. Names give the weight
   * and then the size in sp. Sizes of 20 and up use −0.02 em tracking and smaller ones use +0.01
   * em. Example: Medium22 is 22 sp with −0.02 em, about −0.44 sp. LongTextRegular16 adds a 25.6 sp
   * line height, 1.6 times its size. LongTextRegular13 uses 0.013 em and 20.8 sp, also 1.6 times
   * its size. The other LongText entries equal their plain counterparts; for example,
   * LongTextBold16 equals Bold16.
   */
  data class TextStylesSfProDisplay(
    val Regular64: TextStyle = makeTextStyle(
      sizeSp = 64,
      fontWeight = FontWeight.Normal,
      letterSpacingScaled = -0.02f,
    ),
    val Regular32: TextStyle = makeTextStyle(
      32,
      FontWeight.Normal,
      -0.02f,
    ),
    val Regular28: TextStyle = makeTextStyle(
      28,
      FontWeight.Normal,
      -0.02f,
    ),
    val Regular22: TextStyle = makeTextStyle(
      22,
      FontWeight.Normal,
      -0.02f,
    ),
    val Regular20: TextStyle = makeTextStyle(
      20,
      FontWeight.Normal,
      -0.02f,
    ),
    val Regular18: TextStyle = makeTextStyle(
      18,
      FontWeight.Normal,
      0.01f,
    ),
    val Regular17: TextStyle = makeTextStyle(
      17,
      FontWeight.Normal,
      0.01f,
    ),
    val Regular16: TextStyle = makeTextStyle(
      16,
      FontWeight.Normal,
      0.01f,
    ),
    val Regular15: TextStyle = makeTextStyle(
      15,
      FontWeight.Normal,
      0.01f,
    ),
    val Regular14: TextStyle = makeTextStyle(
      14,
      FontWeight.Normal,
      0.01f,
    ),
    val Regular13: TextStyle = makeTextStyle(
      13,
      FontWeight.Normal,
      0.01f,
    ),
    val Regular12: TextStyle = makeTextStyle(
      12,
      FontWeight.Normal,
      0.01f,
    ),
    val Regular11: TextStyle = makeTextStyle(
      11,
      FontWeight.Normal,
      0.01f,
    ),
    val Medium34: TextStyle = makeTextStyle(
      34,
      FontWeight.Medium,
      -0.02f,
    ),
    val Medium28: TextStyle = makeTextStyle(
      28,
      FontWeight.Medium,
      -0.02f,
    ),
    val Medium22: TextStyle = makeTextStyle(
      22,
      FontWeight.Medium,
      -0.02f,
    ),
    val Medium20: TextStyle = makeTextStyle(
      20,
      FontWeight.Medium,
      -0.02f,
    ),
    val Medium18: TextStyle = makeTextStyle(
      18,
      FontWeight.Medium,
      0.01f,
    ),
    val Medium17: TextStyle = makeTextStyle(
      17,
      FontWeight.Medium,
      0.01f,
    ),
    val Medium16: TextStyle = makeTextStyle(
      16,
      FontWeight.Medium,
      0.01f,
    ),
    val Medium15: TextStyle = makeTextStyle(
      15,
      FontWeight.Medium,
      0.01f,
    ),
    val Medium14: TextStyle = makeTextStyle(
      14,
      FontWeight.Medium,
      0.01f,
    ),
    val Medium13: TextStyle = makeTextStyle(
      13,
      FontWeight.Medium,
      0.01f,
    ),
    val Medium12: TextStyle = makeTextStyle(
      12,
      FontWeight.Medium,
      0.01f,
    ),
    val Medium11: TextStyle = makeTextStyle(
      11,
      FontWeight.Medium,
      0.01f,
    ),
    val Semibold34: TextStyle = makeTextStyle(
      34,
      FontWeight.SemiBold,
      -0.02f,
    ),
    val Semibold28: TextStyle = makeTextStyle(
      28,
      FontWeight.SemiBold,
      -0.02f,
    ),
    val Semibold22: TextStyle = makeTextStyle(
      22,
      FontWeight.SemiBold,
      -0.02f,
    ),
    val Semibold20: TextStyle = makeTextStyle(
      20,
      FontWeight.SemiBold,
      -0.02f,
    ),
    val Semibold18: TextStyle = makeTextStyle(
      18,
      FontWeight.SemiBold,
      0.01f,
    ),
    val Semibold17: TextStyle = makeTextStyle(
      17,
      FontWeight.SemiBold,
      0.01f,
    ),
    val Semibold16: TextStyle = makeTextStyle(
      16,
      FontWeight.SemiBold,
      0.01f,
    ),
    val Semibold15: TextStyle = makeTextStyle(
      15,
      FontWeight.SemiBold,
      0.01f,
    ),
    val Semibold14: TextStyle = makeTextStyle(
      14,
      FontWeight.SemiBold,
      0.01f,
    ),
    val Semibold13: TextStyle = makeTextStyle(
      13,
      FontWeight.SemiBold,
      0.01f,
    ),
    val Semibold12: TextStyle = makeTextStyle(
      12,
      FontWeight.SemiBold,
      0.01f,
    ),
    val Semibold11: TextStyle = makeTextStyle(
      11,
      FontWeight.SemiBold,
      0.01f,
    ),
    val Bold34: TextStyle = makeTextStyle(
      34,
      FontWeight.Bold,
      -0.02f,
    ),
    val Bold28: TextStyle = makeTextStyle(
      28,
      FontWeight.Bold,
      -0.02f,
    ),
    val Bold22: TextStyle = makeTextStyle(
      22,
      FontWeight.Bold,
      -0.02f,
    ),
    val Bold20: TextStyle = makeTextStyle(
      20,
      FontWeight.Bold,
      -0.02f,
    ),
    val Bold18: TextStyle = makeTextStyle(
      18,
      FontWeight.Bold,
      0.01f,
    ),
    val Bold17: TextStyle = makeTextStyle(
      17,
      FontWeight.Bold,
      0.01f,
    ),
    val Bold16: TextStyle = makeTextStyle(
      16,
      FontWeight.Bold,
      0.01f,
    ),
    val Bold15: TextStyle = makeTextStyle(
      15,
      FontWeight.Bold,
      0.01f,
    ),
    val Bold14: TextStyle = makeTextStyle(
      14,
      FontWeight.Bold,
      0.01f,
    ),
    val Bold13: TextStyle = makeTextStyle(
      13,
      FontWeight.Bold,
      0.01f,
    ),
    val Bold12: TextStyle = makeTextStyle(
      12,
      FontWeight.Bold,
      0.01f,
    ),
    val Bold11: TextStyle = makeTextStyle(
      11,
      FontWeight.Bold,
      0.01f,
    ),
    val LongTextBold16: TextStyle = makeTextStyle(
      16,
      FontWeight.Bold,
      0.01f,
    ),
    val LongTextSemibold14: TextStyle = makeTextStyle(
      14,
      FontWeight.SemiBold,
      0.01f,
    ),
    val LongTextMedium13: TextStyle = makeTextStyle(
      13,
      FontWeight.Medium,
      0.01f,
    ),
    val LongTextRegular16: TextStyle = makeTextStyle(
      16,
      FontWeight.Normal,
      0.01f,
    ).copy(
      lineHeight = 25.6.sp,
    ),
    val LongTextRegular14: TextStyle = makeTextStyle(
      14,
      FontWeight.Normal,
      0.01f,
    ),
    val LongTextRegular13: TextStyle = makeTextStyle(
      13,
      FontWeight.Normal,
      0.013f,
    ).copy(
      lineHeight = 20.8.sp,
    ),
    val LongTextRegular12: TextStyle = makeTextStyle(
      12,
      FontWeight.Normal,
      0.01f,
    ),
  )
}
