/*
 * Runs the SMS chat screen on MviViewModel: onAction turns each ChatDetailsAction into a state
 * update, a message load, a send, resend or delete, or an effect. The recipient lives in the state
 * as recipientSelected; selecting one, from the args, a contact or typed digits, drops the cached
 * list and loads the conversation between userPhone and that recipient. showMessages builds
 * chatItems from the cached list, with date rows between days. Sends, resends, deletes and contact
 * navigation run in viewModelScope and fetch the user's SecondPhone lazily. A change is drawn only
 * if the participants are still the same when it ends.
 */
package com.velrato.feature_second_phone_chats.details.presentation

import android.telephony.PhoneNumberUtils
import androidx.lifecycle.viewModelScope
import app.hilt.fragment.ContactPhoneUiState
import app.hilt.fragment.ContactUiState
import app.hilt.fragment.DateUiState
import app.hilt.fragment.KeyedItem
import app.hilt.fragment.MessageUiState
import app.hilt.fragment.MmsUiState
import app.hilt.fragment.UiState
import app.ui3.MviViewModel
import com.velrato.core_resources.FormatUtils
import com.velrato.core_resources.PhoneHelper
import com.velrato.core_resources.domain.ResourceProvider
import com.velrato.feature_analytics.domain.AnalyticsManager
import com.velrato.feature_second_phone_chats.R
import com.velrato.feature_second_phone_chats.common.domain.ChatMsg
import com.velrato.feature_second_phone_chats.common.domain.SendMsgUseCase
import com.velrato.feature_second_phone_chats.details.domain.ChatMessagesRepository
import com.velrato.feature_second_phone_chats.details.domain.DeleteMessageUseCase
import com.velrato.feature_second_phone_chats.details.domain.GetChatMessagesUseCase
import com.velrato.feature_second_phone_chats.details.presentation.ChatDetailsContract.MessageStatus
import com.velrato.lib_android_base.domain.OperationResult
import com.velrato.rep_second_phone.domain.SecondPhone
import com.velrato.rep_second_phone.domain.usecases.FindSecondPhoneUseCase
import com.velrato.rep_second_phone_contacts.domain.GetContactByNumberUseCase
import com.velrato.rep_second_phone_contacts.domain.SpContact
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The SMS chat screen of one of the user's numbers: the conversation with one number (or, for a new
 * message, with the recipient typed or picked), sending, resending and deleting messages.
 */
internal class ChatDetailsViewModel(
    private val getChatMessagesUseCase: GetChatMessagesUseCase,
    private val deleteMessageUseCase: DeleteMessageUseCase,
    private val sendMsgUseCase: SendMsgUseCase,
    private val provider: ResourceProvider,
    private val getContactByNumberUseCase: GetContactByNumberUseCase,
    private val navigator: ChatDetailsNavigator,
    private val analyticsManager: AnalyticsManager,
    private val findSecondPhoneUseCase: FindSecondPhoneUseCase,
) : MviViewModel<UiState, ChatDetailsAction, ChatDetailsEffect>(UiState()) {

    /**
     * Uncaught failures in the launched coroutines are only logged; no state change or effect
     * tells the screen.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Timber.d(throwable)
    }

    /**
     * Set from the args. Until then participants() is null, so loading, sending, resending and
     * deleting all return without doing anything.
     */
    private var userPhone: String? = null
    /**
     * Filled by the lookup in setupArgs or by userSecondPhone, whichever finishes first.
     */
    private var secondPhone: SecondPhone? = null
    /**
     * The stored contact for the current recipient, or null; openContactInfo picks the contact
     * screen or the chat route by it.
     */
    private var contact: SpContact? = null
    /**
     * A new load cancels this one, so a slow result for an earlier recipient cannot overwrite the
     * list.
     */
    private var loadJob: Job? = null

    /**
     * The conversation as the messages repository holds it (newest first). GetChatMessagesUseCase
     * hands back the stored list itself, so sends, status changes and deletes show up in it.
     */
    private var messages: List<ChatMsg>? = null

    /** The number the messages go to: the chat's friend, or the recipient chosen for a new message. */
    fun recipient(): String? = currentState.recipientSelected

    override fun onAction(action: ChatDetailsAction) {
        // OnContactChosen uses the contact's first number; a contact with no phones ends the
        // branch through return and changes nothing.
        when (action) {
            is ChatDetailsAction.OnArgsReceived -> setupArgs(action)
            is ChatDetailsAction.OnContactChosen ->
                selectRecipient(action.contact.phones.firstOrNull() ?: return, action.contact.name)
            is ChatDetailsAction.OnContactClick -> selectRecipient(action.number, action.displayName)
            is ChatDetailsAction.OnMsgChanged -> {
                val text = action.text
                // Sending needs both text and a recipient: typing "hi" before choosing anyone
                // leaves the button off.
                updateState { copy(msgText = text, isSendEnabled = text.isNotEmpty() && !recipient().isNullOrEmpty()) }
            }
            is ChatDetailsAction.OnMmsClick -> {
                // The screen's viewer shows pictures only
                if (!action.mms.isVideo) sendEffect(ChatDetailsEffect.OpenImage(action.mms.url))
            }
            is ChatDetailsAction.OnMessageLongClick -> deleteMessage(action.key)
            is ChatDetailsAction.OnMessageClick -> resendMessage(action.key)
            ChatDetailsAction.OnMsgFieldFocused -> updateState { copy(isContactsVisible = false) }
            ChatDetailsAction.OnSendClick -> sendMessage()
            ChatDetailsAction.OnRetryClick -> loadMessages()
            ChatDetailsAction.OnBackClick -> navigator.navigateBack()
            ChatDetailsAction.OnContactInfoClick -> openContactInfo()
            ChatDetailsAction.OnSelectContactClick -> showContacts(currentState.recipientText)
            is ChatDetailsAction.OnRecipientTextChanged -> {
                // Clearing recipientSelected makes participants() null, so sends and loads stop
                // until a new recipient is chosen.
                updateState { copy(recipientText = action.text, recipientSelected = null, isSendEnabled = false) }
                showContacts(action.text)
            }
            ChatDetailsAction.OnRecipientDone -> {
                // Typed text is reduced to digits, e.g. "+1 (555) 010" becomes "1555010"; text
                // with no digits selects nobody.
                val number = PhoneHelper.stripNonDigits(currentState.recipientText)
                if (number.isNotEmpty()) selectRecipient(number, null)
            }
            ChatDetailsAction.OnRecipientFieldFocused -> showContacts(currentState.recipientText)
        }
    }

    private fun setupArgs(action: ChatDetailsAction.OnArgsReceived) {
        // userPhone is set before selectRecipient below, so the load it starts already has both
        // numbers.
        userPhone = action.userPhone
        val friendPhone = action.friendPhone
        // Without a friend's number the screen starts as a new message
        updateState { copy(isNewMessage = friendPhone == null) }
        // This lookup runs alongside the load; if a send comes first, userSecondPhone looks the
        // number up again.
        viewModelScope.launch(exceptionHandler) {
            if (secondPhone == null) secondPhone = findSecondPhoneUseCase.getSecondPhoneByNumber(action.userPhone)
        }
        if (friendPhone != null) selectRecipient(friendPhone, null)
    }

    private fun selectRecipient(number: String, displayName: String?) {
        // The contact lookup is a plain call and runs on the caller's thread before any state
        // change.
        val found = getContactByNumberUseCase.getContactByNumber(number)
        contact = found
        // Clearing the list means resend and delete find no key until the new conversation has
        // loaded.
        messages = null
        // The shown name is the given name, else the stored contact's name, else the formatted
        // number.
        val name = displayName ?: found?.name ?: formatPhone(number)
        // The send button now depends only on the text, since a recipient has just been set.
        updateState {
            copy(
                recipientSelected = number,
                recipientText = name,
                friendName = name,
                isContactsVisible = false,
                contacts = emptyList(),
                isSendEnabled = msgText.isNotEmpty(),
            )
        }
        loadMessages()
    }

    /** The stored contact with the typed number, as the recipient field's suggestion. */
    private fun showContacts(query: String) {
        // An empty query shows no suggestion; the lookup is by number, so at most one contact is
        // suggested.
        val found = if (query.isEmpty()) null else getContactByNumberUseCase.getContactByNumber(query)
        // A contact with no phones is dropped, which also keeps phones[0] below from failing.
        val contacts = listOfNotNull(found?.takeIf { it.phones.isNotEmpty() }).map { contact ->
            ContactUiState(
                id = contact.id,
                name = contact.name,
                initials = contact.getInitials(),
                firstPhone = contact.phones[0],
                formattedFirstPhone = formatPhone(contact.phones[0]),
                phones = if (contact.phones.size > 1) {
                    // The list of numbers is filled only for a contact with more than one; a
                    // single number appears only as firstPhone.
                    contact.phones.map { ContactPhoneUiState(phone = it, formattedPhone = formatPhone(it)) }
                } else emptyList()
            )
        }
        updateState { copy(contacts = contacts, isContactsVisible = contacts.isNotEmpty()) }
    }

    private fun participants(): ChatMessagesRepository.ParticipantsPair? {
        val myNumber = userPhone ?: return null
        val friendNumber = recipient() ?: return null
        return ChatMessagesRepository.ParticipantsPair(myNumber, friendNumber)
    }

    private fun loadMessages() {
        // Returns without touching the state when either number is missing.
        val pair = participants() ?: return
        loadJob?.cancel()
        updateState { copy(isLoading = true, error = null) }
        loadJob = viewModelScope.launch(exceptionHandler) {
            when (val result = getChatMessagesUseCase.getChatMessages(pair)) {
                is OperationResult.ResultSuccess -> {
                    // The result becomes the cached list before it is drawn.
                    messages = result.data
                    showMessages()
                    updateState { copy(isLoading = false) }
                }
                is OperationResult.ResultError -> updateState {
                    // The server's message is shown when there is one, else the generic error
                    // text.
                    copy(isLoading = false, error = result.message ?: provider.getString(R.string.msg_error))
                }
                OperationResult.ResultNetworkError -> updateState {
                    copy(isLoading = false, error = provider.getString(R.string.msg_error_network))
                }
            }
        }
    }

    private fun sendMessage() {
        val pair = participants() ?: return
        // Trimmed, so text of only spaces sends nothing and keeps the field as it is.
        val text = currentState.msgText.trim()
        if (text.isEmpty()) return
        // The field is cleared before the send starts, not after it ends.
        updateState { copy(msgText = "", isSendEnabled = false) }
        // viewModelScope starts the send at once: once the user's number is known, the message is
        // stored as Sending before the request suspends, so it is shown right after launch and
        // again when the send ends.
        viewModelScope.launch(exceptionHandler) {
            // When no SecondPhone is found, userSecondPhone has already shown an error and nothing
            // is sent.
            val phone = userSecondPhone() ?: return@launch
            sendMsgUseCase.sendMsg(pair.myNumber, pair.friendNumber, text, phone.provider)
            afterChange(pair)
        }
        showMessages()
    }

    private fun resendMessage(key: String) {
        val pair = participants() ?: return
        // The message is found by its key in the current list; after a recipient change, before
        // the reload, the list is null and nothing happens.
        val msg = messages?.find { it.key() == key } ?: return
        // Only a message that failed is sent again
        if (msg.status !is ChatMsg.MsgStatus.Error && msg.status !is ChatMsg.MsgStatus.ErrorBalance) return
        viewModelScope.launch(exceptionHandler) {
            val phone = userSecondPhone() ?: return@launch
            sendMsgUseCase.resendMsg(pair.myNumber, pair.friendNumber, msg, phone.provider)
            afterChange(pair)
        }
        showMessages()
    }

    private fun deleteMessage(key: String) {
        val pair = participants() ?: return
        val msg = messages?.find { it.key() == key } ?: return
        viewModelScope.launch(exceptionHandler) {
            // Delete failures are caught here and shown as an error effect; send failures reach
            // only exceptionHandler.
            try {
                deleteMessageUseCase.deleteMessage(pair.myNumber, pair.friendNumber, msg)
                afterChange(pair)
            } catch (e: Exception) {
                Timber.d(e)
                sendEffect(ChatDetailsEffect.ShowError(e.message ?: provider.getString(R.string.msg_error)))
            }
        }
    }

    /** A change of a conversation that has no stored list yet is read back by loading it. */
    private fun afterChange(pair: ChatMessagesRepository.ParticipantsPair) {
        // participants() builds a new pair on each call and is compared with equals, so a change
        // that ends after the recipient changed draws nothing.
        if (pair != participants()) return
        if (messages != null) showMessages() else loadMessages()
    }

    private fun openContactInfo() {
        val friendPhone = recipient() ?: return
        // The contact is read now, before the lookup suspends, so the navigation matches the
        // recipient at the tap.
        val found = contact
        viewModelScope.launch(exceptionHandler) {
            val phone = userSecondPhone() ?: return@launch
            // A known contact opens its contact screen; an unknown number goes through openChat
            // with the raw number.
            if (found != null) navigator.openContact(phone, found) else navigator.openChat(phone, friendPhone)
        }
    }

    /** The user's number this chat is on; an error is shown when it cannot be found. */
    private suspend fun userSecondPhone(): SecondPhone? {
        secondPhone?.let { return it }
        // Without a user number this returns null and shows no error.
        val phone = findSecondPhoneUseCase.getSecondPhoneByNumber(userPhone ?: return null)
        // A null result is stored too, but the cached-value check above skips null, so the next
        // call looks the number up again.
        secondPhone = phone
        if (phone == null) sendEffect(ChatDetailsEffect.ShowError(provider.getString(R.string.msg_error)))
        return phone
    }

    /** Messages newest first, each day's messages followed by the day's date. */
    private fun showMessages() {
        // Worked example, newest first: A and B on 5 May, then C on 4 May give A, B, date 5 May,
        // C, date 4 May.
        val items = ArrayList<KeyedItem>()
        var day: String? = null
        // Iterates a copy, so changes to the cached list during the loop cannot break it.
        for (msg in messages.orEmpty().toList()) {
            val msgDay = dayOf(msg.date)
            if (day != null && msgDay != day) items.add(DateUiState("date_$day", day))
            day = msgDay
            items.add(msg.toUiState())
        }
        // The oldest day's date row is added after the loop, since no later message closes that
        // day.
        if (day != null) items.add(DateUiState("date_$day", day))
        updateState { copy(chatItems = items) }
    }

    /**
     * An id of -1 marks a message with no server id, which is keyed by its local id: id -1 with
     * localId 7 gives "local_7", and id 42 gives "42".
     */
    private fun ChatMsg.key(): String = if (id == -1) "local_$localId" else id.toString()

    private fun ChatMsg.toUiState(): MessageUiState {
        // A local copy lets the `is Error` branch below smart-cast to read message.
        val status = status
        return MessageUiState(
            key = key(),
            isIncoming = isIncoming,
            text = text,
            isTextVisible = text.isNotEmpty(),
            date = formattedDate,
            mms = mms.map { MmsUiState(it.url, it.isVideo) },
            status = when (status) {
                // Every status other than Sending and Sent, such as Error and ErrorBalance, is
                // shown as Error.
                ChatMsg.MsgStatus.Sending -> MessageStatus.Sending
                ChatMsg.MsgStatus.Sent -> MessageStatus.Sent
                else -> MessageStatus.Error
            },
            errorText = when (status) {
                ChatMsg.MsgStatus.ErrorBalance -> provider.getString(R.string.failed_send_balance)
                is ChatMsg.MsgStatus.Error -> status.message ?: provider.getString(R.string.msg_error)
                else -> ""
            },
        )
    }

    private fun dayOf(date: String): String = try {
        // The UTC date-time is reduced to its day and month; a date that cannot be parsed is used
        // as it is, so it still groups messages, only unformatted.
        FormatUtils.utcDateTimeFormat.parse(date)?.let { FormatUtils.dayMonthFormat.format(it) } ?: date
    } catch (e: Exception) {
        Timber.d(e)
        date
    }

    /**
     * Digits get a "+" prefix, e.g. "1 555 0100" becomes "+15550100", before formatting; when
     * formatNumber returns null, the prefixed digits are shown.
     */
    private fun formatPhone(number: String): String =
        ("+" + PhoneHelper.stripNonDigits(number)).let { PhoneNumberUtils.formatNumber(it) ?: it }
}
