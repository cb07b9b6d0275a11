/*
 * Renders the empty coupon row shown before any code is added. It stacks a title and a hint in a
 * weighted column and places an add glyph at the end. It takes no parameters or click handler, so
 * any tap handling belongs to the enclosing Row.
 */
package app.discount3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.esim.theme.EsimColorDefaults
import app.esim.theme.Typography
import com.velrato.feature.second_phone.internal.ui.phone_details.ui.CouponIcon

@Composable
fun RowScope.DiscountRowContent() {
    CouponIcon()
    Column(Modifier.weight(1f)) {
        Text(
            text = stringResource(R.string.common_have_coupon),
            color = EsimColorDefaults.localColors.current.textPrimary,
            style = Typography.localTextStyles.current.regular16
        )
        Text(
            text = stringResource(R.string.common_add_coupon),
            color = EsimColorDefaults.localColors.current.textSecondary,
            style = Typography.localTextStyles.current.regular13
        )
    }

    // A null contentDescription marks the glyph as decorative; the two texts beside it describe
    // the row.
    Icon(
        painter = painterResource(R.drawable.ic_add_other_nav),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
        tint = EsimColorDefaults.localColors.current.iconSecondary
    )
}
