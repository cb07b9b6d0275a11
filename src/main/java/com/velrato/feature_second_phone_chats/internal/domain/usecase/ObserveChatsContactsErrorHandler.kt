/*
 * Turns a contacts error into a debug log entry and one empty-list emission.
 */
package com.velrato.feature_second_phone_chats.internal.domain.usecase

import app.model3.SpContact
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

suspend fun FlowCollector<List<SpContact>>.onContactsError(cause: Throwable) {
    Logger.d(cause)
    emit(emptyList())
}
