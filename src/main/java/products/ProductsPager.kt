/*
 * The products a number's purchase state offers, as a horizontal pager: one card a page with the
 * product's months and price, the selected product's card outlined. The page the user settles on
 * is reported by its index; the first page shown is the selected product's.
 */
package products

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.unit.dp
import com.velrato.core.ui_compose.styles.AppColors
import com.velrato.core.ui_compose.styles.EsimTextStyles
import com.velrato.core_resources.R
import com.velrato.feature_second_phone.sp_phone_details.presentation.SpPurchaseViewModel
import com.velrato.feature_top_up_balance.domain.ProductWithCurrency
import kotlinx.coroutines.flow.drop

@Composable
fun ProductsPager(
    state: SpPurchaseViewModel.ViewState,
    onPageSelected: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    val pagerState = rememberPagerState(initialPage = state.selectedProductIndex) { state.products.size }
    val onSettled by rememberUpdatedState(onPageSelected)
    // Only a change of the settled page is reported, not the page first shown.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.settledPage }.drop(1).collect { onSettled(it) }
    }
    HorizontalPager(state = pagerState, modifier = modifier, pageSpacing = 16.dp) { page ->
        val product = state.products.getOrNull(page) ?: return@HorizontalPager
        val colors = AppColors.LocalAppColors.current
        val textStyles = EsimTextStyles.LocalTextStyles.current
        // Only the phone top-ups carry a month count; any other product counts as one month, as
        // SpPurchaseViewModel.onProductClicked counts it.
        val months = when (product) {
            is ProductWithCurrency.InApp.PhoneTopUp -> product.monthCount
            is ProductWithCurrency.InApp.MultiplePhonesTopUp -> product.monthCount
            else -> 1
        }
        val shape = RoundedCornerShape(20.dp)
        val selected = product == state.selectedProduct
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .border(if (selected) 3.dp else 1.dp, if (selected) colors.buttonAccent else colors.borderPrimary, shape)
                .padding(horizontal = 20.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Text(pluralStringResource(R.plurals.months, months, months), color = colors.textPrimary, style = textStyles.semibold18)
            Text(product.formattedPrice, color = colors.textSecondary, style = textStyles.medium16)
        }
    }
}
