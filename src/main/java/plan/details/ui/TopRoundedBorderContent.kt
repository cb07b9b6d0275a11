/*
 * Lays out the plan screen as a full-size column of header, plan ruler and a body filling the
 * remaining height, then stacks a full-bleed overlay on top when the state calls for one.
 * Callbacks pass through to the ruler, body and overlay.
 */
package plan.details.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.plan.details.PlanRulerItemUiState
import app.plan.details.PlanScreenUiState
import app.ui.layout.ContentContainer
import com.velrato.feature.mobile_data.internal.ui.plan_details.ui.FullBleedState
import com.velrato.feature.mobile_data.internal.ui.plan_details.ui.PlanDetailsHeader
import com.velrato.feature.mobile_data.internal.ui.plan_details.ui.PlanRuler

@Composable
fun BoxScope.TopRoundedBorderContent(
    uiState: PlanScreenUiState,
    onPlanClick: (String) -> Unit,
    onPlanSelected: (PlanRulerItemUiState?) -> Unit,
    onBack: () -> Unit,
    onClose: () -> Unit,
    onRetry: () -> Unit,
    onDismiss: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        PlanDetailsHeader(uiState.header)
        PlanRuler(
            plans = uiState.rulerItems,
            selectedKey = uiState.selectedBundleParamsKey,
            onPlanClick = onPlanClick,
            onPlanSelected = { onPlanSelected(null) },
            modifier = Modifier.padding(top = 18.dp)
        )

        ContentContainer(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {
            PlanDetailsBody(uiState, onPlanSelected, onBack, onClose, onRetry)
        }
    }

    when {
        uiState.isLoading -> {
            FullBleedState { EsimLoaderContent() }
        }

        uiState.priceText != null -> {
            FullBleedState { PlanOverlayContent(uiState, onDismiss) }
        }
    }
}
