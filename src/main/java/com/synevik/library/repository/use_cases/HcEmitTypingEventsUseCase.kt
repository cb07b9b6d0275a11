/*
 * Use case holding a private SocketRepository; it declares no methods.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.repository.socket.SocketRepository

internal class HcEmitTypingEventsUseCase(
    private val socketRepository: SocketRepository
) : UseCase
