/*
 * Puts the mobile data body into a full-size box inset from the top by FooterSpacing, then hands
 * every argument unchanged to MobileDataBoxContent.
 */
package app.offer

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.plans.ProductState
import com.velrato.feature_esim_setup.mobile_data.presentation.MobileDataUiState
import com.velrato.feature_esim_setup.mobile_data.presentation.ui.FooterSpacing

@Composable
fun BoxScope.MobileDataPullRefreshContent(
    showPlans: Boolean,
    state: MobileDataUiState,
    onPlanSelected: (ProductState) -> Unit,
    onRefresh: () -> Unit,
    plans: List<ProductState>,
    pagerState: PagerState,
    onSimDetailsClick: (ProductState) -> Unit,
    onTopUpClick: (ProductState) -> Unit,
    onSettingsClick: (ProductState) -> Unit,
    onBackClick: () -> Unit
) {
    // The padding comes after fillMaxSize, so the constraints seen inside exclude FooterSpacing.
    // The maxHeight that MobileDataBoxContent caps is therefore already reduced by it.
    BoxWithConstraints(
      modifier = Modifier
        .fillMaxSize()
        .padding(
          top = FooterSpacing
        )
    ) {
      // The call passes arguments through one-for-one. A new parameter on the box content has to
      // be added in both signatures.
      MobileDataBoxContent(
        showPlans = showPlans,
        state = state,
        onPlanSelected = onPlanSelected,
        onRefresh = onRefresh,
        plans = plans,
        pagerState = pagerState,
        onSimDetailsClick = onSimDetailsClick,
        onTopUpClick = onTopUpClick,
        onSettingsClick = onSettingsClick,
        onBackClick = onBackClick
      )
    }
}
