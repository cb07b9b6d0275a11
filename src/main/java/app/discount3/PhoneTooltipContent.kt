/*
 * Builds a tooltip's body: it reads the arrow position and maximum width from a shared
 * TooltipBoxState and draws an ArrowTooltip with the given text in theme colors.
 */
package app.discount3

import androidx.compose.foundation.layout.width
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString

import com.velrato.feature.second_phone.internal.ui.phone_details.ui.PhoneTooltipWidth

import theme.AppPalette
import theme.LocalAppTypography
import tooltip.ArrowTooltip
import tooltip.TooltipBoxState

internal class PhoneTooltipContent(
    private val tooltipText: String,
    private val tooltipState: TooltipBoxState
) : @Composable TooltipScope.() -> Unit {
    @Composable
    override fun invoke(p1: TooltipScope) {
        // maxWidthPx holds pixels, which are divided by the current density to get dp, e.g. 600f
        // at density 3 gives 200.dp; reading floatValue recomposes this when it changes.
        val maxWidth = with(LocalDensity.current) { tooltipState.maxWidthPx.floatValue.toDp() }
        ArrowTooltip(
            text = AnnotatedString(tooltipText),
            arrow = tooltipState.arrow.value,
            modifier = Modifier.width(PhoneTooltipWidth),
            textStyle = LocalAppTypography.current.tooltip,
            textContentColor = AppPalette.primaryText,
            containerColor = AppPalette.tooltipBackground,
            maxWidth = maxWidth
        )
    }
}
