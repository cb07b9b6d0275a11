/*
 * Two composables for showing numbered information. NumberInfoRow draws a numbered square next to
 * a label and an optional italic value. It measures its own height after layout and feeds that
 * height back into the square, so the square grows with the text. NumberInfoDialog wraps a type
 * line and a country line in a gradient card inside an animated dialog.
 */
package app.esim.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.esim.theme.EsimColorDefaults
import app.esim.theme.Typography
import app.esim.ui2.AnimatedDialog
import app.esim.ui2.GradientCard

/**
 * 编号信息行
 */
@Composable
fun NumberInfoRow(
    number: Int,
    label: AnnotatedString,
    value: AnnotatedString? = null,
    itemSpacing: Dp = 4.dp,
) {
    // Colours and the 14-size regular style come from composition locals, so the row follows
    // whatever theme is provided above it.
    val colors = EsimColorDefaults.localColors.current
    val textStyle = Typography.localTextStyles.current.regular14
    // 整行的实际高度（像素），用于让编号方块与整行等高
    val rowHeightPx = remember { mutableIntStateOf(0) }
    // Converts the stored pixel height with the current density; on the first composition it is
    // still 0, so this yields 0.dp.
    val rowHeight = with(LocalDensity.current) { rowHeightPx.intValue.toDp() }
    Row(
        modifier = Modifier
            .padding(top = itemSpacing)
            .fillMaxWidth()
            .onGloballyPositioned { rowHeightPx.intValue = it.size.height },
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .widthIn(min = 32.dp)
                .height(rowHeight.coerceAtLeast(40.dp))
                .background(colors.numberBackground, RoundedCornerShape(8.dp)),
            contentAlignment = Alignment.TopCenter
        ) {
            Text(
                modifier = Modifier.padding(vertical = 8.dp),
                text = "$number",
                color = Color.White,
                style = textStyle
            )
        }

        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(
                modifier = Modifier,
                text = label,
                color = Color.White,
                style = textStyle
            )

            // The value line is left out when value is null, empty or whitespace only, such as "
            // ".
            if (value != null && value.text.isNotBlank()) {
                Text(
                    modifier = Modifier.padding(top = 2.dp),
                    text = value,
                    color = colors.accent,
                    style = textStyle.copy(fontStyle = FontStyle.Italic)
                )
            }
        }
    }
}

@Composable
fun NumberInfoDialog(
    numberTypeText: String,
    countryNameText: String,
    onDismiss: () -> Unit
) {
    // onDismiss is passed straight through; the card body holds the number type above the country
    // name.
    AnimatedDialog(onDismiss, Color.Transparent, false) {
        GradientCard(
            content = {
                Column {
                    // The type text uses bold 20 and the country text uses regular 16, both read
                    // from the local text styles.
                    Text(
                        text = numberTypeText,
                        style = Typography.localTextStyles.current.bold20
                    )
                    Text(
                        text = countryNameText,
                        style = Typography.localTextStyles.current.regular16
                    )
                }
            }
        )
    }
}
