/*
 * Renders the coupon row once a code is attached. It shows the coupon icon, then a weighted column
 * with a caption above the code and an edit glyph, then either the coupon's result text or a small
 * spinner. Only the code-and-glyph line reacts to taps through onClick; the icon and trailing
 * result do not. The trailing slot depends only on item.status, so the caller switches from
 * spinner to result by filling that field. It must be called inside a Row.
 */
package app.discount3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.esim.theme.EsimColorDefaults
import app.esim.theme.Typography
import app.discount.model.CouponState
import com.velrato.feature.second_phone.internal.ui.phone_details.ui.CouponIcon
import com.velrato.feature.second_phone.internal.ui.phone_details.ui.DiscountRowText

@Composable
fun RowScope.DiscountInputRowContent(item: CouponState.CouponAttached, onClick: () -> Unit) {
    CouponIcon()
    Column(Modifier.weight(1f)) {
        Text(
            text = stringResource(R.string.common_have_coupon),
            color = EsimColorDefaults.localColors.current.textSecondary,
            style = Typography.localTextStyles.current.regular13
        )
        // Role.Button makes accessibility services announce this line as a button. The glyph's
        // null contentDescription leaves the code text as its label.
        Row(
            modifier = Modifier.clickable(role = Role.Button, onClick = onClick),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = item.code,
                color = EsimColorDefaults.localColors.current.textPrimary,
                style = Typography.localTextStyles.current.regular16
            )

            Icon(
                painter = painterResource(R.drawable.ic_input_other_nav),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = EsimColorDefaults.localColors.current.iconSecondary
            )
        }
    }

    // This local shadows the parameter, so from here on item is the nullable status, not the
    // attached coupon.
    val item = item.status
    if (item != null) {
        DiscountRowText(item)
    } else {
        // A null status shows this 20.dp spinner in the slot where DiscountRowText would otherwise
        // go.
        CircularProgressIndicator(
            modifier = Modifier.size(20.dp),
            color = EsimColorDefaults.localColors.current.iconPrimary,
            strokeWidth = 2.dp
        )
    }
}
