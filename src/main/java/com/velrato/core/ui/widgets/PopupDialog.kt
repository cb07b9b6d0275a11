/*
 * Compose content of the options sheet that OptionsBottomSheetDialog hosts. OptionsSheet stacks
 * one OptionButton per option and ends with the closing button. Each tap becomes an
 * OptionsBottomSheetAction passed to onAction, which the dialog wires to its handleAction. Both
 * composables read their colours from EsimColorDefaults.localColors, which the dialog supplies by
 * wrapping this content in ThemeHost.ThemedContent.
 */
package com.velrato.core.ui.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.esim.theme.EsimColorDefaults
import app.esim.theme.Typography

/**
 * One shape is shared by clip and border, so the outline follows the same 12 dp corners as the
 * clipped fill.
 */
private val ButtonShape = RoundedCornerShape(12.dp)

/**
 * The options sheet: one button per option (its id sent as OnOptionClick), then the closing button
 * labelled [title] (OnCloseClick).
 */
@Composable
fun OptionsSheet(
    options: List<OptionsBottomSheetDialog.Option>,
    title: String,
    onAction: (OptionsBottomSheetAction) -> Unit,
    modifier: Modifier?,
) {
    val colors = EsimColorDefaults.localColors.current
    // A null modifier falls back to a plain Modifier. The background comes before
    // navigationBarsPadding, so the fill runs under the navigation bar while the buttons stay
    // above it.
    Column(
        (modifier ?: Modifier)
            .fillMaxWidth()
            .background(colors.bgPrimary)
            .navigationBarsPadding()
            .padding(horizontal = 16.dp, vertical = 20.dp)
    ) {
        // Options are drawn in list order. An empty list leaves only the closing button.
        for (option in options) {
            // Each lambda captures its own option's id, so a tap reports that id. Two options with
            // the same id report the same value.
            OptionButton(option.name, option.type, { onAction(OptionsBottomSheetAction.OnOptionClick(option.id)) }, Modifier.padding(bottom = 8.dp))
        }
        // The closing button is always last and always Black. Its 8 dp top padding plus the last
        // option's 8 dp bottom padding gives a 16 dp gap.
        OptionButton(title, OptionsBottomSheetDialog.ButtonType.Black, { onAction(OptionsBottomSheetAction.OnCloseClick.INSTANCE) }, Modifier.padding(top = 8.dp))
    }
}

/** A full-width button: White = light fill, Red = critical fill, Black = dark fill with a border. */
@Composable
fun OptionButton(
    label: String,
    type: OptionsBottomSheetDialog.ButtonType,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = EsimColorDefaults.localColors.current
    // Each ButtonType maps to a (container, content) colour pair.
    val (container: Color, content: Color) = when (type) {
        OptionsBottomSheetDialog.ButtonType.White -> colors.buttonPrimary to colors.textOnColor
        OptionsBottomSheetDialog.ButtonType.Red -> colors.buttonCritical to colors.textPrimary
        OptionsBottomSheetDialog.ButtonType.Black -> colors.bgPrimary to colors.textPrimary
    }
    // Modifier order matters here: clip before background rounds the fill, and clickable after
    // clip keeps the ripple inside the corners. The final padding sits inside the tap area.
    // heightIn lets a long label grow the button past 52 dp.
    Box(
        modifier
            .fillMaxWidth()
            .heightIn(min = 52.dp)
            .clip(ButtonShape)
            .background(container)
            .border(1.dp, colors.borderPrimary, ButtonShape)
            .clickable(role = Role.Button, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(label, color = content, style = Typography.localTextStyles.current.button, textAlign = TextAlign.Center)
    }
}
