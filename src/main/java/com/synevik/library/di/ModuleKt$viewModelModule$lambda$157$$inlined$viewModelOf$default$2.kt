/*
 * Builds the pre-chat form view model by resolving a PreChatDelegateImpl and two use cases from
 * the Koin scope and passing them in constructor order.
 */
package com.synevik.library.di

import com.synevik.library.repository.use_cases.HcLoadDepartmentsUseCase
import com.synevik.library.repository.use_cases.HcPreChatDataUseCase
import com.synevik.library.ui.screens.chat.additional_views.pre_chat_form.HCPreChatViewModel
import com.synevik.library.ui.screens.chat.delegates.PreChatDelegateImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory that builds [HCPreChatViewModel] from dependencies resolved in the scope.
 */
public class HCPreChatViewModelFactory : Function2<Scope, ParametersHolder, Any> {
  /**
   * The holder is ignored, and a missing definition for any of the three types makes Koin throw
   * before construction.
   */
  override fun invoke(scope: Scope, holder: ParametersHolder): Any = HCPreChatViewModel(
    scope.get<PreChatDelegateImpl>(null, null), 
    scope.get<HcLoadDepartmentsUseCase>(null, null), 
    scope.get<HcPreChatDataUseCase>(null, null)
  )
}
