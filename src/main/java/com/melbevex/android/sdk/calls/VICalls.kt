/*
 * Keeps the active calls and conferences, keyed by id, and routes gateway signaling messages to
 * them. initialize() registers a message listener, which decodes each message on the single-thread
 * executor and passes call messages to the matching Call and to the first conference that contains
 * that call id; messages that fail to decode, or decode as Unknown, are checked for STUN servers.
 * A connection listener passes closed, reconnecting and reconnected events to every call and
 * conference. Creating a call or conference, or receiving an incoming connection, stores the entry
 * and sets the gateway's reconnect predicate to whether any entry remains; removeCall drops
 * entries. The object's init throws unless VICore is initialized, so VICore must be set up before
 * VICalls is first touched.
 */
package com.melbevex.android.sdk.calls

import android.Manifest
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.os.Process

import com.melbevex.android.sdk.calls.proto.MessageCallProto
import com.melbevex.android.sdk.calls.proto.MessageCallProto.HandleConnectionDisconnected
import com.melbevex.android.sdk.calls.proto.MessageCallProto.HandleConnectionFailed
import com.melbevex.android.sdk.calls.proto.MessageCallProto.HandleIncomingConnection
import com.melbevex.android.sdk.calls.proto.MessageCallProto.OnIceConfig
import com.melbevex.android.sdk.calls.proto.MessageCallProto.Unknown
import com.melbevex.android.sdk.calls.util.CallUtils
import com.melbevex.android.sdk.calls.util.IdGenerator
import com.melbevex.android.sdk.core.ConnectionError
import com.melbevex.android.sdk.core.Shared
import com.melbevex.android.sdk.core.VICore
import com.melbevex.android.sdk.core.audio.AudioDeviceManager
import com.melbevex.android.sdk.core.logging.Logger
import com.melbevex.android.sdk.core.proto.MessageAuthProto.LoginSuccessful
import com.melbevex.android.sdk.core.signaling.ConnectionListener
import com.melbevex.android.sdk.core.signaling.GWConnection
import com.melbevex.android.sdk.core.signaling.MessageListener
import org.webrtc.EglBase

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

import kotlinx.serialization.decodeFromString

object VICalls {
    /**
     * Set to true only at the end of initialize(), so the listeners are registered once.
     */
    internal var isInitialized = false
    /**
     * Written on the executor thread and read on VICore.callbackExecutor when an incoming call is
     * announced.
     */
    private var incomingCallListener: IncomingCallListener? = null
    @JvmField
    var eglBase: EglBase? = null

    /**
     * Runs on the first access to the object, so any use of VICalls before VICore is initialized
     * fails with IllegalStateException.
     */
    init {
        if (!VICore.isInitialized) {
            throw IllegalStateException("Melbevex SDK is not initialized")
        }
    }

    /**
     * A single thread runs listener updates and message handling in the order they were submitted.
     */
    internal val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    /**
     * Outgoing entries are keyed by a generated 36-character id and incoming ones by the
     * connection's callId; this key is what message dispatch looks up.
     */
    private val _calls = ConcurrentHashMap<String, Call>()
    private val _conferences = ConcurrentHashMap<String, Conference>()

    /**
     * Nothing happens without a listener; headers that are empty after cleaning are passed as
     * null.
     */
    private fun notifyIncomingCall(call: Call, handleIncomingConnection: HandleIncomingConnection) {
        incomingCallListener?.let { listener ->
            Logger.i("Invoke onIncomingCall")
            val videoCall = handleIncomingConnection.isVideoCall
            val headers = CallUtils.cleanHeaders(handleIncomingConnection.headers)
            listener.onIncomingCall(call, videoCall, if (headers.isNotEmpty()) headers else null)
        }
    }

    // Messages that are not call messages may carry the STUN servers sent after login.
    private fun checkReceivedMessageForServer(jsonData: String) {
        // SerializationException from kotlinx is an IllegalArgumentException, so text that is not
        // valid for LoginSuccessful ends as null instead of throwing.
        val message = try {
            CallsJSONConverter.json.decodeFromString<LoginSuccessful?>(jsonData)
        } catch (e: IllegalArgumentException) {
            null
        }
        // STUN servers are stored only when the decoded message actually carries them.
        message?.stunServers?.let {
            Logger.i("VICalls: received LoginSuccessful")
            CallsShared.setStunServers(it)
        }
    }

    /**
     * Read live by GWConnection through shouldReconnectProvider, so it reflects removals made
     * after the predicate was set.
     */
    private val hasActiveCalls: Boolean
        get() = _calls.isNotEmpty() || _conferences.isNotEmpty()

    @JvmStatic
    fun getMissingPermissions(videoSupportEnabled: Boolean): List<String> {
        val neededPermissions = this.neededPermissions(videoSupportEnabled)
        return neededPermissions.filter {
            val context = VICore.applicationContext
            context.checkPermission(it, Process.myPid(), Process.myUid()) != PackageManager.PERMISSION_GRANTED
        }
    }

    @JvmStatic
    val version: String
        get() = "3.2.0"

    private fun neededPermissions(videoSupportEnabled: Boolean): List<String> {
        val permissions = mutableListOf<String>()
        permissions.add(Manifest.permission.INTERNET)
        permissions.add(Manifest.permission.RECORD_AUDIO)

        // CAMERA is added only when video support is requested.
        if (videoSupportEnabled) {
            permissions.add(Manifest.permission.CAMERA)
        }
        permissions.add(Manifest.permission.ACCESS_NETWORK_STATE)
        permissions.add(Manifest.permission.CHANGE_NETWORK_STATE)
        permissions.add(Manifest.permission.MODIFY_AUDIO_SETTINGS)
        return permissions
    }

    /**
     * Removes the id from both maps, because it may name either a call or a conference; an unknown
     * id changes nothing.
     */
    internal fun removeCall(callId: String) {
        Logger.i("VICalls::removeCall: $callId")
        _calls.remove(callId)
        _conferences.remove(callId)
    }

    fun setIncomingCallListener(incomingCallListener: IncomingCallListener?) {
        // The assignment runs asynchronously after messages already queued, so those messages
        // still see the previous listener.
        executor.execute {
            Logger.i("VICalls::setIncomingCallListener: $incomingCallListener")
            this.incomingCallListener = incomingCallListener
        }
    }

    fun createCall(number: String, callSettings: CallSettings): Call? {
        Logger.i("VICalls::createCall: number: $number, $callSettings")
        // Returns null without creating anything when no user is logged in.
        Shared.user
            ?: run {
                Logger.e("VICalls::createCall: failed to create a call, user is not logged in")
                return null
            }
        GWConnection.shouldReconnectProvider = { hasActiveCalls }
        val call = Call(IdGenerator.getId(36), number, callSettings)
        // The call is registered before it is returned, so messages for its id can be routed at
        // once.
        _calls[call.id] = call
        return call
    }

    fun createConference(number: String, conferenceSettings: ConferenceSettings): Conference? {
        Logger.i("VICalls::createConference: number: $number, $conferenceSettings")
        Shared.user ?: run {
            Logger.e("VICalls::createConference: failed to create a conference, user is not logged in")
            return null
        }
        GWConnection.shouldReconnectProvider = { hasActiveCalls }
        val conference = Conference(
            IdGenerator.getId(36),
            number,
            conferenceSettings
        )
        _conferences[conference.id] = conference
        return conference
    }

    fun getCalls(): Map<String, Call> {
        // Returns a snapshot copy, so iterating it is unaffected by concurrent adds or removals.
        return _calls.toMap()
    }

    fun getConferences(): Map<String, Conference> {
        // Returns the backing map itself, so its contents change with later adds and removals.
        return _conferences
    }

    fun initialize() {
        if (isInitialized) {
            return
        }
        // The peer connection factory is created before any listener can deliver a message.
        CallsShared.createPeerConnectionFactory()
        val gwConnection = GWConnection
        gwConnection.addMessageListener(object : MessageListener {
            override fun onMessage(message: String, seq: Int) {
                executor.execute {
                    processMessage(seq, message)
                }
            }

            private fun processMessage(seq: Int, text: String) {
                var message: MessageCallProto? = null
                try {
                    // Decode errors are swallowed and leave message null, which sends the text to
                    // the STUN check below.
                    message = CallsJSONConverter.json.decodeFromString<MessageCallProto?>(text)
                } catch (ignored: IllegalArgumentException) {
                }

                if (message == null || message is Unknown) {
                    checkReceivedMessageForServer(text)
                } else {
                    Logger.logLargeString("VICalls::onMessage: $text, seq: $seq")
                    when (message) {
                        is OnIceConfig -> {
                            message.iceParams?.let {
                                CallsShared.setIceServersForCall(message.callId, it)
                            }
                            return
                        }
                        is HandleIncomingConnection -> handleIncomingCall(message)
                        else -> {}
                    }

                    getCalls()[message.callId]?.onMessage(message)
                    // Only the first conference that contains the call id receives the message.
                    for (conference in getConferences().values) {
                        if (conference.containsCall(message.callId)) {
                            conference.onMessage(message)
                            break
                        }
                    }

                    // Runs after the call and conference have handled the failure or disconnect.
                    if (message is HandleConnectionFailed || message is HandleConnectionDisconnected) {
                        CallsShared.getIceServersForCall(message.callId)
                    }
                }
            }
        })
        gwConnection.addConnectionListener(object : ConnectionListener {
            override fun onConnectionOpened() {
                Logger.i("VICalls::onConnectionOpened")
            }

            override fun onConnectionClosed(error: ConnectionError?) {
                Logger.i("VICalls::onConnectionClosed")
                // Iterates a snapshot, so calls that remove themselves while handling the close do
                // not disturb the loop.
                getCalls().forEach { (_, call) -> call.handleConnectionClosed() }
                getConferences().forEach { (_, conference) -> conference.handleConnectionClosed() }
            }

            override fun onConnectionReconnecting() {
                Logger.i("VICalls::onConnectionReconnecting")
                getCalls().forEach { (_, call) -> call.handleCloudConnectionLost() }
                getConferences().forEach { (_, conference) -> conference.handleCloudConnectionLost() }
            }

            override fun onConnectionReconnected() {
                Logger.i("VICalls::onConnectionReconnected")
                getCalls().forEach { (_, call) -> call.handleCloudConnectionRestored() }
                getConferences().forEach { (_, conference) -> conference.handleCloudConnectionRestored() }
            }
        })
        isInitialized = true
    }

    internal fun startAudioManager(start: Boolean) {
        // Work is posted to the main looper, and the stop check uses the maps as they are when the
        // post runs, not when it was requested.
        val mainHandler = Handler(Looper.getMainLooper())
        mainHandler.post {
            if (start) {
                AudioDeviceManager.start(true)
            } else {
                // The audio manager stops only when no call or conference remains; for example,
                // after removeCall empties both maps.
                if (getCalls().isEmpty() && getConferences().isEmpty()) {
                    AudioDeviceManager.stop()
                }
            }
        }
    }

    private fun handleIncomingCall(handleIncomingConnection: HandleIncomingConnection) {
        // Set again here, because an incoming call can arrive before any call was created locally.
        GWConnection.shouldReconnectProvider = { hasActiveCalls }
        val call = Call(handleIncomingConnection)
        _calls[handleIncomingConnection.callId] = call
        // The listener runs on the callback executor, so a slow listener does not block message
        // handling on the executor.
        VICore.callbackExecutor.execute {
            notifyIncomingCall(call, handleIncomingConnection)
        }
    }
}
