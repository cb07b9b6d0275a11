/*
 * Collects ChatData and applies it to the chat screen, skipping null emissions. It sets the
 * chatWarden lock and state flags, adds a sender id to the typing handler and marks the chat
 * closed or open. It then sends any media text or uri passed in the fragment arguments. Sent
 * arguments are removed, so a later emission does not send them again.
 */
package com.synevik.library.ui.screens.chat.chat

import android.net.Uri
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.synevik.library.R
import com.synevik.library.ui.models.chat.ChatData
import com.synevik.library.ui.screens.chat.chat_warden.HcChatLock
import com.synevik.library.utils.uri.SUri
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.update

internal suspend fun HcChatFragment.collectChatData(
    owner: LifecycleOwner, flow: Flow<ChatData?>
) {
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collect { chatData ->
            chatData?.let {
                val chatsThresholdWarden = chatWarden

                // Status 5 marks a closed chat
                if (it.status == 5) {
                    // A closed chat locks as Closed and only chatCreationAllowedState is updated;
                    // the attachments flag keeps its previous value.
                    chatsThresholdWarden.setChatLock(HcChatLock.Closed)

                    Log.d("ChatsThresholdWarden", "ClosedChatStrategy: isChatCreationAllowed ${it.isChatCreationAllowed}")
                    chatsThresholdWarden.state.update { state ->
                        state.copy(
                            chatCreationAllowedState = chatData.isChatCreationAllowed
                        )
                    }
                } else {
                    // Bot chats lock as Bot; any other open chat clears the lock with null.
                    chatsThresholdWarden.setChatLock(if (chatData.isBot) HcChatLock.Bot else null)

                    // Attachments are allowed only when the SDK config is enabled and the chat
                    // already exists; for example, an enabled config with no created chat gives
                    // false.
                    val isMediaAllowed = chatsThresholdWarden.viewModel.run {
                        sdkConfigUseCase.getSdkConfig().isEnabled && !isChatNotCreated()
                    }
                    chatsThresholdWarden.state.update { state ->
                        state.copy(
                            isAttachmentsEnabled = isMediaAllowed
                        )
                    }
                }

                typingHandler?.apply {
                    // With no user model the id falls back to -1, and the id is added to
                    // typingUserIds on every emission.
                    val viewSenderId = submitForm().getUserModel()?.id ?: -1
                    typingUserIds.addAll(intArrayOf(viewSenderId).toList())
                }

                setChatClosed(it.status == 5)

                val mediaText = arguments?.getString("media_text")
                val mediaUri = arguments?.getParcelable<Uri>("media_uri")

                // Text wins when both are present: the text is sent and removed, while the uri
                // stays in the arguments and is handled on a later emission.
                if (mediaText != null || mediaUri != null) {
                    if (!submitForm().chatState.value.isMediaAllowed) {
                        showErrorMessage(R.string.hc_default_chat_error_message)
                    } else if (chatWarden.getChatLock() !is HcChatLock.Closed) {
                        if (mediaText != null) {
                            // The media container is emptied before the text message is sent.
                            binding!!.mediaContainer.removeAllViews()
                            chatWarden.sendMessage(mediaText)
                            arguments?.remove("media_text")
                        } else if (mediaUri != null) {
                            chatWarden.sendMessage(SUri(requireContext(), mediaUri))
                            arguments?.remove("media_uri")
                        }
                    }
                }
            }
        }
    }
}
