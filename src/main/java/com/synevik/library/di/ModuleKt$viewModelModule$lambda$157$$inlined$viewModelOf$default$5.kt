/*
 * Builds the category-details view model from two scope-resolved use cases, with a new instance on
 * each call.
 */
package com.synevik.library.di

import com.synevik.library.repository.use_cases.HcGetKbCategoryUseCase
import com.synevik.library.repository.use_cases.HcGetSdkConfigUseCase
import com.synevik.library.ui.screens.knowledge_base.categories.details.HcKbCategoryDetailsViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory that builds [HcKbCategoryDetailsViewModel] from dependencies resolved in the scope.
 */
public class HcKbCategoryDetailsViewModelFactory : Function2<Scope, ParametersHolder, Any> {
  /**
   * The SDK-config use case comes first here, and swapping the two gets would break compilation
   * only if the constructor types differ.
   */
  override fun invoke(scope: Scope, holder: ParametersHolder): Any = HcKbCategoryDetailsViewModel(
    scope.get<HcGetSdkConfigUseCase>(null, null), 
    scope.get<HcGetKbCategoryUseCase>(null, null)
  )
}
