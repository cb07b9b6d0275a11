package com.renbero.msdk.ui.base.mvi

/** An event that a screen's reducer turns into a new state. */
interface UiEvent
