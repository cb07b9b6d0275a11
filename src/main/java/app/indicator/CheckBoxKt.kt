/*
 * Draws a checkbox as a clickable image whose icon and tint follow the checked flag. A tap only
 * calls the given callback, so the caller must pass the new checked value back in.
 */
package app.indicator

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.callbacks2.Clickable
import app.callbacks2.Image
import app.dimens.Dimensions2
import app.esim.theme.EsimColorDefaults
import app.graphics.ColorFilter
import app.graphics.ColorValue
import app.res.painterResource
import app.semantics.Role
import app.ui.draw.ModifierPadding

@Composable
fun CheckBox(
    checked: Boolean,
    enabled: Boolean = true,
    onCheckBoxClicked: () -> Unit,
    modifier: Modifier = Modifier,
    color: ColorValue? = EsimColorDefaults.current.iconTertiary
) {
    val iconId = if (checked) R.drawable.ic_checkbox_selected else R.drawable.ic_checkbox_deselected
    // A checked box always uses the accent tint. An unchecked box uses the given color, and a null
    // color leaves the icon untinted.
    val colorFilter = if (checked) ColorFilter(
        EsimColorDefaults.current.iconAccent,
        5
    ) else color?.let { ColorFilter(it, 5) }

    // The caller's modifier is clipped to a rounded shape before clicks are attached. Taps show no
    // indication, and a disabled box ignores them.
    return Image(
        painter = painterResource(iconId),
        contentDescription = null,
        body = Clickable
            .clickable(
                modifier = ModifierPadding
                    .clip(modifier, Dimensions2.roundedShape(8)),
                enabled = enabled,
                indication = null,
                role = Role(1),
                onClick = onCheckBoxClicked
            ),
        colorFilter = colorFilter
    )
}
