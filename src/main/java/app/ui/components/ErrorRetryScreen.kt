/*
 * Shows an error message above a retry button and calls onRetryClicked when the button is tapped.
 * Two flexible spacers keep the message and button centered vertically. Colors and text styles are
 * read from the theme's composition locals, so the screen follows the current theme.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import app.esim.theme.EsimColorDefaults
import app.esim.theme.Typography
import app.ui.compose3.SizeModifiers
import app.ui.indication.ButtonBorder
import java.util.Locale

@Composable
fun ErrorRetryScreen(modifier: Modifier = Modifier, onRetryClicked: () -> Unit) {
    // Remembered so the same source survives recomposition and the indication keeps its press
    // state.
    val interactionSource = remember { MutableInteractionSource() }
    Column(
        modifier = modifier.then(SizeModifiers.sized(SizeModifiers.fillModifier, 270.dp)),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Paired with the spacer at the end: equal weights split the free height, so the content
        // sits in the middle.
        Spacer(Modifier.weight(1f, fill = true))
        Text(
            text = stringResource(R.string.internet_problem_caption),
            color = EsimColorDefaults.localColors.current.textSecondary,
            textAlign = TextAlign.Center,
            style = Typography.localTextStyles.current.regular17
        )
        val shape = RoundedCornerShape(8.dp)
        // Order matters here. Background and clip come before clickable, so the press indication
        // is cut to the rounded shape. Padding comes after clickable, so the padded area is still
        // tappable.
        Row(
            modifier = Modifier
                .background(
                    color = EsimColorDefaults.localColors.current.buttonAccent2,
                    shape = shape
                )
                .clip(shape)
                .clickable(
                    interactionSource = interactionSource,
                    indication = ButtonBorder.indication(
                        2,
                        EsimColorDefaults.localColors.current.ripple,
                        true
                    ),
                    onClick = { onRetryClicked() }
                )
                .padding(horizontal = 8.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // No content description is given, since the text beside the icon already labels the
            // button.
            Icon(
                painter = painterResource(R.drawable.ic_refresh),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = EsimColorDefaults.localColors.current.iconPrimary
            )
            // Locale.ROOT gives the same uppercase on every device, avoiding locale-specific rules
            // such as the Turkish dotted i.
            Text(
                text = stringResource(R.string.refresh)
                    .uppercase(Locale.ROOT),
                color = EsimColorDefaults.localColors.current.textPrimary,
                style = Typography.localTextStyles.current.uppercaseSemibold13
            )
        }
        Spacer(Modifier.weight(1f, fill = true))
    }
}
