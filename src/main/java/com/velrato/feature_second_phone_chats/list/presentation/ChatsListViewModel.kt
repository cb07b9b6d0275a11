/*
 * Drives the chat list screen for one second phone number and handles refresh, paging, opening and
 * deleting chats. An OnArgsReceived event has to come first: it records the number and passes the
 * freshest matching SecondPhone to onPhoneChanged. onPhoneChanged pushes the number into
 * selectedPhoneState, which switches the observed chat stream, and starts a first-page fetch.
 * Fetch results only supply the paging cursor kept in the UI state, while the rows come from the
 * observed stream. selectedPhone, selectedPhoneNumber and loadJob are shared between event
 * handling and the two collectors started in init.
 */
package com.velrato.feature_second_phone_chats.list.presentation

import timber.log.Timber
import app.analytics2.AttributionValue
import androidx.lifecycle.viewModelScope
import app.chat.ChatEntry
import app.chat.ChatParticipantsEntry
import app.chat.list.ChatItemUiState
import app.chat.list.ChatListUiState
import chat.usecase.CountChatsUseCase
import chat.usecase.DeleteChatUseCase
import com.velrato.core.analytics.AnalyticsManager
import app.model3.Result2
import app.model3.SecondPhone
import com.velrato.core_resources.formatRelativeTime
import format.PhoneNumbers
import com.velrato.core.navigation.SecondPhoneRoute
import com.velrato.feature_second_phone_chats.R
import com.velrato.feature_second_phone_chats.internal.domain.usecase.ObserveChatsUseCase
import app.common.contract.ResourceProvider
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import app.ui3.MviViewModel
import app.nav.result.RouteNavigator
import app.secondphone.usecase.SecondPhonesUseCase

internal class ChatsListViewModel(
    private val observeChatsUseCase: ObserveChatsUseCase,
    private val fetchChatsUseCase: CountChatsUseCase,
    private val deleteChatUseCase: DeleteChatUseCase,
    private val observeSelectedSecondPhoneUseCase: SecondPhonesUseCase,
    private val resourceProvider: ResourceProvider,
    private val analyticsManager: AnalyticsManager,
    private val navigator: RouteNavigator
) : MviViewModel<ChatListUiState, ChatsListEvent, ChatsListEffect>(
    ChatListUiState()
) {

    /**
     * Failures in any coroutine launched here are only logged, and the UI state is left as it was.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Timber.d(throwable)
    }

    /**
     * Stays null until setupArgs runs, so the phone-update collector passes nothing through before
     * then.
     */
    private var selectedPhoneNumber: String? = null
    /**
     * While this is null, refresh, retry and next-page events return without doing anything.
     */
    private var selectedPhone: SecondPhone? = null
    /**
     * Holds either the first-page or the next-page fetch; loadChats cancels it before starting a
     * new one.
     */
    private var loadJob: Job? = null

    /**
     * The initial null is dropped by filterNotNull, so no chats are observed until a number is
     * set; assigning an equal number does not emit again.
     */
    private val selectedPhoneState = MutableStateFlow<String?>(null)

    init {
        viewModelScope.launch(exceptionHandler) {
            // flatMapLatest cancels the previous number's stream when a new number arrives, so
            // rows from an old phone stop updating the list.
            selectedPhoneState.filterNotNull().flatMapLatest {
                observeChatsUseCase(it)
            }.collect { chats ->
                updateState { copy(chats = chats.toChatItems()) }
            }
        }

        viewModelScope.launch(exceptionHandler) {
            // Only follow updates of the phone this screen was opened for
            observeSelectedSecondPhoneUseCase().filterNotNull()
                .filter { it.phone == selectedPhoneNumber }
                .collect {
                    // Runs on every matching update so isSmsAvailable stays current; it reloads
                    // only when the number or id differs.
                    onPhoneChanged(it)
                }
        }
    }

    override fun onAction(action: ChatsListEvent) {
        when (action) {
            ChatsListEvent.OnRefresh -> loadChats(refresh = true)
            ChatsListEvent.OnRetryClick -> loadChats(refresh = false)
            ChatsListEvent.OnLoadNextPage -> {
                val phone = selectedPhone
                if (phone != null) {
                    val cursor = currentState.nextCursor
                    val loading = currentState.isLoading
                    val refreshing = currentState.isRefreshing
                    val isError = currentState.isError
                    val isSmsAvailable = currentState.isSmsAvailable
                    val isLoadingNextPage = currentState.isLoadingNextPage
                    // A null cursor, any load in progress, the error state or SMS being
                    // unavailable all block paging, so a duplicate scroll event sends no second
                    // request.
                    if (cursor == null || loading || refreshing || isError || !isSmsAvailable || isLoadingNextPage) {
                        return
                    }
                    updateState { copy(isLoadingNextPage = true) }
                    loadJob = viewModelScope.launch(exceptionHandler) {
                        // On success the returned data becomes the next cursor; on any failure the
                        // old cursor is kept, so the next scroll retries the same page.
                        val result = fetchChatsUseCase.repository.fetchChats(phone.phone, phone.id, cursor)
                        updateState {
                            copy(
                                isLoadingNextPage = false,
                                nextCursor = if (result is Result2.Success) result.data else cursor
                            )
                        }
                    }
                }
            }
            is ChatsListEvent.OnArgsReceived -> setupArgs(action)
            is ChatsListEvent.OnChatClick -> {
                // Shadows the event; only the participants and contact id are passed on.
                val action = SecondPhoneRoute.ChatDetails(
                    action.chat.myPhone,
                    action.chat.companionPhone,
                    action.chat.contactId
                )

                navigator.navigate(action)
            }
            is ChatsListEvent.OnDeleteClick -> {
                val chat = action.chat

                // Success changes nothing here; a Failure without a message falls back to the
                // generic error text.
                viewModelScope.launch(exceptionHandler) {
                    when (val result =
                        deleteChatUseCase.repository.deleteChat(ChatParticipantsEntry(chat.myPhone, chat.companionPhone))) {
                        is Result2.Success -> {}
                        is Result2.Failure -> sendEffect(ChatsListEffect.ShowError(result.message ?: resourceProvider.getString(R.string.unexpected_error)))
                        is Result2.NetworkFailure -> sendEffect(ChatsListEffect.ShowError(resourceProvider.getString(R.string.error_check_connection)))
                    }
                }
            }
        }
    }

    private fun loadChats(refresh: Boolean) {
        val phone = selectedPhone ?: return
        loadJob?.cancel()
        // A refresh shows only the pull spinner and a retry shows the full loader;
        // isLoadingNextPage is reset because the cancelled page job will not reset it.
        updateState { copy(isRefreshing = refresh, isLoading = !refresh, isError = false, isLoadingNextPage = false) }
        loadJob = viewModelScope.launch(exceptionHandler) {
            // A null cursor requests the first page; its result replaces any cursor reached by
            // paging.
            when (val result = fetchChatsUseCase.repository.fetchChats(phone.phone, phone.id, null)) {
                is Result2.Success -> updateState {
                    copy(isLoading = false, isRefreshing = false, isError = false, nextCursor = result.data)
                }
                is Result2.Failure -> showLoadError(R.string.unexpected_error, refresh)
                is Result2.NetworkFailure -> showLoadError(R.string.error_check_connection, refresh)
            }
        }
    }

    private fun setupArgs(action: ChatsListEvent.OnArgsReceived) {
        val phoneNumber = action.phone.phone
        selectedPhoneNumber = phoneNumber
        // Reads the current value of the phone flow synchronously instead of waiting for an
        // emission.
        val currentPhone: SecondPhone? = observeSelectedSecondPhoneUseCase().value
        // Prefer the freshest entry for the same number over the one passed in the arguments
        val phone = if (currentPhone != null && currentPhone.phone == phoneNumber) currentPhone else action.phone
        onPhoneChanged(phone)
    }

    private fun onPhoneChanged(phone: SecondPhone) {
        val lastPhone = selectedPhone
        selectedPhone = phone
        updateState { copy(isSmsAvailable = phone.sms) }
        // The first call has no last phone, so it always reloads and logs; for example, the same
        // number arriving with a new id also reloads.
        if (lastPhone?.phone != phone.phone || lastPhone.id != phone.id) {
            selectedPhoneState.value = phone.phone
            loadChats(false)

            analyticsManager.logEvent(
                "number_messages_list_show",
                mapOf(
                    "geo_code" to AttributionValue.StringValue(phone.countryCode),
                    "type" to AttributionValue.StringValue(phone.type.serverName)
                )
            )
        }
    }

    /**
     * A failed refresh keeps the list and shows a one-off message; a failed first load shows the
     * error state, which blocks paging until a retry.
     */
    private fun showLoadError(errorRes: Int, refresh: Boolean) {
        if (refresh) {
            sendEffect(ChatsListEffect.ShowError(resourceProvider.getString(errorRes)))
            updateState { copy(isRefreshing = false) }
        } else {
            updateState { copy(isLoading = false, isError = true) }
        }
    }

    /**
     * One row per chat: the row key is the companion phone with a running index ("+100#0", "+100#1"), the title
     * is the contact's name or else the normalized number, and the date is shown relative to now.
     */
    private fun List<ChatEntry>.toChatItems(): List<ChatItemUiState> {
        // Counts repeated companion numbers so that every row key in one list is unique.
        val phoneCounts = HashMap<String, Int>()
        return map { chat ->
            val index = phoneCounts[chat.companionPhone] ?: 0
            phoneCounts[chat.companionPhone] = index + 1
            // A row counts as unread only when its last message is incoming and not read.
            ChatItemUiState(
                key = "${chat.companionPhone}#$index",
                myPhone = chat.myPhone,
                companionPhone = chat.companionPhone,
                contactId = chat.contact?.id,
                title = chat.contact?.name ?: PhoneNumbers.normalizeE164(chat.companionPhone),
                isTitlePhone = chat.contact == null,
                initials = chat.contact?.getInitials(),
                lastMessage = chat.lastMessage,
                date = chat.lastMessageDate.formatRelativeTime(),
                isUnread = !chat.isRead && chat.isIncoming,
            )
        }
    }
}
