/*
 * Renders a daily-usage card from a DailyUsage state and a small colored speed badge from a
 * SpeedBadge value. The card is a rounded Column with a header Row, then a branch on the state
 * type: HighSpeedUsage adds its amount to the header, then a progress bar and an optional resets
 * line, while ReducedUsage adds only its text. The badge picks a label string and a background
 * color as a pair, then applies them to one c call with a fixed height and inverse text color.
 */
package app.compose.wrappers2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.esim.theme.EsimColorDefaults
import app.esim.theme.EsimThemeAccessors
import app.esim.theme.Typography
import com.velrato.feature_esim_setup.R
import com.velrato.feature_esim_setup.plan_settings.presentation.PlanSettingsContract.SpeedBadge
import esim.setup.state.DailyUsage
import h0.c

@Composable
fun PlanSettingsStateContent(state: DailyUsage, modifier: Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(EsimThemeAccessors.colors.surface, RectangleShape)
            .padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weight lets this element take whatever width the Row has left, which pushes the
            // amount passed below to the trailing edge.
            c(
                text = stringResource(R.string.esim_screen_usage_title),
                modifier = Modifier.weight(1f),
                color = EsimThemeAccessors.colors.textPrimary,
                style = EsimThemeAccessors.typography.title
            )

            // Only HighSpeedUsage carries an amount, so in the ReducedUsage case the header holds
            // just the title.
            if (state is DailyUsage.HighSpeedUsage)
                c(
                    text = state.amount,
                    color = EsimThemeAccessors.colors.textPrimary,
                    style = EsimThemeAccessors.typography.body
                )
        }

        when (state) {
            is DailyUsage.HighSpeedUsage -> {
                // The outer Box is an 8dp-high track and the inner Box is the fill.
                // fillMaxWidth(state.progress) sizes the fill to that share of the track, so a
                // progress of 0.25 on a 200dp track gives a 50dp fill.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(8.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(EsimThemeAccessors.colors.surface, RectangleShape),
                    contentAlignment = Alignment.TopStart
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(state.progress)
                            .fillMaxHeight()
                            .clip(RoundedCornerShape(12.dp))
                            .background(EsimThemeAccessors.colors.accent, RectangleShape)
                    )
                }

                // resets is nullable, and when it is null no line is added under the bar.
                state.resets?.let {
                    c(
                        text = it,
                        color = EsimThemeAccessors.colors.textSecondary,
                        style = EsimThemeAccessors.typography.body
                    )
                }
            }

            is DailyUsage.ReducedUsage -> {
                // copy overrides only the line height on this call and leaves the shared body
                // style unchanged.
                c(
                    text = state.text,
                    color = EsimThemeAccessors.colors.textPrimary,
                    style = EsimThemeAccessors.typography.body.copy(
                        lineHeight = 20.8.sp
                    )
                )
            }
        }
    }
}

@Composable
fun SpeedBadgeContent(badge: SpeedBadge, modifier: Modifier) {
    // The when is used as an expression over an enum, so it must cover every constant. Adding a
    // SpeedBadge constant will not compile until it gets a label and color here.
    val (text, color) = when(badge) {
        SpeedBadge.STOPPED -> stringResource(R.string.esim_stopped) to EsimColorDefaults.LocalColors.current.error
        SpeedBadge.REDUCED -> stringResource(R.string.esim_reduced) to EsimColorDefaults.LocalColors.current.warning
    }

    // The fixed 22dp height minus 4dp of vertical padding on each side leaves 14dp for the label.
    c(
        text = text,
        modifier = modifier
            .height(22.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(color, RectangleShape)
            .padding(horizontal = 6.dp, vertical = 4.dp),
        color = EsimColorDefaults.LocalColors.current.textInverse,
        style = Typography.Local.current.bold12
    )
}
