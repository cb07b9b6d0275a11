/*
 * The article screen is in one of three states: loading, loaded with its article, or failed with
 * the exception that was thrown.
 */
package com.synevik.library.ui.screens.knowledge_base.article

import com.synevik.library.base.view_state.BaseViewState
import com.synevik.library.ui.models.knowledge_base.KbArticle

internal sealed class HcKbArticleViewState : BaseViewState {

    class Loaded(
        val article: KbArticle
    ) : HcKbArticleViewState()

    data object Loading : HcKbArticleViewState()

    class Error(val e: Exception) : HcKbArticleViewState()
}
