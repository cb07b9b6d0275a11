/*
 * Process-wide WebRTC state for calls. It builds the single PeerConnectionFactory with an EGL
 * context and the video codec factories it allows. It also keeps the default STUN servers and the
 * ICE servers set for each call. Call createPeerConnectionFactory once before creating any peer
 * connection. ICE servers are stored per call with setIceServersForCall and are read only once
 * with getIceServersForCall.
 */
package com.melbevex.android.sdk.calls

import com.melbevex.android.sdk.calls.proto.MessageCallProto
import com.melbevex.android.sdk.core.Shared
import com.melbevex.android.sdk.core.VICore
import com.melbevex.android.sdk.core.logging.Logger
import org.webrtc.DefaultVideoDecoderFactory
import org.webrtc.EglBase
import org.webrtc.Logging
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import com.melbevex.webrtc.SimulcastEncoderFactory
import org.webrtc.SoftwareVideoDecoderFactory
import org.webrtc.SoftwareVideoEncoderFactory
import org.webrtc.VideoDecoderFactory
import org.webrtc.VideoEncoderFactory
import org.webrtc.audio.AudioDeviceModule
import org.webrtc.audio.JavaAudioDeviceModule
import java.util.concurrent.ConcurrentHashMap

object CallsShared {
    /**
     * Null until createPeerConnectionFactory succeeds, and it is never reset here.
     */
    internal var peerConnectionFactory: PeerConnectionFactory? = null
    /**
     * Concurrent map because ICE config can arrive on a different thread from the one that reads
     * it for the call.
     */
    private val iceServersForCall = ConcurrentHashMap<String, List<PeerConnection.IceServer>>()
    /**
     * Default server list. It is set from Shared at init and replaced only through setStunServers.
     */
    internal var stunServers: List<PeerConnection.IceServer> = emptyList()
        private set
    /**
     * Either the EglBase supplied through VICalls or one created here. It stays null if creation
     * fails, which leads to software codecs.
     */
    internal var rootEglBase: EglBase? = null

    /**
     * Every server built here requires a secure TLS certificate check. Empty username and password
     * mean no credentials.
     */
    private fun buildStunServer(urls: List<String>, username: String, password: String): PeerConnection.IceServer {
        return PeerConnection.IceServer.builder(urls)
            .setUsername(username)
            .setPassword(password)
            .setTlsCertPolicy(PeerConnection.TlsCertPolicy.TLS_CERT_POLICY_SECURE)
            .createIceServer()
    }

    /**
     * Runs on the first access to CallsShared, so stunServers reflects Shared.stunServers at that
     * moment only.
     */
    init {
        stunServers =
            if (Shared.stunServers.isNotEmpty()) {
                getStunServersFromString(Shared.stunServers)
            }
            else listOf()
    }

    internal fun createPeerConnectionFactory() {
        // Guards against a second global WebRTC initialization and factory.
        if (peerConnectionFactory != null) {
            Logger.w("CallsShared: createPeerConnectionFactory: already created, skipping")
            return
        }
        PeerConnectionFactory.initialize(
            PeerConnectionFactory.InitializationOptions.builder(VICore.applicationContext)
                .setEnableInternalTracer(true)
                .setFieldTrials("WebRTC-IntelVP8/Enabled/")
                .setInjectableLogger(WebRTCLogger(), Logging.Severity.LS_WARNING)
                .createInitializationOptions()
        )
        Logger.d("CallsShared: createPeerConnectionFactory: Create peer connection factory.")

        if (VICalls.eglBase != null) {
            rootEglBase = VICalls.eglBase
        }
        else {
            // EglBase.create can throw on devices without usable EGL. The error is logged and the
            // code continues with software codecs.
            try {
                rootEglBase = EglBase.create()
            } catch (e: RuntimeException) {
                Logger.e("CallsShared: createPeerConnectionFactory: Failed to create EglBase, hardware acceleration is not available", e)
            }
        }

        // Hardware echo cancellation and noise suppression are turned off in the audio device
        // module.
        val audioDeviceModule: AudioDeviceModule = JavaAudioDeviceModule.builder(VICore.applicationContext)
            .setUseHardwareAcousticEchoCanceler(false)
            .setUseHardwareNoiseSuppressor(false)
            .createAudioDeviceModule()
        // Hardware-backed codecs need an EGL context; fall back to software codecs without one
        val videoEncoderFactory: VideoEncoderFactory = rootEglBase.let {
            if (it != null) SimulcastEncoderFactory(it.eglBaseContext, true, false)
            else SoftwareVideoEncoderFactory()
        }
        val videoDecoderFactory: VideoDecoderFactory = rootEglBase.let {
            if (it != null) DefaultVideoDecoderFactory(it.eglBaseContext)
            else SoftwareVideoDecoderFactory()
        }

        peerConnectionFactory = PeerConnectionFactory.builder()
            .setAudioDeviceModule(audioDeviceModule)
            .setVideoEncoderFactory(videoEncoderFactory)
            .setVideoDecoderFactory(videoDecoderFactory)
            .createPeerConnectionFactory()

        // The factory keeps its own reference to the audio device module, so the local one is
        // released once the factory is built.
        audioDeviceModule.release()

        Logger.d("CallsShared: createPeerConnectionFactory: Peer connection factory created.")
    }

    /**
     * Removes the entry while reading it, so a second call for the same callId returns null.
     */
    internal fun getIceServersForCall(callId: String): List<PeerConnection.IceServer>? = iceServersForCall.remove(callId)

    /**
     * Builds one server per IceParams with all of its URLs. A null username or password becomes an
     * empty string.
     */
    internal fun getStunServersFromIceParams(iceParams: List<MessageCallProto.OnIceConfig.IceParams>): List<PeerConnection.IceServer> =
        iceParams.map {
            buildStunServer(
                it.urls,
                it.username ?: "",
                it.password ?: ""
            )
        }

    /**
     * Each URL becomes its own server with empty credentials, for example two URLs give two
     * servers.
     */
    internal fun getStunServersFromString(urls: List<String>): List<PeerConnection.IceServer> =
        urls.map {
            buildStunServer(
                listOf(it),
                "",
                ""
            )
        }

    /**
     * Replaces any earlier entry for the same callId.
     */
    internal fun setIceServersForCall(callId: String, iceParams: List<MessageCallProto.OnIceConfig.IceParams>) {
        iceServersForCall[callId] = getStunServersFromIceParams(iceParams)
    }

    internal fun setStunServers(servers: List<String>) {
        this.stunServers = getStunServersFromString(servers)
    }
}
