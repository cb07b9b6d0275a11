package mvi

/** Marks the immutable state class of a screen's view model (MviViewModel, BaseViewModel). */
interface UiState
