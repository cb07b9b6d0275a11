/*
 * Draws a fixed activation hint as a speech bubble: a rounded dark panel holding HTML-formatted
 * text, with a downward arrow icon below it tinted the same color. The composable takes no
 * parameters and reads its text from a string resource, so callers only choose where to place it.
 */
package com.velrato.core.ui_compose.ui_compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.dp
import com.velrato.core.ui_compose.styles.AppColors
import com.velrato.core.ui_compose.styles.EsimTextStyles

@Composable
fun Tooltip() {
    // Offset moves only the drawing, not the measured size, so the whole bubble renders 8dp below
    // the slot the parent gives it.
    Column(
        modifier = Modifier.offset(y = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier
                .background(Color(0xFF032044), RoundedCornerShape(16.dp))
                .padding(horizontal = 12.dp, vertical = 10.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Text(
                text = AnnotatedString.fromHtml(stringResource(R.string.activation_tooltip)),
                style = EsimTextStyles.bold13,
                color = AppColors.text
            )
        }
        // Shifted up by the same 8dp, the arrow overlaps the bubble's bottom edge, and the tint
        // matches the panel color, so both read as one shape.
        Image(
            modifier = Modifier.offset(y = (-8).dp),
            painter = painterResource(R.drawable.icon_arrow_bottom),
            colorFilter = ColorFilter.tint(Color(0xFF032044)),
            contentDescription = ""
        )
    }

}
