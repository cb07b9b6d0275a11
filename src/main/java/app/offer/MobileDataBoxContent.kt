/*
 * Lays out the body of a mobile data screen inside a constrained box. It shows either a padded
 * profile list or a pager of plans, depending on showPlans. The pager's height comes from the
 * box's own height limit, so this must run in a BoxWithConstraints scope. When plans are shown, a
 * banner is drawn over the top of the scrolling column.
 */
package app.offer

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.min
import app.plans.ProductState
import com.velrato.feature_esim_setup.mobile_data.presentation.MobileDataUiState
import com.velrato.feature_esim_setup.mobile_data.presentation.ui.MaxHeight
import com.velrato.feature_esim_setup.mobile_data.presentation.ui.ScreenSidePadding
import com.velrato.feature_esim_setup.mobile_data.presentation.ui.StrokeWidth

@Composable
fun BoxWithConstraintsScope.MobileDataBoxContent(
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
  // Uses the smaller of the box's maximum height and MaxHeight. If the box allows more than
  // MaxHeight, the pager gets exactly MaxHeight. On a shorter screen it gets the whole available
  // height.
  val maxHeightAdjusted = min(
    a = maxHeight,
    b = MaxHeight
  )
  // Vertical scrolling gives children an unbounded height, so the pager below needs the fixed
  // height from maxHeightAdjusted.
  Column(
    modifier = Modifier
      .fillMaxSize()
      .verticalScroll(rememberScrollState())
  ) {
    when {
      showPlans -> {
        Spacer(
          modifier = Modifier
            .height(StrokeWidth)
        )
        // Items come from state.availableProfiles, not from plans, which feeds only the pager
        // branch.
        ProfileList(
          products = state.availableProfiles,
          selectedPlan = onPlanSelected,
          onRefresh = onRefresh,
          modifier = Modifier
            .padding(
              horizontal = ScreenSidePadding
            )
        )
      }
      else -> {
        MobileDataPagerContent(
          plans = plans,
          pagerState = pagerState,
          onSimDetailsClick = onSimDetailsClick,
          onTopUpClick = onTopUpClick,
          onSettingsClick = onSettingsClick,
          onBackClick = onBackClick,
          modifier = Modifier
            .fillMaxWidth()
            .height(maxHeightAdjusted)
        )
      }
    }
  }
  // This is declared after the column, so the box draws the banner on top of the list, pinned to
  // the top edge and scaled to full width.
  when (showPlans) {
    true -> {
      Image(
        painter = painterResource(R.drawable.bg_banner),
        contentDescription = null,
        modifier = Modifier
          .align(Alignment.TopCenter)
          .fillMaxWidth(),
        contentScale = ContentScale.FillWidth
      )
    }
    else -> Unit
  }
}
