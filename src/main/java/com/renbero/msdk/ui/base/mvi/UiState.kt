package com.renbero.msdk.ui.base.mvi

/** The state that a screen's reducer holds. */
interface UiState
