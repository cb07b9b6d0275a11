/*
 * Opens the real-time socket held by SocketRepository and reads and writes that repository's
 * fields directly. Each call counts an initialization and refreshes the connection flag in
 * statusFlow. It returns early when the socket is already connected and initialized, unless
 * forced. It then loads the domain, application id and user id, stops on an invalid application
 * id, creates the socket with its event listeners if none is connected, and finally subscribes to
 * user events.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.di.hostPrefix
import com.synevik.library.repository.socket.SocketEventListener
import com.synevik.library.repository.socket.SocketRepository
import com.synevik.library.ui.models.socket.HcSocketStatus
import com.synevik.library.utils.constants.isValidApplicationId
import com.synevik.library.utils.logger.HcLogger
import io.socket.client.IO
import io.socket.client.Socket
import kotlinx.coroutines.flow.update

internal class HcInitSocketRepositoryUseCase(
    private val socketRepository: SocketRepository,
    private val logger: HcLogger,
) : UseCase {

    /**
     * force makes a connected, initialized socket go through setup again, but it does not replace
     * a socket that is still connected. That socket only gets its subscriptions renewed.
     */
    fun initSocket(force: Boolean) {
        HcLogger.validateMessage("""
            MainActivity HcInitSocketRepositoryUseCase, force: $force
        """.trimIndent())

        val logger = socketRepository.logger

        val statusFlow = socketRepository.statusFlow

        // initCount is raised on every call, including skipped ones, so the count logged below
        // reflects all attempts.
        socketRepository.statusFlow.update {
            it.copy(
                initCount = ++socketRepository.initCount,
                isConnected = socketRepository.emitConnectionState(
                    socket = socketRepository.socket
                )
            )
        }

        // Already connected and initialized: only re-initialize when forced
        if (
            statusFlow.value.run { isConnected && isInitialized } &&
            socketRepository.emitConnectionState(socket = socketRepository.socket) &&
            !force
        ) {
            logger.logDebug(
                "HCSocketRepository",
                "Initializing: skip init. Initializations count: " + socketRepository.initCount
            )

            socketRepository.logState()

            return
        }

        socketRepository.domain = socketRepository.domainRepository.get()

        // A missing application id or user id is stored as -1, so no value is left over from an
        // earlier call.
        socketRepository.applicationId =
            socketRepository.secureRepository.getInitModel()?.appId ?: -1

        socketRepository.userId =
            socketRepository.customerRepository.getUserId() ?: -1

        if (!socketRepository.applicationId.isValidApplicationId()) {
            logger.logError(
                "HCSocketRepository",
                "Initializing: applicationId is invalid. applicationId: " + socketRepository.applicationId
            )

            return
        }

        logger.logDebug("HCSocketRepository", "Initializing SyneVik socket...")

        if (socketRepository.emitConnectionState(socket = socketRepository.socket)) {
            logger.logDebug("HCSocketRepository", "initMessagingSocket: socket is already connected")
        } else {
            try {
                socketRepository.socket =
                    IO.socket(
                        "https://${socketRepository.domain}.synevik.$hostPrefix",
                        IO.Options().apply {
                            o = true
                            b = "/service-socket.io"
                            k = arrayOf("websocket")
                        }
                    ).apply {
                        e("connect", SocketEventListener(socketRepository, 0))
                        e("reconnect", SocketEventListener(socketRepository, 1))
                        e("connect_error", SocketEventListener(socketRepository, 2))
                        e("disconnect", SocketEventListener(socketRepository, 3))
                        j()
                    }
            } catch (e: Exception) {
                e.printStackTrace()
                logger.logDebugWithException(e, "HCSocketRepository", "SyneVik socket error")
                socketRepository.socket = null
            }

        }

        // Runs on every path past the early returns, whether the socket was reused, newly created
        // or cleared by a failure.
        socketRepository.run { subscribeOnUserRequiredEvents() }

        socketRepository.logState()
    }
}
