/*
 * Supplies the chat-messages network service for injection. The static provide method wraps the
 * given EsimApiService in a new ChatMessagesNetworkServiceImpl, so each call returns a fresh
 * instance.
 */
package com.velrato.feature_second_phone_chats

import com.velrato.core_network.EsimApiService
import com.velrato.feature_second_phone_chats.details.data.ChatMessagesNetworkServiceImpl
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class ChatsModule_ProvideChatMessagesNetworkServiceFactory : Factory<Any> {
  public override fun get(): ChatMessagesNetworkServiceImpl = throw NullPointerException()

  public companion object {

    // @JvmStatic lets Java callers reach the provide method without going through the companion
    // instance.
    @JvmStatic
    public fun provideChatMessagesNetworkService(esimApiService: EsimApiService): ChatMessagesNetworkServiceImpl =
        ChatMessagesNetworkServiceImpl(esimApiService)
  }
}
