/*
 * Connects the supported-countries view model to its composable content. State is collected as
 * Compose state, one-shot effects are consumed in a lifecycle-bound coroutine, and user actions go
 * through one remembered callback. The keyboard is hidden on two paths: when the view model emits
 * a hide effect, and locally right after OnSearchDone is forwarded.
 */
package com.velrato.feature_supported_countries.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.velrato.feature_supported_countries.presentation.SupportedCountriesAction
import com.velrato.feature_supported_countries.presentation.SupportedCountriesEffect
import com.velrato.feature_supported_countries.presentation.SupportedCountriesViewModel

/**
 * Screen entry point: renders [SupportedCountriesContent] and, while the lifecycle is at least
 * STARTED, clears focus and hides the keyboard when the view model emits a hide request.
 */
@Composable
internal fun SupportedCountriesScreen(
    viewModel: SupportedCountriesViewModel,
    modifier: Modifier?,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val state by viewModel.state.collectAsStateWithLifecycle()
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // Keyed on the lifecycle owner, so the effect restarts only when the owner changes;
    // repeatOnLifecycle cancels collection below STARTED and starts it again on return.
    LaunchedEffect(lifecycleOwner) {
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.effects.collect { action ->
                when (action) {
                    is SupportedCountriesEffect.HideKeyboard -> {
                        focusManager.clearFocus(false)
                        keyboardController?.hide()
                    }
                }
            }
        }
    }

    // Remembered per keyboard controller and view model, so the same lambda instance reaches the
    // content across recompositions.
    val onAction = remember(keyboardController, viewModel) {
        { action: SupportedCountriesAction ->
            viewModel.onAction(action)
            // The view model handles the action first, then the keyboard is hidden here without
            // waiting for an effect.
            if (action is SupportedCountriesAction.OnSearchDone) {
                keyboardController?.hide()
            }
        }
    }

    // A null modifier falls back to the empty Modifier.
    SupportedCountriesContent(uiState = state, onAction = onAction, modifier = modifier ?: Modifier)
}
