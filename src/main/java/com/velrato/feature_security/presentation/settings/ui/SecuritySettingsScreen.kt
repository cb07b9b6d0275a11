/*
 * Connects SecuritySettingsViewModel to SettingsContent. Lifecycle-aware state collection feeds
 * the content, and a Resume action is sent on every resume. Effects are collected while started
 * and turned into the callbacks the caller supplies. UI actions go straight back to handleAction.
 */
package com.velrato.feature_security.presentation.settings.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.ui.compose4.SettingsContent
import com.velrato.feature_security.presentation.settings.SecuritySettingsAction
import com.velrato.feature_security.presentation.settings.SecuritySettingsEffect
import com.velrato.feature_security.presentation.settings.SecuritySettingsViewModel

@Composable
internal fun SecuritySettingsScreen(
  viewModel: SecuritySettingsViewModel,
  onOpenBiometricSettings: () -> Unit,
  onShowToast: (String) -> Unit,
  modifier: Modifier?,
  contentParam: Int
) {
  val state = viewModel.state.collectAsStateWithLifecycle()

  val lifecycleOwner = LocalLifecycleOwner.current
  // The long-running effect collector then calls the newest callbacks without restarting when the
  // caller passes new lambdas.
  val currentOnOpenBiometricSettings by rememberUpdatedState(onOpenBiometricSettings)
  val currentOnShowToast by rememberUpdatedState(onShowToast)
  // Runs each time the lifecycle reaches RESUMED, so the stored flags are re-read after returning
  // from other screens.
  LifecycleResumeEffect(viewModel) {
    viewModel.handleAction(SecuritySettingsAction.Resume.INSTANCE)
    onPauseOrDispose { }
  }
  LaunchedEffect(lifecycleOwner) {
    // Collection is cancelled below STARTED and restarted when the lifecycle is started again.
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
      viewModel.effects.collect { effect ->
        val isResumed = lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        when (effect) {
          is SecuritySettingsEffect.ShowToast -> {
            currentOnShowToast(effect.message)
          }

          SecuritySettingsEffect.OpenBiometricSettings -> {
            // An OpenBiometricSettings effect that arrives while the screen is started but not
            // resumed is dropped and not replayed.
            if (isResumed) {
              currentOnOpenBiometricSettings()
            }
          }
        }
      }
    }
  }

  // A null modifier falls back to the empty Modifier, and contentParam is passed on as the status
  // bar inset.
  SettingsContent(
    uiState = state.value,
    onAction = viewModel::handleAction,
    modifier = modifier ?: Modifier,
    statusBarInset = contentParam
  )

}
