/*
 * Gathers socket-repository log messages from the logger into a state flow, newest first.
 * Collection starts in init on the given scope and runs while that scope is active. Until the
 * first matching message arrives, the flow holds an empty list.
 */
package com.synevik.library.ui.screens.chat.delegates

import com.synevik.library.utils.logger.HcLogMessage
import com.synevik.library.utils.logger.HcLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

internal class LogsAccumulatorImpl(
    private val logger: HcLogger,
    private val sdkScope: CoroutineScope
) : LogsAccumulator {

    private val mutableLogs = MutableStateFlow<List<HcLogMessage>>(emptyList())
    override val logs: StateFlow<List<HcLogMessage>> = mutableLogs.asStateFlow()

    init {
        sdkScope.launch {
            // Every message with any other tag is dropped before it reaches the list.
            logger.sharedFlow.filter { it.tag == "HCSocketRepository" }.collect { log ->
                // Newest first, keeping at most 100 entries
                mutableLogs.value = (listOf(log) + mutableLogs.value).take(100)
            }
        }
    }
}
