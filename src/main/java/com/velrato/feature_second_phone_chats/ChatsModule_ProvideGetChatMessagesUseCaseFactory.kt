/*
 * Supplies GetChatMessagesUseCase for injection. Its inputs are the domain interfaces rather than
 * their implementations, so any bound ChatMessagesNetworkService and ChatMessagesRepository can be
 * passed in.
 */
package com.velrato.feature_second_phone_chats

import com.velrato.feature_second_phone_chats.details.domain.ChatMessagesNetworkService
import com.velrato.feature_second_phone_chats.details.domain.ChatMessagesRepository
import com.velrato.feature_second_phone_chats.details.domain.GetChatMessagesUseCase
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class ChatsModule_ProvideGetChatMessagesUseCaseFactory : Factory<Any> {
  public override fun get(): GetChatMessagesUseCase = throw NullPointerException()

  public companion object {
    // Argument order matches the use case constructor: the network service first, then the
    // repository.
    @JvmStatic
    public fun provideGetChatMessagesUseCase(
        chatMessagesNetworkService: ChatMessagesNetworkService,
        chatMessagesRepository: ChatMessagesRepository
    ): GetChatMessagesUseCase =
        GetChatMessagesUseCase(chatMessagesNetworkService, chatMessagesRepository)
  }
}
