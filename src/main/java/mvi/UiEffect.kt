package mvi

/** Marks the one-off effects (navigation, messages) that a screen's view model sends to its screen. */
interface UiEffect
