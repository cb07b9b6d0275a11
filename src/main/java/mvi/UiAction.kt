package mvi

/** Marks the actions (user events) that a screen's view model handles. */
interface UiAction
