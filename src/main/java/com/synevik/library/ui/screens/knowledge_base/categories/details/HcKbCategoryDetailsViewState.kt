/*
 * Lists the states a category details screen can be in: loading, loaded, loaded with nothing to
 * show, or failed with its Exception.
 */
package com.synevik.library.ui.screens.knowledge_base.categories.details

import com.synevik.library.base.view_state.BaseViewState

sealed class HcKbCategoryDetailsViewState : BaseViewState {

    object Loading : HcKbCategoryDetailsViewState()

    object Loaded : HcKbCategoryDetailsViewState()

    object LoadedEmpty : HcKbCategoryDetailsViewState()

    class Error(val e: Exception) : HcKbCategoryDetailsViewState()

}
