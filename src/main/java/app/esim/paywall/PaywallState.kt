package app.esim.paywall

import mvi.UiState

/**
 * The paywall view model's state: it holds nothing (the screen shows the plan details' state), so there is one
 * instance.
 */
data object PaywallState : UiState
