/*
 * Draws the app's primary button as one Row: the modifier chain fixes size, shape, colour and tap
 * area, and the content is either a spinner or an optional icon with a label, styled from
 * composition locals.
 */
package app.button

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.esim.theme.EsimColorDefaults
import app.esim.theme.Typography
import uikit.ResourceIcon

/**
 * Shared by shadow and clip so the shadow outline matches the clipped corners.
 */
private val LabeledButtonShape = RoundedCornerShape(20.dp)

/**
 * The primary button: [text] (after the [iconRes] icon when one is given; a spinner instead while
 * [isLoading]) on the accent colour, full width less [horizontalPadding] on each side, at least
 * 56 dp high, with an [elevation] shadow. It calls [onClick] while [isEnabled] and not loading; a
 * disabled button is drawn in the disabled colours.
 */
@Composable
fun LabeledButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    horizontalPadding: Dp = 0.dp,
    elevation: Dp = 0.dp,
    isLoading: Boolean = false,
    isEnabled: Boolean = true,
    iconRes: Int = 0,
) {
    val colors = EsimColorDefaults.localColors.current
    // Loading blocks taps but leaves the colour alone: isEnabled = true with isLoading = true
    // still draws the accent background, yet clicks are ignored.
    val clickable = isEnabled && !isLoading
    // Modifier order matters: the outer padding comes before fillMaxWidth so it insets the button,
    // shadow precedes clip so it is not cut off, and the inner padding follows clickable so the
    // whole shape takes taps.
    Row(
        modifier = modifier
            .padding(horizontal = horizontalPadding)
            .fillMaxWidth()
            .heightIn(min = 56.dp)
            .shadow(elevation, LabeledButtonShape)
            .clip(LabeledButtonShape)
            .background(if (isEnabled) colors.buttonAccent else colors.textDisabled)
            .clickable(enabled = clickable, role = Role.Button, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The spinner replaces icon and label; the 56 dp minimum height keeps the button from
        // shrinking meanwhile.
        if (isLoading) {
            CircularProgressIndicator(modifier = Modifier.size(24.dp), color = colors.textOnColor, strokeWidth = 2.dp)
        } else {
            // An iconRes of 0 means no icon, since Android never assigns 0 as a resource id.
            if (iconRes != 0) {
                ResourceIcon(iconRes, Modifier.size(24.dp))
                Spacer(Modifier.width(8.dp))
            }
            Text(
                text = text,
                color = if (isEnabled) colors.textOnColor else colors.textOnColorDisabled,
                style = Typography.localTextStyles.current.button,
                textAlign = TextAlign.Center,
            )
        }
    }
}
