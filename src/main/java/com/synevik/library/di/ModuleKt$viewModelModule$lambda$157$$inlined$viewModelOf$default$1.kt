/*
 * Builds the chats-list view model for Koin. invoke resolves seventeen dependencies from the given
 * scope by type alone and passes them straight into the HcChatsListViewModel constructor. The
 * ParametersHolder is never read, so any parameters supplied at lookup are ignored. Each call
 * constructs a new view model instance.
 */
package com.synevik.library.di

import com.synevik.library.repository.models.mappers.chat.NChatDataToChatInfoMapper
import com.synevik.library.repository.models.mappers.chat.NMessageToChatInfoMapper
import com.synevik.library.repository.models.mappers.chat.SChatChangedToChatInfoMapper
import com.synevik.library.repository.use_cases.HcChatsPageUseCase
import com.synevik.library.repository.use_cases.HcCustomerInitializedUseCase
import com.synevik.library.repository.use_cases.HcGetAgentUseCase
import com.synevik.library.repository.use_cases.HcGetSdkConfigUseCase
import com.synevik.library.repository.use_cases.HcGetUserModelUseCase
import com.synevik.library.repository.use_cases.HcInitSocketRepositoryUseCase
import com.synevik.library.repository.use_cases.HcObserveAgentsUseCase
import com.synevik.library.repository.use_cases.HcObserveAllDraftMessagesUseCase
import com.synevik.library.repository.use_cases.HcObserveCurrentChatStateUseCase
import com.synevik.library.repository.use_cases.HcObserveSocketEventsUseCase
import com.synevik.library.repository.use_cases.HcObserveSocketStatusUseCase
import com.synevik.library.ui.screens.chats_list.ChatsThresholdWarden
import com.synevik.library.ui.screens.chats_list.HcChatsListViewModel
import com.synevik.library.ui.screens.chats_list.delegates.ChatsUpdatesDelegate
import com.synevik.library.utils.logger.HcLogger
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory that builds [HcChatsListViewModel] from dependencies resolved in the scope.
 */
public class HcChatsListViewModelFactory : Function2<Scope, ParametersHolder, Any> {
  /**
   * The arguments are positional, so their order must match the constructor's parameter list. Each
   * get passes no qualifier and no parameters, so the unqualified definition of each type is used.
   * If any of the seventeen types has no definition in the scope, Koin throws and no view model is
   * created. The result is typed Any, which leaves the cast to the caller.
   */
  override fun invoke(scope: Scope, holder: ParametersHolder): Any = HcChatsListViewModel(
    scope.get<HcObserveAgentsUseCase>(null, null), 
    scope.get<HcObserveAllDraftMessagesUseCase>(null, null), 
    scope.get<NChatDataToChatInfoMapper>(null, null), 
    scope.get<NMessageToChatInfoMapper>(null, null), 
    scope.get<SChatChangedToChatInfoMapper>(null, null), 
    scope.get<HcChatsPageUseCase>(null, null), 
    scope.get<HcGetAgentUseCase>(null, null), 
    scope.get<HcGetSdkConfigUseCase>(null, null), 
    scope.get<HcGetUserModelUseCase>(null, null), 
    scope.get<HcObserveSocketStatusUseCase>(null, null), 
    scope.get<HcObserveSocketEventsUseCase>(null, null), 
    scope.get<ChatsUpdatesDelegate>(null, null), 
    scope.get<HcCustomerInitializedUseCase>(null, null), 
    scope.get<HcObserveCurrentChatStateUseCase>(null, null), 
    scope.get<ChatsThresholdWarden>(null, null), 
    scope.get<HcInitSocketRepositoryUseCase>(null, null), 
    scope.get<HcLogger>(null, null)
  )
}
