/*
 * Draws a tooltip about mobile versus local numbers: a neon-blue rounded bubble with a bold title
 * and two HTML paragraphs, plus an arrow tinted the same colour. Both sit in one Box, which draws
 * the arrow over the bubble at its bottom end.
 */
package com.velrato.feature.second_phone.available_numbers_offer.presentation.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.dp
import com.velrato.core.ui_compose.styles.AppColors
import com.velrato.core.ui_compose.styles.EsimTextStyles
import com.velrato.core.ui_compose.styles.neonBlue

@Composable
internal fun tooltipMobileVsLocal() {
    Box(contentAlignment = Alignment.BottomEnd) {
        // Modifier order matters here. The 12dp bottom padding comes before the background, so
        // that strip stays uncoloured below the bubble. widthIn caps the bubble at 204dp. The
        // padding after the background insets the text 8dp at the sides and top and 10dp at the
        // bottom.
        Column(
            verticalArrangement = Arrangement.spacedBy(10.dp),
            modifier = Modifier
                .padding(bottom = 12.dp)
                .widthIn(max = 204.dp)
                .background(neonBlue, RoundedCornerShape(12.dp))
                .padding(horizontal = 8.dp)
                .padding(top = 8.dp, bottom = 10.dp)
        ) {
            Text(
                text = stringResource(R.string.available_numbers_mobile_vs_local_tooltip_title),
                style = EsimTextStyles.LocalTextStyles.current.bold13,
                color = AppColors.LocalAppColors.current.textSecondary,
            )
            // Both description paragraphs go through fromHtml, so tags in those strings become
            // styling, while the title stays plain text.
            Text(
                text = AnnotatedString.fromHtml(stringResource(R.string.available_numbers_mobile_vs_local_tooltip_description_1)),
                style = EsimTextStyles.LocalTextStyles.current.regular13,
                color = AppColors.LocalAppColors.current.textSecondary,
            )
            Text(
                text = AnnotatedString.fromHtml(stringResource(R.string.available_numbers_mobile_vs_local_tooltip_description_2)),
                style = EsimTextStyles.LocalTextStyles.current.regular13,
                color = AppColors.LocalAppColors.current.textSecondary,
            )
        }

        // The neonBlue tint makes the arrow match the bubble whatever the drawable's own colour.
        // The 12dp end padding moves it in from the Box edge.
        Image(
            painter = painterResource(R.drawable.the_area_of_validity_arrow_down),
            colorFilter = ColorFilter.tint(neonBlue),
            contentDescription = "",
            modifier = Modifier.padding(end = 12.dp)
        )
    }
}
