/*
 * Builds the knowledge-base categories view model from search, category and SDK-config use cases
 * resolved by type from the Koin scope.
 */
package com.synevik.library.di

import com.synevik.library.repository.use_cases.HcGetKbCategoriesUseCase
import com.synevik.library.repository.use_cases.HcGetSdkConfigUseCase
import com.synevik.library.repository.use_cases.HcSearchKbUseCase
import com.synevik.library.ui.screens.knowledge_base.categories.list.HcKbCategoriesViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory that builds [HcKbCategoriesViewModel] from dependencies resolved in the scope.
 */
public class HcKbCategoriesViewModelFactory : Function2<Scope, ParametersHolder, Any> {
  /**
   * The three gets use no qualifier, so the default definitions apply. Their order must match the
   * constructor, and holder parameters are never read.
   */
  override fun invoke(scope: Scope, holder: ParametersHolder): Any = HcKbCategoriesViewModel(
    scope.get<HcSearchKbUseCase>(null, null), 
    scope.get<HcGetKbCategoriesUseCase>(null, null), 
    scope.get<HcGetSdkConfigUseCase>(null, null)
  )
}
