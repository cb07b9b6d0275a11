/*
 * Draws one clickable subscription row. Each row has a kind icon, a weighted column with the title
 * above a status line, and a trailing icon. The status line always shows the status badge, and it
 * adds a dot and a subtitle only when a subtitle exists. The icon is chosen by the kind's ordinal,
 * and colors and text styles come from the theme's composition locals.
 */
package app.subscriptions.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.esim.theme.EsimColorDefaults
import app.esim.theme.Typography
import app.subscriptions3.SubscriptionRowUiState
import com.velrato.feature.manage_subscriptions.internal.ui.manage_subscriptions.ManageSubscriptionsContract.SubscriptionKindUi

/**
 * Besides its name, this value also sets the size of the row's trailing icon.
 */
val sidePadding = 24.dp
val iconSize = 20.dp
val dotSize = 4.dp

// Icon per kind, chosen by the enum's position.
@Composable
fun SubscriptionKindUi.showKindIcon() {
    // Ordinals 0 and 1 draw a tinted `Icon` in green, ordinal 2 draws an untinted `Image` in its
    // own colors, and any other ordinal throws.
    when (ordinal) {
        0 -> Icon(
            painter = painterResource(2131231078),
            contentDescription = null,
            modifier = Modifier.size(iconSize),
            tint = EsimColorDefaults.localColors.current.iconGreen
        )
        1 -> Icon(
            painter = painterResource(2131231723),
            contentDescription = null,
            modifier = Modifier.size(iconSize),
            tint = EsimColorDefaults.localColors.current.iconGreen
        )
        // `Image` applies no tint, unlike the `Icon` branches above.
        2 -> Image(
            painter = painterResource(2131231673),
            contentDescription = null,
            modifier = Modifier.size(iconSize)
        )
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * `onClick` fires for a tap anywhere on the row, including its padding.
 */
@Composable
fun showRow(
    row: SubscriptionRowUiState,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // `clip` comes before `background` and `clickable`, so both the fill and the press ripple
    // follow the rounded shape. `padding` comes last, so the click area includes the 16 dp inset.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .fillMaxWidth()
            .clip(iconShape)
            .background(EsimColorDefaults.localColors.current.backgroundPrimary)
            .clickable(onClick = onClick)
            .padding(16.dp)
    ) {
        row.kind.showKindIcon()

        // `weight(1f)` gives the text column all width left after the two icons, which keeps the
        // trailing icon at the row's end.
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            modifier = Modifier.weight(1f).padding(start = 12.dp, end = 8.dp)
        ) {
            // The title stays on one line and is cut with an ellipsis when it is too long.
            Text(
                text = row.title,
                color = EsimColorDefaults.localColors.current.textPrimary,
                style = Typography.localTextStyles.current.medium16,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
            ) {
                // The badge takes the row's status and text and uppercases the text itself.
                showStatusBadge(row.status, row.statusText)
                // With a null subtitle, both the separator dot and the subtitle text are skipped,
                // so the line shows only the badge.
                row.subtitle?.let { subtitle ->
                    Box(
                        Modifier
                            .size(dotSize)
                            .background(EsimColorDefaults.localColors.current.textSecondary, CircleShape)
                    )
                    Text(
                        text = subtitle,
                        color = EsimColorDefaults.localColors.current.textSecondary,
                        style = Typography.localTextStyles.current.regular13,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
        }

        // This trailing icon is always drawn, whatever the row's kind or status.
        Icon(
            painter = painterResource(2131231611),
            contentDescription = null,
            modifier = Modifier.size(sidePadding),
            tint = EsimColorDefaults.localColors.current.iconSecondary
        )
    }
}

/**
 * Despite its name, this shape clips the whole row, not an icon.
 */
val iconShape = RoundedCornerShape(20.dp)
