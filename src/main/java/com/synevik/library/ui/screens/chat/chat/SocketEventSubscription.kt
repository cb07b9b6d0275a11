/*
 * Collects the socket repository's event flow with SocketEventCollector bound to this view model.
 */
package com.synevik.library.ui.screens.chat.chat

internal suspend fun HcChatViewModel.subscribeOnSocketEvents() {
    observeSocketEventsUseCase.socketRepository.socketEvents.collect(SocketEventCollector(this))
}
