package com.synevik.library.base.view_state

/** Marks the states that a chat SDK screen's view model publishes. */
interface BaseViewState
