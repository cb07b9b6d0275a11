/*
 * Builds a segmented tab row: TabRow lays out one equally weighted TabItem per title and reports
 * clicks by index. similarWidth switches both row and items from a bordered, clipped style to
 * drawable backgrounds, where the selected item is marked through the drawable's selected state
 * instead of a filled background.
 */
package app.indicator

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.esim.theme.AppColors
import app.esim.theme.EsimColorDefaults
import app.esim.theme.Typography
import app.ui.compose5.drawDrawableAt
import uikit.drawableBackground
import app.ui.compose5.rememberDrawable

val tabHeight = 40.dp

val tabPadding = 2.5.dp

val spacing = 10.dp

@Composable
fun TabRow(
    titles: List<String>,
    selected: Int,
    onTabClick: (Int) -> Unit,
    modifier: Modifier,
    textStyle: TextStyle = Typography.localTextStyles.current.medium14,
    fillWidth: Boolean = false,
    similarWidth: Boolean = false
) {
    val shape = RoundedCornerShape(spacing)
    Row(modifier = modifier
        .fillMaxWidth()
        .height(tabHeight)
        .then(
            // drawable background of the whole tab row
            if (similarWidth) Modifier.drawableBackground(2131231011)
            else Modifier.clip(shape).border(1.dp, AppColors.border, shape)
        )
        .padding(tabPadding)
    ) {
        // Each item gets weight 1f, so tabs share the width equally regardless of title length;
        // selection is matched by index, so an out-of-range value selects no tab.
        titles.forEachIndexed { index, title ->
            TabItem(
                label = title,
                selected = index == selected,
                textStyle = textStyle,
                fillWidth = fillWidth,
                hasIcon = similarWidth,
                { onTabClick(index) },
                modifier = Modifier.weight(1f)
            )
        }
    }
}

@Composable
fun TabItem(
    label: String,
    selected: Boolean,
    textStyle: TextStyle,
    fillWidth: Boolean,
    hasIcon: Boolean,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // The drawable is only created for drawable-styled items; otherwise it is null and the state
    // update below does nothing.
    val drawable = if (hasIcon) rememberDrawable(R.drawable.ic_64_warn) else null
    // Keyed on selected and drawable, this reruns the state assignment only when either changes,
    // switching the drawable to its selected state or clearing it.
    remember(selected, drawable) {
        drawable?.state = if (selected) intArrayOf(android.R.attr.state_selected) else intArrayOf()
    }
    Box(
        modifier = modifier
            .fillMaxHeight()
            .then(
                if (hasIcon) Modifier.drawDrawableAt(drawable)
                else Modifier
                    .clip(RoundedCornerShape(spacing))
                    .background(if (selected) AppColors.backgroundSecondary else Color.Transparent, RectangleShape)
            )
            .clip(RoundedCornerShape(spacing))
            .clickable(role = Role.Tab, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = label,
            modifier = if (fillWidth) Modifier.fillMaxWidth() else Modifier,
            color = if (selected) EsimColorDefaults.localColors.current.textPrimary else AppColors.secondary,
            maxLines = 1,
            style = if (fillWidth) textStyle.copy(textAlign = TextAlign.Center) else textStyle
        )
    }
}
