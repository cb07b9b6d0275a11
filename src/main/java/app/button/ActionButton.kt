/*
 * Draws a clickable button with two children, an 18 dp icon and a label in the secondary color,
 * and leaves their measuring and placement to ActionButtonMeasurePolicy. The label uses the
 * current regular14 style with zero letter spacing and centered text, passed through nonScaled
 * with the current density.
 */
package app.button

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.esim.theme.AppColors
import app.esim.theme.Typography
import uikit.nonScaled

@Composable
fun ActionButton(
    onClick: () -> Unit,
    modifier: Modifier
) {
    // remember keeps the same policy reference across recompositions, so Layout gets an unchanged
    // policy each time.
    val measurePolicy = remember { ActionButtonMeasurePolicy }
    // The policy sees the icon as the first measurable and the text as the second. clickable comes
    // before padding, so the 4 dp vertical padding lies inside the touch area.
    Layout(
        content = {
            Image(
                painter = painterResource(id = R.drawable.ic_network_additional),
                contentDescription = null,
                modifier = Modifier.size(18.dp)
            )
            Text(
                text = stringResource(id = R.string.add_network_button), color = AppColors.secondary,
                style = nonScaled(
                    Typography.localTextStyles.current.regular14.copy(letterSpacing = 0.sp, textAlign = TextAlign.Center),
                    LocalDensity.current
                )
            )
        },
        modifier = modifier
            .clickable(role = Role.Button, onClick = onClick)
            .padding(vertical = 4.dp),
        measurePolicy = measurePolicy
    )
}
