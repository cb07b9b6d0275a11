/*
 * Draws a full-width, uppercase text button whose colors, shape and press feedback depend on
 * whether style is WhiteEnabledState. AccentWhiteButton picks the colors, chains padding, height,
 * background and click modifiers in that order, and passes them to ButtonText. ButtonText lays out
 * one Text through a HeightMeasurePolicy that is remembered per fillHeight value.
 */
package app.button

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velrato.core.ui.compose.button.AccentWhiteButtonStyle
import uikit.withIncludeFontPadding
import uikit.withRoundedFontSize
import app.esim.theme.EsimColorDefaults
import app.esim.theme.Typography

private val MinHeight: Dp = 60.dp

private val HorizontalPadding: Dp = 20.dp

private val BorderWidth: RoundedCornerShape = RoundedCornerShape(22.dp)

private val CornerRadius: RoundedCornerShape = RoundedCornerShape(20.dp)

@Composable
fun AccentWhiteButton(
  text: String,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  fillHeight: Boolean = false,
  enabled: Boolean = true,
  style: AccentWhiteButtonStyle? = AccentWhiteButtonStyle.White,
) {
  // Only WhiteEnabledState counts here. White, any other style and null all take the first
  // branches below, where enabled does not change the colors.
  val isEnabledState = style == AccentWhiteButtonStyle.WhiteEnabledState

  val backgroundColor: Color =
    when {
      !isEnabledState -> colorResource(R.color.white)
      enabled -> colorResource(R.color.gray_100)
      else -> colorResource(R.color.gray_200)
    }

  // Text color uses the same three cases as the background: one fixed theme color outside
  // WhiteEnabledState, otherwise black or gray_300 depending on enabled.
  val textColor: Color =
    when {
      !isEnabledState -> EsimColorDefaults.localColors.current.textOnColor
      enabled -> colorResource(R.color.black)
      else -> colorResource(R.color.gray_300)
    }

  // Padding comes first, so the background and click area are inset 20 dp on each side of the
  // space the caller's modifier gives, and fillMaxWidth then takes the rest.
  val finalModifier =
    modifier
      .padding(horizontal = HorizontalPadding)
      .fillMaxWidth(1f)
      .then(
        if (fillHeight) {
          // A fixed 60 dp, which HeightMeasurePolicy reads back as maxHeight when fillHeight is
          // true.
          Modifier.height(MinHeight)
        } else {
          // Otherwise 60 dp is a minimum, and the button may grow taller.
          Modifier.heightIn(min = MinHeight)
        }
      )
      .then(
        if (isEnabledState) {
          Modifier.background(color = backgroundColor, shape = CornerRadius)
        } else {
          // Clipping before the background and clickable keeps both the fill and the press ripple
          // inside the 22 dp rounded shape.
          Modifier.clip(BorderWidth).background(color = backgroundColor, shape = RectangleShape)
        }
      )
      .then(
        if (isEnabledState) {
          // Passing indication = null turns off visual press feedback for this style, and remember
          // keeps the same source across recompositions.
          val interactionSource = remember { MutableInteractionSource() }
          Modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = enabled,
            role = Role.Button,
            onClick = onClick,
          )
        } else {
          Modifier.clickable(enabled = enabled, role = Role.Button, onClick = onClick)
        }
      )

  ButtonText(
    label = text,
    color = textColor,
    fillHeight = fillHeight,
    modifier = finalModifier,
  )
}

@Composable
private fun ButtonText(label: String, color: Color, fillHeight: Boolean, modifier: Modifier) {
  // The Layout always has exactly one child, which HeightMeasurePolicy relies on when it calls
  // measurables.first().
  Layout(
    content = {
      val density = LocalDensity.current
      Text(
        text = label.uppercase(),
        color = color,
        style =
          Typography.localTextStyles.current.bold14
            .copy(letterSpacing = 0.sp, lineBreak = LineBreak.Paragraph)
            .withRoundedFontSize(density = density)
            .withIncludeFontPadding(),
        textAlign = TextAlign.Center,
      )
    },
    modifier = modifier,
    measurePolicy = remember(fillHeight) { HeightMeasurePolicy(fillHeight = fillHeight) },
  )
}
