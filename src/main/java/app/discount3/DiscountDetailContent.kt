/*
 * Fills one row with a discount summary: a discount icon, a localized label, then the amount text
 * produced by DiscountRowText. As a RowScope extension it must be called inside a Row, which
 * supplies the weight modifier.
 */
package app.discount3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.esim.theme.EsimColorDefaults
import app.esim.theme.Typography
import app.discount.model.DiscountRowUiState
import com.velrato.feature.second_phone.internal.ui.phone_details.ui.DiscountRowText
import com.velrato.feature.second_phone.internal.ui.phone_details.ui.PainterIcon
import androidx.compose.ui.res.painterResource

@Composable
fun RowScope.DiscountDetailContent(detail: DiscountRowUiState) {
    PainterIcon(painter = painterResource(R.drawable.ic_details_discount_nav))

    // weight(1f) makes the label take all spare width, which pushes DiscountRowText to the row's
    // trailing edge.
    Text(
        text = stringResource(R.string.common_discount),
        modifier = Modifier.weight(1f),
        color = EsimColorDefaults.localColors.current.textPrimary,
        style = Typography.localTextStyles.current.regular16
    )

    DiscountRowText(detail)
}
