/*
 * Races WebSocket connections to a list of gateway servers and hands the first one to open to the
 * caller. findTransport filters the servers, then a periodic task starts one new transport every 3
 * seconds while fewer than two are in flight. Each transport gets a 6-second timeout that discards
 * it. Open and close events are posted back to the executor, where all shared state
 * (pendingServers, transportCandidates, gatewayFuture, state) is changed. The first transport to
 * open closes the others and returns the connector to Idle. Failure is reported once no servers
 * remain and no candidates are left.
 */
package com.melbevex.android.sdk.core.signaling

import com.melbevex.android.sdk.core.ConnectionError
import com.melbevex.android.sdk.core.VICore
import com.melbevex.android.sdk.core.logging.Logger
import okhttp3.Request
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

internal class GWConnector(private val executor: ScheduledExecutorService) {

    companion object {
        private const val GATEWAY_OPENING_DELAY = 3000L
        private const val GATEWAY_OPENING_TIMEOUT = 6000L

        /**
         * Runs when a candidate's 6-second timeout fires. It drops the candidate so another server
         * can be started. It reports InternalError and stops the periodic task only when nothing
         * is left to try or wait for.
         */
        private fun cancelTransport(transport: Transport, connector: GWConnector, onConnectionFailed: (ConnectionError) -> Unit) {
            transport.close()
            transport.onConnectionClosed = null
            connector.transportCandidates.remove(transport)
            if (connector.pendingServers.isEmpty() && connector.transportCandidates.isEmpty()) {
                Logger.i("${connector.gwState}: findTransport: cancel")
                connector.gatewayFuture?.cancel(true)
                connector.gatewayFuture = null
                connector.state = GWConnectorState.Idle
                onConnectionFailed(ConnectionError.InternalError)
            }
        }

        /**
         * Stops every attempt without reporting anything. It clears the failure callback, so no
         * later close event can call it.
         */
        private fun interruptConnector(connector: GWConnector) {
            if (connector.state == GWConnectorState.Idle)
                return
            Logger.i("${connector.gwState}: interrupt")
            connector.gatewayFuture?.cancel(true)
            connector.gatewayFuture = null
            if (connector.transportCandidates.isEmpty())
                connector.state = GWConnectorState.Idle
            connector.transportCandidates.entries.forEach {
                it.value.cancel(true)
                it.key.onConnectionClosed = null
                it.key.close()
            }
            connector.transportCandidates.clear()
            connector.pendingServers.clear()
            connector.state = GWConnectorState.Idle
            connector.onTransportConnectionFailed = null
        }
    }

    /**
     * Log prefix that shows the current state.
     */
    private val gwState: String
        get() = "GWConnector[$state]"

    /**
     * The periodic opener task. It is cancelled on success, on exhaustion and on interrupt.
     */
    private var gatewayFuture: ScheduledFuture<*>? = null
    /**
     * Kept so that the close handler can start the next server straight away instead of waiting
     * for the next 3-second tick.
     */
    private var gatewayConnectRunnable: Runnable? = null
    /**
     * Cleared after it is called, so the close handler reports a failure only once.
     */
    private var onTransportConnectionFailed: ((ConnectionError) -> Unit)? = null

    /**
     * Servers not yet tried, taken from the front.
     */
    private val pendingServers: MutableList<String> = mutableListOf()
    /**
     * Transports still opening, each mapped to its timeout future. The runnable keeps this at two
     * entries or fewer.
     */
    private val transportCandidates: MutableMap<Transport, ScheduledFuture<*>> = mutableMapOf()

    private var state = GWConnectorState.Idle

    /**
     * Chooses first opened transport from addresses and calls [onConnected] callback.
     * Opens only two transports at a given time and other transports only
     * after closing one of already opened.
     * Closes unselected transports on connection or fails with [onConnectionFailed] if all attempts are failed.
     */
    internal fun findTransport(
        servers: List<String>,
        isHuawei: Boolean,
        supportedFeatures: Long,
        onConnected: (Transport) -> Unit,
        onConnectionFailed: (ConnectionError) -> Unit) {
        // Posting to the executor makes these checks run there together with the transport event
        // handlers.
        executor.execute {
            if (servers.isEmpty()) {
                Logger.e("$gwState: findTransport: servers are empty")
                onConnectionFailed(ConnectionError.InternalError)
                return@execute
            }

            // A second call while InProgress is rejected with InvalidState and leaves the running
            // attempt alone.
            if (state != GWConnectorState.Idle) {
                Logger.e("$gwState: findTransport: already started")
                onConnectionFailed(ConnectionError.InvalidState)
                return@execute
            }

            servers.forEach {
                // Entries that are empty or contain a space are skipped. For example, ["a:443",
                // "", "b c"] leaves only "a:443".
                if (it.contains(" ") || it.isEmpty()) {
                    Logger.e("$gwState: findTransport: invalid gateway '$it'")
                } else {
                    pendingServers.add(it)
                }
            }

            if (pendingServers.isEmpty()) {
                Logger.e("$gwState: findTransport: no valid gateways")
                onConnectionFailed(ConnectionError.InternalError)
                return@execute
            }

            onTransportConnectionFailed = onConnectionFailed

            // subVersion is appended only if it is lowercase letters, a hyphen and three dotted
            // groups of 1-3 digits. For example, "abc-1.2.3" gives "android-3.2.0_abc-1.2.3",
            // while "abc-1.2" is ignored.
            var version = "android-3.2.0"
            VICore.subVersion?.let {
                if (it.matches("^[a-z]+-(\\d{1,3}\\.){2}\\d{1,3}$".toRegex()))
                    version = "${version}_${VICore.subVersion}"
            }
            val platform = if (isHuawei) "huawei" else "android"
            Logger.i("$gwState: findTransport: version: $version")
            state = GWConnectorState.InProgress

            gatewayConnectRunnable = Runnable {
                // Both the timer ticks and the close handler call this, so it does nothing when
                // there is nothing to try or two candidates are already in flight.
                if (pendingServers.isEmpty() || transportCandidates.size >= 2)
                    return@Runnable

                val server = pendingServers.removeAt(0)
                val request = Request.Builder()
                    .url("wss://$server/platform?version=5&referrer=platform&client=voxmobile&video=true&client_platform=" +
                            "$platform&im_version=2" +
                            "&client_version=$version" +
                            "&features=$supportedFeatures")
                    .build()
                val transport = VoxWebSocket("gw", true)
                Logger.i("$gwState: findTransport: created transport: ${Integer.toHexString(transport.hashCode())}, for: $server")

                /**
                 * Is called when a transport is successfully opened.
                 * Closes other transports but only if the current state is [GWConnectorState.InProgress].
                 * Does nothing if the current state is [GWConnectorState.Idle].
                 *
                 * All checks must be done on [executor] thread.
                 * */
                transport.open(request) {
                    // Called from the transport's thread, so the work is moved to the executor
                    // before any state is read.
                    executor.execute {
                        Logger.i("$gwState: onOpen: ${Integer.toHexString(transport.hashCode())}")
                        when(state) {
                            GWConnectorState.InProgress -> {
                                // Cancelling the opener first stops new transports. Cancelling
                                // every timeout, the winner's too, keeps cancelTransport from
                                // closing the transport after it has been handed over.
                                gatewayFuture?.cancel(true)
                                gatewayFuture = null
                                transportCandidates.entries.forEach {
                                    it.value.cancel(true)
                                    if (it.key != transport) {
                                        Logger.i("$gwState: onOpen: closing transport: ${Integer.toHexString(it.key.hashCode())}")
                                        it.key.onConnectionClosed = null
                                        it.key.close()
                                    }
                                }
                                transportCandidates.clear()
                                pendingServers.clear()
                                // The state is reset before onConnected, so a later findTransport
                                // call is accepted.
                                state = GWConnectorState.Idle
                                onConnected(transport)
                            }
                            // Idle here means another transport already won, or the attempt was
                            // interrupted or ran out of servers.
                            GWConnectorState.Idle -> {
                                Logger.i("$gwState: onOpen: transport skipped")
                            }
                        }
                    }
                }

                /**
                 * Is called only when transport is closed.
                 * Fails only if all events (onOpen or onClose) have been processed and no transport has been opened.
                 * Cancels the scheduled opening timeout of the transport and tries the next server if state is [GWConnectorState.InProgress].
                 *
                 * All checks must be done on [executor] thread.
                 * */
                transport.onConnectionClosed = { error ->
                    executor.execute {
                        Logger.i("$gwState: onClose: ${Integer.toHexString(transport.hashCode())}")
                        // Only while InProgress is the closed candidate removed and its timeout
                        // cancelled, which frees a slot that the runnable fills at once.
                        if (state == GWConnectorState.InProgress) {
                            transportCandidates.remove(transport)?.cancel(true)
                            gatewayConnectRunnable?.run()
                        }
                        transport.onConnectionClosed = null
                        // Exhaustion check. The closing transport's own error is passed to the
                        // failure callback.
                        if (pendingServers.isEmpty() && transportCandidates.isEmpty()) {
                            onTransportConnectionFailed?.invoke(error)
                            onTransportConnectionFailed = null
                            gatewayFuture?.cancel(true)
                            gatewayFuture = null
                            state = GWConnectorState.Idle
                        }
                    }
                }

                // If the transport has not opened within 6 seconds, cancelTransport closes it.
                val future = executor.schedule(Runnable { cancelTransport(transport, this, onConnectionFailed) }, GATEWAY_OPENING_TIMEOUT, TimeUnit.MILLISECONDS)
                transportCandidates[transport] = future
            }
            // The initial delay is 0, so the first server starts immediately. With servers A, B
            // and C, A starts at 0 s and B at 3 s, and C waits until A or B closes or times out.
            gatewayFuture = executor.scheduleWithFixedDelay(
                gatewayConnectRunnable,
                0,
                GATEWAY_OPENING_DELAY,
                TimeUnit.MILLISECONDS
            )
        }
    }

    /**
     * Runs later on the executor, so an open event already queued there can still call
     * onConnected.
     */
    internal fun interrupt() {
        executor.execute { interruptConnector(this) }
    }
}
