/*
 * Lays out the picker field as a column: the optional caption label, then one clickable rounded
 * row in which the chosen text takes whatever width the icon and arrow leave.
 */
package selector

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.background
import theme.LocalAppColors
import theme.LocalAppTypography
import uikit.DrawableImage

/**
 * A read-only field that opens a picker: an optional [icon] (a drawable id, e.g. a flag), the
 * chosen [text] and, with [showArrow], a down arrow; a tap anywhere calls [onClick]. A [label], when
 * given, is shown above the field.
 */
@Composable
fun SelectorField(
    icon: Int?,
    text: String,
    onClick: () -> Unit,
    label: String? = null,
    textStyle: TextStyle = LocalAppTypography.current.body,
    showArrow: Boolean = false,
) {
    val colors = LocalAppColors.current
    Column(modifier = Modifier.fillMaxWidth()) {
        // Without a label nothing is added above the row, so there is no 4 dp gap either.
        if (label != null) {
            Text(text = label, color = colors.textSecondary, style = LocalAppTypography.current.caption)
            Spacer(modifier = Modifier.height(4.dp))
        }
        // The clip comes before background and clickable, so the fill and the press ripple both
        // stay inside the 12 dp corners; heightIn keeps the row at least 56 dp high but lets a
        // larger text style grow it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 56.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(colors.bgPrimary)
                .clickable(onClick = onClick)
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (icon != null) {
                DrawableImage(icon)
                Spacer(modifier = Modifier.width(12.dp))
            }
            // weight(1f) gives the text the width left over, which pushes the arrow to the row's
            // end; a long choice is cut to one line with an ellipsis instead of wrapping.
            Text(
                text = text,
                modifier = Modifier.weight(1f),
                color = colors.textPrimary,
                style = textStyle,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // The chevron comes from the app module's resources, not from a parameter, so every
            // selector shows the same arrow.
            if (showArrow) {
                Spacer(modifier = Modifier.width(8.dp))
                DrawableImage(com.velrato.app.R.drawable.ic_chevron_down)
            }
        }
    }
}
