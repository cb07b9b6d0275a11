/*
 * Builds the bordered checkout section, which holds coupon entry, a coins-earned notice and the
 * coin-balance checkbox, all read from one PurchaseUiState. Coupon events become
 * CouponInputActions and are passed up through onAction. The checkbox click goes straight to
 * ScreenCallbacks.onUseCoinsRemoveClick, so the section reports through two separate channels.
 * Theme colors and text styles are read once at the top and shared by every child.
 */
package app.checkbox

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.esim.theme.EsimColorDefaults
import app.esim.theme.Typography
import app.coupon.CouponInputActions
import app.coupon.CouponSection
import app.discount.model.PurchaseUiState
import app.verification2.ScreenCallbacks
import app.ui.TopRoundedBorderBox
import java.util.Locale

@Composable
internal fun BorderedItemContent(
    state: PurchaseUiState,
    onAction: (CouponInputActions) -> Unit,
    viewModel: ScreenCallbacks,
) {
    val textColors = EsimColorDefaults.localColors.current
    val textStyles = Typography.localTextStyles.current
    TopRoundedBorderBox(modifier = Modifier.padding(top = 20.dp)) {
        Column(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .padding(top = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Each CouponSection callback maps to one fixed CouponInputActions value with no
            // payload: OnExpand, OnApply, OnReset, and OnValidate for onViewModelCallback.
            CouponSection(
                state = state.couponInput,
                onAction = { onAction(CouponInputActions.OnExpand) },
                onApply = { onAction(CouponInputActions.OnApply) },
                onReset = { onAction(CouponInputActions.OnReset) },
                onViewModelCallback = { onAction(CouponInputActions.OnValidate) },
                buttonTextRes = R.string.esim_enter_coupon,
            )

            // Modifier order matters here: the first padding is a margin outside the rounded 8dp
            // background, and the trailing padding(8.dp) insets the icon and text inside it.
            Row(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .background(
                        color = textColors.bgPrimary,
                        shape = RoundedCornerShape(size = 8.dp),
                    )
                    .padding(8.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.Top,
            ) {
                Image(
                    painter = painterResource(id = app.design.resources.R.drawable.ic_add_coins),
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp),
                )
                Text(
                    text = stringResource(R.string.esim_coins_will_earned),
                    color = textColors.textPrimary,
                    style = textStyles.longTextMedium13,
                )
            }

            Text(
                text = stringResource(R.string.content_balance).uppercase(Locale.ROOT),
                modifier = Modifier.padding(top = 16.dp),
                color = textColors.textDisabled,
                style = textStyles.medium12,
            )
            // isSelected, coinsBalance and requiredTopUp come straight from state, and the click
            // always calls onUseCoinsRemoveClick whatever the current selection is.
            showCheckBoxRow(
                isSelected = (state.isUseCoinsSelected),
                coinsBalance = (state.userCoinsBalance),
                requiredTopUp = state.requiredTopUp,
                onClick = { viewModel.onUseCoinsRemoveClick() },
            )
            Spacer(Modifier.height(16.dp))
        }
    }
}
