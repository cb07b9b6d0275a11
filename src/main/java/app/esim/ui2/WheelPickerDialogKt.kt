/*
 * Lays out a picker sheet in a Column drawn over an image resource: a title row with a close
 * button, then a WheelPicker for the given items, then a confirm button. Selection changes go
 * straight to onSelected, and onConfirm and onClose are left for the caller to act on. The
 * function keeps no state of its own.
 */
package app.esim.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.button.AppButton
import app.esim.theme.EsimColorDefaults
import app.esim.theme.EsimTypographyDefaults
import app.ui.compose5.drawAnnotatedText
import com.velrato.core.ui.compose.control.WheelPicker

private val dialogPadding = 20.dp

/**
 * Several paddings alias the same two values. Changing dialogPadding also changes the top padding
 * and the vertical padding around the picker. Changing smallSpacing also changes the gap before
 * the close button.
 */
private val horizontalPadding = dialogPadding

private val smallSpacing = 8.dp

private val buttonSpacing = smallSpacing

private val contentPadding = horizontalPadding

private val bottomPadding = 16.dp

@Composable
fun WheelPickerDialog(
    title: AnnotatedString,
    items: List<String>,
    selectedIndex: Int?,
    weight: Float,
    confirmText: String,
    onSelected: (Int) -> Unit,
    onConfirm: () -> Unit,
    onClose: () -> Unit,
    subtitle: String? = null,
) {
    val background = painterResource(2131230997)
    // drawBehind comes before navigationBarsPadding, so the background image is drawn at the
    // Column's full size, including the area under the navigation bar.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .drawBehind { with(background) { draw(size) } }
            .navigationBarsPadding()
            .padding(start = dialogPadding, top = horizontalPadding, end = dialogPadding, bottom = smallSpacing)
    ) {
        // The title takes all the width left after the spacer and close button, so the button
        // keeps its place at the end of the row.
        Row(verticalAlignment = Alignment.CenterVertically) {
            drawAnnotatedText(
                title,
                EsimTypographyDefaults.localTypography.current.title,
                EsimColorDefaults.localColors.current.textPrimary,
                Modifier.weight(1f),
                2,
                2
            )
            Spacer(modifier = Modifier.width(buttonSpacing))
            ButtonContent(onClick = onClose)
        }
        WheelPicker(
            items,
            selectedIndex,
            onSelected,
            weight,
            Modifier.padding(vertical = contentPadding),
            subtitle
        )
        AppButton(
            text = confirmText,
            iconRes = 0,
            modifier = Modifier.padding(bottom = bottomPadding),
            onClick = onConfirm
        )
    }
}
