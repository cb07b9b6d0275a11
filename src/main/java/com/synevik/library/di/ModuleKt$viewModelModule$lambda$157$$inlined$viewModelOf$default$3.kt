/*
 * Builds the knowledge-base article view model from five scope-resolved dependencies. These are
 * the article, locale, agent, rating and viewer-update use cases, and each call yields a new
 * instance.
 */
package com.synevik.library.di

import com.synevik.library.repository.use_cases.HcGetAgentUseCase
import com.synevik.library.repository.use_cases.HcGetKbArticleUseCase
import com.synevik.library.repository.use_cases.HcGetKbLocaleUseCase
import com.synevik.library.repository.use_cases.HcRateArticleUseCase
import com.synevik.library.repository.use_cases.HcUpdateArticleViewersUseCase
import com.synevik.library.ui.screens.knowledge_base.article.HcKbArticleViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory that builds [HcKbArticleViewModel] from dependencies resolved in the scope.
 */
public class HcKbArticleViewModelFactory : Function2<Scope, ParametersHolder, Any> {
  /**
   * The arguments are positional and must follow the constructor's order. Lookup parameters in the
   * holder are discarded, and an unregistered type makes Koin throw.
   */
  override fun invoke(scope: Scope, holder: ParametersHolder): Any = HcKbArticleViewModel(
    scope.get<HcGetKbArticleUseCase>(null, null), 
    scope.get<HcGetKbLocaleUseCase>(null, null), 
    scope.get<HcGetAgentUseCase>(null, null), 
    scope.get<HcRateArticleUseCase>(null, null), 
    scope.get<HcUpdateArticleViewersUseCase>(null, null)
  )
}
