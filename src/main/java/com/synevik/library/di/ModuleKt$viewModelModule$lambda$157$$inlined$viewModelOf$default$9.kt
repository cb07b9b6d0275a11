/*
 * Builds the knowledge-base authentication view model, whose only dependency is the sign-in use
 * case from the scope.
 */
package com.synevik.library.di

import com.synevik.library.repository.use_cases.HcSignInKbUseCase
import com.synevik.library.ui.screens.knowledge_base.restrictions.HcKbAuthenticationViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory that builds [HcKbAuthenticationViewModel] from dependencies resolved in the scope.
 */
public class HcKbAuthenticationViewModelFactory : Function2<Scope, ParametersHolder, Any> {
  /**
   * No lookup parameters are used, and Koin throws if HcSignInKbUseCase has no definition.
   */
  override fun invoke(scope: Scope, holder: ParametersHolder): Any = HcKbAuthenticationViewModel(
    scope.get<HcSignInKbUseCase>(null, null)
  )
}
