/*
 * Turns each threshold-check signal from chatsUpdatesDelegate into a ChatCreationAllowedState that
 * the chats list can observe. The map step reads the limit settings from the settings repository,
 * keeps the window start stored there, counts the chats created since that start, and yields a
 * ChatCreationThreshold or null. transformLatest turns that into Unknown, Allowed or a countdown
 * of NotAllowed states, and it cancels a running countdown whenever a new check arrives. stateIn
 * shares the result in the SDK scope and starts from Unknown.
 */
package com.synevik.library.ui.screens.chats_list

import com.synevik.library.repository.use_cases.HcCustomerInitializedUseCase
import com.synevik.library.repository.use_cases.HcGetChatsCreationThresholdUseCase
import com.synevik.library.ui.models.chat.ChatCreationThreshold
import com.synevik.library.ui.screens.chats_list.ChatCreationAllowedState.Allowed
import com.synevik.library.ui.screens.chats_list.ChatCreationAllowedState.NotAllowed
import com.synevik.library.ui.screens.chats_list.ChatCreationAllowedState.Unknown
import com.synevik.library.ui.screens.chats_list.delegates.ChatsUpdatesDelegate
import com.synevik.library.utils.logger.HcLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

/**
 * The class delegates CoroutineScope to the SDK scope, so stateIn can pass this as its scope.
 */
internal class ChatsThresholdWarden(
    sdkCoroutineScope: CoroutineScope,
    chatsUpdatesDelegate: ChatsUpdatesDelegate,
    private val customerInitializedUseCase: HcCustomerInitializedUseCase,
    private val getChatsCreationThresholdUseCase: HcGetChatsCreationThresholdUseCase,
    private val logger: HcLogger
) : CoroutineScope by sdkCoroutineScope {

    companion object {
        private const val TAG = "ChatsThresholdWarden"
        /**
         * This sentinel fills both remainingMillis and allowedChatsCount when no limit applies.
         * Because remainingMillis is then not positive, the countdown step maps it straight to
         * Allowed.
         */
        private const val MIN_VALUE = -1L
    }

    private val _state: Flow<ChatCreationAllowedState> = chatsUpdatesDelegate.thresholdChecks.map { data ->
        logger.logVerbose("Threshold check started")
        // Before the customer is initialized, the check yields the sentinel entity rather than
        // null, so the state becomes Allowed and not Unknown.
        if (!customerInitializedUseCase.isInitialized()) return@map ChatCreationThreshold(
            remainingMillis = MIN_VALUE,
            allowedChatsCount = MIN_VALUE.toInt()
        )
        // Null check data yields null, which becomes Unknown further down.
        if (data == null) {
            logger.logVerbose("Threshold check data is null")
            return@map null
        }
        val timestampMillis = data.timestampMillis
        val creationTimes = data.chatsCreationTimes
        val useCase = getChatsCreationThresholdUseCase
        val repository = useCase.settingsRepository
        val logger = useCase.logger
        val emptyEntity = ChatCreationThreshold(
            remainingMillis = MIN_VALUE,
            allowedChatsCount = MIN_VALUE.toInt()
        )
        // If the limit is disabled, the timestamp is negative or the creation list is empty, the
        // check stops here with the sentinel.
        when {
            !repository.isChatsCreationThresholdEnabled() -> emptyEntity
            timestampMillis < 0L -> emptyEntity
            creationTimes.isEmpty() -> emptyEntity
            else -> {
                val maxChatsCount = repository.getChatsCreationThresholdCount()
                val chatsCreationThresholdTime = repository.getChatsCreationThresholdTime()
                when {
                    // A limit time or a chat count that is zero or below counts as having no
                    // limit.
                    chatsCreationThresholdTime <= 0L -> emptyEntity
                    maxChatsCount <= 0 -> emptyEntity
                    else -> {
                        logger.logDebug(
                            TAG,
                            "maxChatsCount = $maxChatsCount, chatsCreationThresholdTime = ${chatsCreationThresholdTime / 1_000}s"
                        )

                        // The window start lives in the repository, so every check shares it. A
                        // value of zero or below means no window is open.
                        var chatsCreationThresholdTimeStart =
                            repository.getChatsCreationThresholdTimeStart()

                        // begin of the chats creations threshold
                        if (chatsCreationThresholdTimeStart <= 0L) {
                            // The first active check opens the window at the check's own
                            // timestamp, not at the current time.
                            chatsCreationThresholdTimeStart = timestampMillis
                            repository.setChatsCreationThresholdTimeStart(
                                chatsCreationThresholdTimeStart
                            )
                        }

                        // filter creation times after begin of threshold
                        val chatsCreatedInTimeRange = creationTimes.filter { creationTime ->
                            creationTime >= chatsCreationThresholdTimeStart
                        }

                        val chatsCreatedCount = chatsCreatedInTimeRange.size
                        // Elapsed time is measured against the current clock, not against
                        // data.timestampMillis.
                        val creationDiffMillis =
                            System.currentTimeMillis() - chatsCreationThresholdTimeStart

                        logger.logDebug(
                            TAG,
                            "diff: ${creationDiffMillis / 1_000}s, chats count: $chatsCreatedCount, time: [${
                                creationTimes.joinToString { creationTime -> "\"${creationTime / 1_000}s\"" }
                            }]"
                        )

                        // For example, with a limit time of 60000, a count of 3, a start 10000 ms
                        // ago and 3 chats in range, the check yields remainingMillis 50000 and
                        // allowedChatsCount 0.
                        if (creationDiffMillis < chatsCreationThresholdTime &&
                            chatsCreatedCount >= maxChatsCount
                        ) {
                            logger.logDebug(TAG, "timer stared for ${(chatsCreationThresholdTime - creationDiffMillis) / 1_000}s")
                            ChatCreationThreshold(
                                remainingMillis = (chatsCreationThresholdTime - creationDiffMillis),
                                allowedChatsCount = chatsCreatedCount - maxChatsCount
                            )
                        } else if (creationDiffMillis > chatsCreationThresholdTime) {
                            // When the window has expired, the stored start is cleared so the next
                            // check opens a new one. If the elapsed time exactly equals the limit
                            // time, the code takes the final else branch and keeps the start.
                            logger.logDebug(TAG, "threshold cleared 'cause creationDiffMillis = ${creationDiffMillis / 1_000}s and chatsCreationThresholdTime = ${chatsCreationThresholdTime / 1_000}s")
                            repository.setChatsCreationThresholdTimeStart(null)
                            emptyEntity
                        } else {
                            emptyEntity
                        }
                    }
                }
            }
        }
    }.transformLatest { data: ChatCreationThreshold? ->
        emitAll(flow {
            // Null data becomes Unknown, with no countdown.
            if (data == null) {
                emit(Unknown)
                return@flow
            }
            var ms: Long = data.remainingMillis
            val isAllowed: Boolean = data.allowedChatsCount < 0 && ms <= 0
            logger.logDebug(TAG, "Called with data: $data, allowed: $isAllowed")
            // Any remaining time of zero or below is Allowed at once, including the sentinel.
            if (ms <= 0) {
                emit(Allowed)
                return@flow
            }
            logger.logInfo(
                "Chat creation is disallowed for ${data.allowedChatsCount} chats. Timer started for ${ms / 1_000}s"
            )
            val step = 1_000L
            // The countdown emits one NotAllowed per second. For example, 2500 ms emits 2500, 1500
            // and 500, then Allowed about three seconds later, unless a newer check cancels it
            // first.
            while (ms > 0L) {
                emit(NotAllowed(remainingMillis = ms))
                delay(step)
                ms -= step
            }
            emit(Allowed)
        })
    }.stateIn(scope = this, started = SharingStarted.Lazily, initialValue = Unknown)

    /**
     * The public view exposes the shared state flow under the Flow type.
     */
    val state: Flow<ChatCreationAllowedState> = _state

}
