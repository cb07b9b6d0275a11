/*
 * Shows the empty result of a search: an illustration, a centered "nothing found" message and a
 * tappable uppercase link. The link hands control back to the caller through onClearSearchClicked.
 * Everything sits in one full-size column whose colors and text styles come from composition
 * locals.
 */
package com.velrato.core.ui_compose.ui_compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.velrato.core.ui_compose.styles.AppColors
import com.velrato.core.ui_compose.styles.EsimTextStyles
import com.velrato.core.ui_compose.styles.mutedBlue

@Composable
fun EmptySearch(
    modifier: Modifier = Modifier,
    onClearSearchClicked: () -> Unit
) {
    // Remembered so that the same interaction source survives recomposition and the ripple keeps
    // its press state.
    val interactionSource = remember { MutableInteractionSource() }
    val colors = AppColors.LocalAppColors.current
    val styles = EsimTextStyles.LocalTextStyles.current

    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 47.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Weights of 1 above and 3 below split the leftover height 1:3, which places the content
        // in the upper part of the screen. For example, 400 dp of free height gives 100 dp above
        // and 300 dp below. The 12 dp spacing still applies between every pair of children.
        Spacer(modifier = Modifier.weight(1f))
        Image(
            painter = painterResource(R.drawable.ic_purrei),
            contentDescription = ""
        )
        Text(
            text = stringResource(R.string.warning_nothing_found),
            color = mutedBlue,
            textAlign = TextAlign.Center,
            style = styles.bodyText
        )
        // The clip comes before clickable, so the primaryBlue ripple stays inside the 8 dp rounded
        // corners. The padding comes after clickable, so the 4 dp around the text is also
        // tappable.
        Text(
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(color = colors.primaryBlue),
                    onClick = { onClearSearchClicked() }
                )
                .padding(4.dp),
            text = stringResource(R.string.clear_search).uppercase(),
            color = colors.primaryBlue,
            style = styles.buttonText
        )
        Spacer(modifier = Modifier.weight(3f))
    }
}
