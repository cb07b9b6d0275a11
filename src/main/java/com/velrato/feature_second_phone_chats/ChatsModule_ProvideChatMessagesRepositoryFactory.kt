/*
 * Supplies the chat-messages repository for injection. The provide method builds a new
 * ChatMessagesRepositoryImpl around the application CoroutineScope it is given.
 */
package com.velrato.feature_second_phone_chats

import com.velrato.feature_second_phone_chats.details.data.ChatMessagesRepositoryImpl
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import kotlinx.coroutines.CoroutineScope

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class ChatsModule_ProvideChatMessagesRepositoryFactory : Factory<Any> {
  public override fun get(): ChatMessagesRepositoryImpl = throw NullPointerException()

  public companion object {
    // @JvmStatic lets Java callers invoke this directly on the class, with no companion instance.
    @JvmStatic
    public fun provideChatMessagesRepository(appCoroutineScope: CoroutineScope): ChatMessagesRepositoryImpl =
        ChatMessagesRepositoryImpl(appCoroutineScope)
  }
}
