/*
 * Keeps the socket repository as a use case, and its body declares nothing.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.repository.socket.SocketRepository

internal class HcObserveSocketEventsUseCase(
    private val socketRepository: SocketRepository
) : UseCase
