/*
 * Chooses the body of a box-scoped screen from its UI state. While loading it shows a centered
 * loader, on error a centered retry screen, and otherwise the full plan screen with every callback
 * passed through. A banner, when present, is drawn afterwards, so it sits above whichever body is
 * shown and is pinned to the bottom edge.
 */
package app.quavavo

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.ui.components.ErrorRetryScreen
import app.plans.UiState
import com.velrato.core.ui.compose.animation.EsimLoaderAnimation
import com.velrato.feature.mobile_data.internal.ui.country_plans.ui.QuavaVoScreen

@Composable
fun BoxScope.TopRoundedBorderContent(
    state: UiState,
    onRetry: () -> Unit,
    onCountrySelected: (String) -> Unit,
    onPlanSelected: (String) -> Unit,
    onSearch: (String) -> Unit,
    onDismissError: (String) -> Unit,
    onBack: () -> Unit,
    onContinue: () -> Unit,
    onPlanClick: (String) -> Unit,
    onBuyClick: (String) -> Unit,
    onToggleFavorite: (String) -> Unit,
    onRefresh: () -> Unit
) {
    val isLoading = state.isLoading
    val isError = state.isError
    val banner = state.banner

    // Order matters here: loading is checked first, so a state that is both loading and in error
    // shows only the loader. The plan screen appears only when neither flag is set.
    when {
        isLoading -> {
            EsimLoaderAnimation(
                modifier = Modifier
                    .size(dimensionResource(2131165401))
                    .align(Alignment.Center)
            )
        }

        isError -> {
            ErrorRetryScreen(
                modifier = Modifier.align(Alignment.Center),
                onRetry = onRetry
            )
        }

        else -> {
            QuavaVoScreen(
                title = state.title,
                selectedBundlePos = state.selectedBundlePos,
                navigationLayoutSize = state.pages,
                onCountrySelected = onCountrySelected,
                onPlanSelected = onPlanSelected,
                onSearch = onSearch,
                onDismissError = onDismissError,
                onBack = onBack,
                onContinue = onContinue,
                onPlanClick = onPlanClick,
                onBuyClick = onBuyClick,
                onToggleFavorite = onToggleFavorite,
                onRefresh = onRefresh
            )
        }
    }

    // This is independent of the branch above, so a banner can show over the loader, the error
    // screen or the plan list. Its retry action calls onRefresh rather than onRetry, and
    // navigationBarsPadding keeps it clear of the system navigation bar.
    if (banner != null) {
        BannerCard(
            banner = banner,
            onRetry = onRefresh,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .navigationBarsPadding()
        )
    }
}
