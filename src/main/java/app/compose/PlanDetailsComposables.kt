/*
 * Builds the plan details screen. It unpacks the selected plan, applied coupon and default coupon
 * code from the purchase state, then shows a close bar above a lazy list whose content
 * ItemListContent supplies from those values and the callbacks. A small icon-and-label row is also
 * defined here.
 */
package app.compose

import I.o1_2
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.esim.theme.EsimColorDefaults
import app.esim.theme.Typography
import com.velrato.feature.mobile_data.internal.ui.plan_details.PlanDetailsAction
import app.plan.details.PlanScreenUiState
import app.search.CloseTopBar
import app.ui.colors.ScreenBackgroundColor

/**
 * Lays out a 20dp icon and a string label in a full-width row, 8dp apart and centred vertically.
 */
@Composable
fun IconLabel(iconRes: Int, labelRes: Int) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has no content description, so accessibility services skip it and only the
        // label is read.
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(20.dp)
        )
        // Text style and colour come from composition locals, so they follow whatever theme values
        // are provided above this call.
        val labelStyle = Typography.localTextStyles.current.label
        Text(
            text = stringResource(labelRes),
            color = EsimColorDefaults.localColors.current.textPrimary,
            style = labelStyle
        )
    }
}

@Composable
fun PlanDetailsScreen(
    purchaseState: PlanScreenUiState,
    onPurchaseAction: (PlanDetailsAction) -> Unit,
    onCloseClick: () -> Unit,
    onAmountClick: () -> Unit,
    onCoverageClick: () -> Unit,
    onDurationClick: () -> Unit,
    onBuyClick: () -> Unit
) {
    val planModel = purchaseState.selectedPlan
    val appliedCoupon = purchaseState.appliedCoupon
    val couponDefaultCode = purchaseState.couponDefaultCode
    // This is null when no plan is selected, and it is passed on unchanged.
    val planId = planModel?.planId
    // The full-size modifier with the screen background goes through o1_2.c before the column uses
    // it.
    val containerModifier = o1_2.c(
        Modifier
            .fillMaxSize()
            .background(ScreenBackgroundColor)
    )
    Column(
        modifier = containerModifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CloseTopBar(
            onCloseClick,
            Modifier.padding(horizontal = 20.dp)
        )
        // ItemListContent becomes the list's content and carries the screen's values and every
        // callback except onCloseClick, which goes only to the top bar.
        LazyColumn(
            content = ItemListContent(
                planModel,
                appliedCoupon,
                couponDefaultCode,
                onCoverageClick,
                onDurationClick,
                onAmountClick,
                purchaseState,
                onPurchaseAction,
                planId,
                onBuyClick
            )
        )
    }
}
