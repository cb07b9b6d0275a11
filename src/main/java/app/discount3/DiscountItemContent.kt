/*
 * Renders the loyalty-program row: an icon, then a weighted column with the program title above a
 * status line, then the row's discount text at the end. The status line pairs a caption with a
 * badge icon and the level name taken from item. The color argument only tints that badge; every
 * text color comes from the theme's local colors. It must be called inside a Row so the column can
 * use weight.
 */
package app.discount3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.esim.theme.EsimColorDefaults
import app.esim.theme.Typography
import app.discount.model.PersonalDiscountRowUiState
import com.velrato.feature.second_phone.internal.ui.phone_details.ui.DiscountRowText
import com.velrato.feature.second_phone.internal.ui.phone_details.ui.PainterIcon

@Composable
fun RowScope.DiscountItemContent(item: PersonalDiscountRowUiState, color: Color) {
    PainterIcon(painter = painterResource(R.drawable.ic_loyalty_details_nav))
    Column(Modifier.weight(1f)) {
        Text(
            text = stringResource(R.string.common_loyalty_program),
            color = EsimColorDefaults.localColors.current.textPrimary,
            style = Typography.localTextStyles.current.regular16
        )
        // The fixed 20.dp height keeps the status line the same height whether the 13sp text or
        // the 16.dp badge is taller.
        Row(
            modifier = Modifier.height(20.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.common_status),
                color = EsimColorDefaults.localColors.current.textSecondary,
                style = Typography.localTextStyles.current.regular13
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Decorative badge with no contentDescription; the level name beside it carries
                // the meaning.
                Icon(
                    painter = painterResource(R.drawable.ic_active_loyalty_nav),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = color
                )
                Text(
                    text = item.levelName,
                    color = EsimColorDefaults.localColors.current.textPrimary,
                    style = Typography.localTextStyles.current.regular13
                )
            }
        }
    }

    // item.row feeds the same DiscountRowText used by the other discount rows, so the trailing
    // values line up across rows.
    DiscountRowText(item.row)
}
