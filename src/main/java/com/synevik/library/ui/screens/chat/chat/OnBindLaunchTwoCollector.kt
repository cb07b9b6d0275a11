/*
 * Turns each ChatViewState from the fragment's state flow into UI changes: team availability, a
 * lost chat, a newly created chat, a departments pre-chat form, a fresh or broadcast chat, and
 * errors. Every branch runs with the fragment as receiver and reaches its chatWarden helper,
 * binding and view model. The created and broadcast branches pick an input mode from the bot lock,
 * the bot parameters or the attachment options.
 */
package com.synevik.library.ui.screens.chat.chat

import android.text.InputType
import androidx.core.os.bundleOf
import com.synevik.library.R
import com.synevik.library.core.SyneVik
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.ui.screens.chat.additional_views.pre_chat_form.HcPreChatFragment
import com.synevik.library.ui.screens.chat.chat_warden.HcChatLock
import com.synevik.library.ui.screens.chat.states.ChatViewState
import com.synevik.library.utils.extensions.replaceFragment
import com.synevik.library.utils.extensions.sendEvent
import com.synevik.library.utils.views.input.HcInputView
import kotlinx.coroutines.flow.FlowCollector

class OnBindLaunchTwoCollector(
    private val fragment: HcChatFragment
) : FlowCollector<ChatViewState> {

    /**
     * Each emission is handled completely before the next one arrives, and a Loading state changes
     * nothing.
     */
    override suspend fun emit(value: ChatViewState) {
        with(fragment) {
            when (value) {
                is ChatViewState.TeamOnline -> {
                    chatWarden().setTeamOnline(true)
                }
                is ChatViewState.TeamOffline -> {
                    chatWarden().setTeamOnline(false)
                }
                is ChatViewState.ChatDeleted -> {
                    // Deleted and unavailable chats both go through onChatUnavailable, so the
                    // screen reacts to them the same way.
                    onChatUnavailable()
                }
                is ChatViewState.ChatUnavailable -> {
                    onChatUnavailable()
                }
                is ChatViewState.ChatCreated -> {
                    // Reports chat creation through the sendEvent extension with the id as a
                    // string, so chatId 42 is sent as "42" under the chat_id key.
                    Y().sendEvent(
                        SyneVik.Event.CHAT_CREATED,
                        null,
                        mapOf("chat_id" to value.chatId.toString())
                    )
                    // Requires the view binding to still exist; if _binding is null when
                    // ChatCreated arrives, the !! throws.
                    _binding!!.apply {
                        toolbar.apply {
                            isHomeButtonVisible = true
                            isMoreButtonEnabled = true
                        }
                    }
                    val chatHelper = chatWarden()
                    val inputView = chatHelper.binding.inputView
                    // In a bot-locked chat the bot decides the input. If bot parameters are
                    // present, updateBotParameters applies them together with the agent; otherwise
                    // the input view is hidden.
                    if (chatHelper.chatLock is HcChatLock.Bot) {
                        val param = chatHelper.chatState.value.botParameters
                        val agent = chatHelper.chatState.value.botAgent
                        if (param != null) {
                            chatHelper.updateBotParameters(param, agent)
                        } else {
                            chatHelper.logger.log("ChatWarden", "hide input")
                            inputView.hide();
                        }
                    } else {
                        inputView.apply {
                            // A draft typed before the chat existed keeps send enabled. Null or
                            // blank text leaves sendEnabled as it was.
                            if (!text.isNullOrBlank()) {
                                sendEnabled = true
                            }
                            // Attachment support comes from the repository options here, while the
                            // broadcast branch reads it from chatState.
                            if (chatHelper.viewModel.optionsRepository.getOptions().isAttachmentEnabled) {
                                chatHelper.setInputState(HcInputView.InputState.INPUT_WITH_ATTACHMENTS)
                            } else {
                                chatHelper.setInputState(HcInputView.InputState.INPUT_ONLY)
                            }
                        }
                    }
                }
                is ChatViewState.DepartmentsFormRequest -> {
                    // The form replaces whatever sits in form_container of this fragment's child
                    // manager, so it is nested inside the chat screen and receives departments =
                    // true in its arguments.
                    prepareForPreChatForm()
                    val manager = childFragmentManager
                    val preChatFragment = HcPreChatFragment().apply {
                        arguments = bundleOf("departments" to true)
                    }
                    manager.replaceFragment(
                        R.id.form_container,
                        preChatFragment,
                        "HCPreChatFragment",
                        2130771984,
                        2130771988
                    )
                }
                ChatViewState.NewChat -> {
                    // A new chat takes team availability from the current options and always
                    // starts with plain text input, without attachments.
                    chatWarden().setTeamOnline(viewModel().optionsRepository.getOptions().isTeamOnline)
                    chatWarden().setInputState(HcInputView.InputState.INPUT_ONLY)
                }
                ChatViewState.Loading -> Unit
                is ChatViewState.Error -> showError(value.errorMessage)
                ChatViewState.NewBroadcastChat -> {
                    val chatHelper = chatWarden()
                    // The input state is set only when there is no chat lock; a locked chat's
                    // input state is left as it is.
                    if (chatHelper.chatLock == null) {
                        if (chatHelper.chatState.value.isAttachmentsEnabled) {
                            chatHelper.setInputState(HcInputView.InputState.INPUT_WITH_ATTACHMENTS)
                        } else {
                            chatHelper.setInputState(HcInputView.InputState.INPUT_ONLY)
                        }
                    }

                    // Keyboard type follows the field the bot asks for
                    val botParameters = chatHelper.chatState.value.botParameters
                    // Maps the bot's requested field to a keyboard. DECIMAL combines
                    // TYPE_CLASS_NUMBER with the decimal flag. Null bot parameters fall to the
                    // else branch, which gives capitalised multi-line text.
                    val inputType = when (botParameters?.type) {
                        MessageModel.BotParameters.FieldType.NUMBER -> InputType.TYPE_CLASS_NUMBER
                        MessageModel.BotParameters.FieldType.DECIMAL ->
                            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                        // TEXT fields are refined by attribute key: customer.email gets the email
                        // variation, customer.phone gets the phone class, and any other key gets
                        // the default text input.
                        MessageModel.BotParameters.FieldType.TEXT -> when (botParameters?.attributeKey) {
                            "customer.email" -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS
                            "customer.phone" -> InputType.TYPE_CLASS_PHONE
                            else -> InputType.TYPE_CLASS_TEXT or
                                InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or
                                InputType.TYPE_TEXT_FLAG_MULTI_LINE
                        }
                        MessageModel.BotParameters.FieldType.EMAIL -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS
                        else -> InputType.TYPE_CLASS_TEXT or
                            InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or
                            InputType.TYPE_TEXT_FLAG_MULTI_LINE
                    }
                    // Applied even when a chat lock exists, so the keyboard always follows the
                    // current bot parameters.
                    chatHelper.binding.inputView.inputType = inputType
                }
            }
        }
    }
}
