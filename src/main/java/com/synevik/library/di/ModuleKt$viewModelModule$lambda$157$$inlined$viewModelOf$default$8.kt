/*
 * Builds the URL-parsing view model by resolving its single use case from the Koin scope.
 */
package com.synevik.library.di

import com.synevik.library.repository.use_cases.HcParseUrlUseCase
import com.synevik.library.ui.screens.url.HcParseUrlViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory that builds [HcParseUrlViewModel] from dependencies resolved in the scope.
 */
public class HcParseUrlViewModelFactory : Function2<Scope, ParametersHolder, Any> {
  /**
   * The holder is ignored, so each call resolves the same unqualified HcParseUrlUseCase
   * definition.
   */
  override fun invoke(scope: Scope, holder: ParametersHolder): Any = HcParseUrlViewModel(
    scope.get<HcParseUrlUseCase>(null, null)
  )
}
