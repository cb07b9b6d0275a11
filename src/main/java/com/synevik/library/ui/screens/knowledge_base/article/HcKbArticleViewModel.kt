/*
 * Loads a knowledge base article by id and locale and publishes Loading, then Loaded or Error,
 * through viewState. After a successful load it records a view of the article. It keeps the loaded
 * article so rateArticle can take its locale code. All work runs in viewModelScope.
 */
package com.synevik.library.ui.screens.knowledge_base.article

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.synevik.library.base.BaseViewModel
import com.synevik.library.repository.use_cases.HcGetAgentUseCase
import com.synevik.library.repository.use_cases.HcGetKbArticleUseCase
import com.synevik.library.repository.use_cases.HcGetKbLocaleUseCase
import com.synevik.library.repository.use_cases.HcRateArticleUseCase
import com.synevik.library.repository.use_cases.HcUpdateArticleViewersUseCase
import com.synevik.library.ui.models.knowledge_base.KbArticle

import kotlinx.coroutines.launch

internal class HcKbArticleViewModel(
    private val kbArticleUseCase: HcGetKbArticleUseCase,
    private val getKbLocaleUseCase: HcGetKbLocaleUseCase,
    private val getAgentUseCase: HcGetAgentUseCase,
    private val rateKbArticleUseCase: HcRateArticleUseCase,
    private val updateArticleViewersUseCase: HcUpdateArticleViewersUseCase
) : BaseViewModel() {

    val viewState = MutableLiveData<HcKbArticleViewState>()

    /**
     * Stays -1 until a load succeeds, then holds the id of the returned article rather than the
     * requested one.
     */
    var articleId: Int = -1
    var ratedArticleId: Int = -1
    private var currentArticle: KbArticle? = null

    fun loadArticle(id: Int, localeCode: String) {
        viewModelScope.launch {
            viewState.value = HcKbArticleViewState.Loading
            try {
                val article = kbArticleUseCase.getKbArticle(id, localeCode)
                articleId = article.id
                currentArticle = article

                viewState.value = HcKbArticleViewState.Loaded(article)

                // This runs after Loaded is posted; a failure here is logged and leaves Loaded in
                // place. The view uses the article's own locale code, not
                // localeCode.
                try {
                    updateArticleViewersUseCase.updateArticleViewers(id, article.locale.code)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                viewState.value = HcKbArticleViewState.Error(e)
            }
        }
    }

    fun rateArticle(rating: Int) {
        viewModelScope.launch {
            // Nothing is sent until an article has loaded, because the locale code comes from
            // currentArticle.
            val articleLanguageCode = currentArticle?.locale?.code ?: return@launch
            try {
                // The rating goes out for ratedArticleId, which stays -1 unless a caller sets it.
                rateKbArticleUseCase.rateArticle(ratedArticleId, rating, articleLanguageCode)
            } catch (e: Exception) {
                // A failed rating is ignored
            }
        }
    }
}
