/*
 * Collects the view model's state with lifecycle awareness and passes it, along with the view
 * model's action handler, to the shared feedback screen; a null modifier falls back to the empty
 * Modifier.
 */
package com.velrato.feature_unauthorized_purchase.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.screen.showFeedbackScreen
import com.velrato.feature_unauthorized_purchase.presentation.UnauthorizedPurchaseViewModel

@Composable
fun UnauthorizedPurchaseScreen(viewModel: UnauthorizedPurchaseViewModel, modifier: Modifier?) {
    val uiState = viewModel.state.collectAsStateWithLifecycle().value

    showFeedbackScreen(
        uiState = uiState,
        onAction = viewModel::handleAction,
        modifier = modifier ?: Modifier
    )
}
