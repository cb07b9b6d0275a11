/*
 * Draws a single-line status pill with uppercased text on a fully rounded background. Both the
 * text color and the background color are picked from the status's ordinal.
 */
package app.subscriptions.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.esim.theme.EsimColorDefaults
import app.esim.theme.Typography
import com.velrato.feature.manage_subscriptions.internal.ui.manage_subscriptions.ManageSubscriptionsContract.SubscriptionStatusUi

/**
 * The caller's `modifier` comes before `background`, so any padding it adds sits outside the pill,
 * while the 6 by 4 dp padding sits inside it.
 */
@Composable
fun showStatusBadge(
    status: SubscriptionStatusUi,
    text: String,
    modifier: Modifier = Modifier,
) {
    // Colors are read from the composition local, so they follow whatever theme colors are
    // provided at this point.
    val colors = EsimColorDefaults.localColors.current
    // Text and background colors, chosen by the status's position.
    val (textColor, backColor) = when (status.ordinal) {
        // Ordinal 0 pairs success text with the subdued success background.
        0 -> colors.textSuccess to colors.bgSuccessSubdued
        // Ordinal 1 pairs accent text with the subdued accent background.
        1 -> colors.textAccent to colors.bgAccentSubdued
        // Ordinal 2 pairs secondary text with the subdued critical background; any ordinal above 2
        // throws, so a new status constant needs its own branch here.
        2 -> colors.textSecondary to colors.bgCriticalSubdued
        else -> throw NoWhenBranchMatchedException()
    }

    Text(
        text = text.uppercase(),
        color = textColor,
        style = Typography.localTextStyles.current.medium11,
        modifier = modifier
            .background(backColor, pillShape)
            .padding(horizontal = 6.dp, vertical = 4.dp),
        maxLines = 1
    )
}

/**
 * A 50 percent corner radius rounds both short ends into half circles at any badge size.
 */
val pillShape = RoundedCornerShape(50)
