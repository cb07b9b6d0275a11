/*
 * Builds the knowledge-base root view model. It takes use cases for reading and setting the
 * locale, for the knowledge-base config and for the SDK config, all resolved from the Koin scope.
 */
package com.synevik.library.di

import com.synevik.library.repository.use_cases.HcGetKbConfigUseCase
import com.synevik.library.repository.use_cases.HcGetKbLocaleUseCase
import com.synevik.library.repository.use_cases.HcGetSdkConfigUseCase
import com.synevik.library.repository.use_cases.HcSetKbLocaleUseCase
import com.synevik.library.ui.screens.knowledge_base.base.HcKbBaseViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory that builds [HcKbBaseViewModel] from dependencies resolved in the scope.
 */
public class HcKbBaseViewModelFactory : Function2<Scope, ParametersHolder, Any> {
  /**
   * The four dependencies are resolved without qualifiers or parameters and passed positionally.
   * Any one that is missing makes Koin throw.
   */
  override fun invoke(scope: Scope, holder: ParametersHolder): Any = HcKbBaseViewModel(
    scope.get<HcGetKbLocaleUseCase>(null, null), 
    scope.get<HcGetKbConfigUseCase>(null, null), 
    scope.get<HcSetKbLocaleUseCase>(null, null), 
    scope.get<HcGetSdkConfigUseCase>(null, null)
  )
}
