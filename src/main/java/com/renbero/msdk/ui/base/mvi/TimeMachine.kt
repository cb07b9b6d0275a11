/*
 * Sealed marker type for holders of state history, typed by state.
 */
package com.renbero.msdk.ui.base.mvi

internal sealed interface TimeMachine<S : UiState>
