/*
 * These are the states of the knowledge base config load: Loaded carries nothing, and Error
 * carries the thrown exception.
 */
package com.synevik.library.ui.screens.knowledge_base.base

import com.synevik.library.base.view_state.BaseViewState

internal sealed class HcKbConfigViewState : BaseViewState {
    data object Loading : HcKbConfigViewState()

    data object LocaleChanged : HcKbConfigViewState()

    class Loaded : HcKbConfigViewState()

    class Error(
        val e: Exception
    ) : HcKbConfigViewState()
}
