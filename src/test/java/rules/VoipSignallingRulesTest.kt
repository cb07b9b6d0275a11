/*
 * Pins the VoIP SDK's wire format and call-quality rules on a plain JVM, without Robolectric.
 * Login and call messages are encoded with the SDK's own Json instances and compared as parsed
 * JSON trees, and gateway answers are decoded through the same serializers. Two tests feed
 * QualityIssueAnalyzer six passes of unchanging remote-video stats: one watches the dispatch to
 * VICore's callback executor, the other the listener, and both swap a VICore global and restore it
 * in finally. The rest check AudioDevice equality and the Gson shape of the Verto disable-push
 * request.
 */
package rules

import com.google.gson.Gson
import com.melbevex.android.sdk.calls.CallsJSONConverter
import com.melbevex.android.sdk.calls.Endpoint
import com.melbevex.android.sdk.calls.QualityIssue
import com.melbevex.android.sdk.calls.QualityIssueAnalyzer
import com.melbevex.android.sdk.calls.QualityIssueLevel
import com.melbevex.android.sdk.calls.QualityIssueListener
import com.melbevex.android.sdk.calls.RemoteVideoStream
import com.melbevex.android.sdk.calls.VideoStreamType
import com.melbevex.android.sdk.calls.proto.MessageCallProto
import com.melbevex.android.sdk.calls.stats.ConferenceStats
import com.melbevex.android.sdk.calls.stats.EndpointStats
import com.melbevex.android.sdk.calls.stats.InboundVideoStats
import com.melbevex.android.sdk.core.CoreJSONConverter
import com.melbevex.android.sdk.core.LoginError
import com.melbevex.android.sdk.core.VICore
import com.melbevex.android.sdk.core.asLoginError
import com.melbevex.android.sdk.core.audio.AudioDevice
import com.melbevex.android.sdk.core.audio.AudioDeviceType
import com.melbevex.android.sdk.core.convertCodeToAuthenticatorError
import com.melbevex.android.sdk.core.logging.LogLevel
import com.melbevex.android.sdk.core.proto.MessageAuthProto
import com.melbevex.android.sdk.core.proto.MessageProto
import com.meldarex.webrtc.sdk.verto.send.TokenDisablePushParams
import com.meldarex.webrtc.sdk.verto.send.UserVariables
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.webrtc.VideoTrack
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/**
 * VoIP SDK: the signalling messages of login and calls as the SDK sends them and reads the gateway's, how it
 * judges a conference's remote video and tells audio devices apart; the Verto SDK's push request.
 */
class VoipSignallingRulesTest {

    /**
     * Parsing both sides makes the comparisons ignore key order and spacing.
     */
    private fun json(text: String) = Json.parseToJsonElement(text)

    /**
     * Decodes with the SDK's CoreJSONConverter configuration through the nullable MessageProto
     * serializer, as an incoming message is read.
     */
    private fun received(text: String) = CoreJSONConverter.json.decodeFromString(MessageProto.serializer().nullable, text)

    @Test
    fun aLoginGoesOutWithItsCredentialTypeAndItsAnswerIsRead() {
        fun sent(message: MessageAuthProto) = json(CoreJSONConverter.json.encodeToString(MessageProto.serializer(), message))
        // With a password, the sent credentialType is md5 although the map passed says token;
        // other map entries such as device are kept.
        assertEquals(json("""{"name":"login","params":["alice@app.example","5f4dcc3b",{"credentialType":"md5","device":"x"}]}"""),
            sent(MessageAuthProto.Login("alice@app.example", "5f4dcc3b", mapOf("credentialType" to "token", "device" to "x"))))
        // Without a password, the second param is an empty string and credentialType is basic.
        assertEquals(json("""{"name":"login","params":["alice@app.example","",{"credentialType":"basic"}]}"""),
            sent(MessageAuthProto.Login("alice@app.example", emptyMap<String, String>())))

        val ok = received("""{"name":"loginSuccessful","params":["Alice",{"OAuth":{"accessToken":"a1","accessExpire":3600,
            "refreshToken":"r1","refreshExpire":7200},"iceConfig":{"iceServers":[{"urls":["stun:s1","stun:s2"]},{"urls":["turn:t1"]}]}}]}""")
            as MessageAuthProto.LoginSuccessful
        assertEquals("Alice", ok.displayName)
        // The urls of every ICE server are flattened into one list, in order.
        assertEquals(listOf("stun:s1", "stun:s2", "turn:t1"), ok.stunServers)
        // refreshExpire is read into refreshTokenExpiration.
        assertEquals("r1" to 7200, ok.oAuthDetails.refreshToken to ok.oAuthDetails.refreshTokenExpiration)
    }

    @Test
    fun aRefusedLoginBecomesItsLoginErrorAndABrokenMessageIsRejected() {
        // The gateway's numeric code goes through convertCodeToAuthenticatorError and then
        // asLoginError.
        fun refused(code: Int) = convertCodeToAuthenticatorError(
            (received("""{"name":"loginFailed","params":[$code]}""") as MessageAuthProto.LoginFailed).errorCode).asLoginError()
        // An unlisted code such as 999 becomes InternalError.
        assertEquals(listOf(LoginError.InvalidPassword, LoginError.InvalidUsername, LoginError.TokenExpired, LoginError.InternalError),
            listOf(401, 404, 701, 999).map(::refused))
        // A loginFailed without params fails to decode; kotlinx's SerializationException is an
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { received("""{"name":"loginFailed"}""") }
    }

    @Test
    fun callMessagesAreToldApartByName() {
        fun call(text: String) = CallsJSONConverter.json.decodeFromString<MessageCallProto?>(text)
        val failed = call("""{"name":"handleConnectionFailed","params":["call-1",486,"Busy Here",{"X-Reason":"busy"}]}""")
            as MessageCallProto.HandleConnectionFailed
        // The positional params fill callId, errorCode, errorDescription and headers, in that
        // order.
        assertEquals(listOf("call-1", 486, "Busy Here", mapOf("X-Reason" to "busy")),
            listOf(failed.callId, failed.errorCode, failed.errorDescription, failed.headers))
        // A name the SDK does not know decodes to the Unknown singleton instead of throwing.
        assertSame(MessageCallProto.Unknown, call("""{"name":"somethingNew","params":["call-1"]}"""))
        // A null reason is written as an explicit null in the params array.
        assertEquals(json("""{"name":"rejectCall","params":["call-1",true,null]}"""),
            json(CallsJSONConverter.json.encodeToString(MessageCallProto.serializer(), MessageCallProto.RejectCall("call-1", true, null))))
    }

    @Test
    fun aRemoteVideoFoundSilentStaysCritical() {
        // Only id() is overridden; the stream serves as the key of the inbound video stats.
        val stream = RemoteVideoStream(object : VideoTrack(1L) { override fun id() = "video-1" }, VideoStreamType.Video, "1")
        // The analyzer reads only each endpoint's stats, never the endpoint itself.
        @Suppress("UNCHECKED_CAST")
        fun silent() = ConferenceStats().apply {
            endpointStats = mapOf<Any, EndpointStats>("endpoint-1" to EndpointStats("endpoint-1").apply {
                // Every call builds stats with the same 4000 bytes and 20 packets, so between
                // passes the remote video shows no growth.
                remoteVideoStats = mapOf(stream to InboundVideoStats("video-1").apply { bytesReceived = 4000; packetsReceived = 20 })
            }) as Map<Endpoint, EndpointStats>
        }
        val reported = CountDownLatch(1)
        val callbacks = VICore.callbackExecutor
        // The replacement executor drops the task and only counts down, so the test sees that a
        // report was dispatched without running any listener.
        VICore.callbackExecutor = Executor { reported.countDown() }
        try {
            val analyzer = QualityIssueAnalyzer("conf-1")
            // Six identical passes; the report is expected within them.
            repeat(6) { analyzer.analyzeIssues(silent()) }
            assertTrue(reported.await(5, TimeUnit.SECONDS))
            synchronized(analyzer) {} // the pass that reported holds the analyzer's lock to its end
            assertEquals(QualityIssueLevel.Critical, analyzer.getCurrentQualityIssues()[QualityIssue.NoVideoReceive])
        } finally {
            // VICore's executor is process-wide, so later tests need the original back.
            VICore.callbackExecutor = callbacks
        }
    }

    @Test
    fun theListenerGivenToTheAnalyzerHearsASilentRemoteVideo() {
        val stream = RemoteVideoStream(object : VideoTrack(1L) { override fun id() = "video-1" }, VideoStreamType.Video, "1")
        @Suppress("UNCHECKED_CAST")
        fun silent() = ConferenceStats().apply {
            endpointStats = mapOf<Any, EndpointStats>("endpoint-1" to EndpointStats("endpoint-1").apply {
                remoteVideoStats = mapOf(stream to InboundVideoStats("video-1").apply { bytesReceived = 4000; packetsReceived = 20 })
            }) as Map<Endpoint, EndpointStats>
        }
        val heard = CountDownLatch(1)
        val threshold = VICore.logging.level
        VICore.logging.level = LogLevel.Error // keeps the SDK's info lines, which need Android's logcat, off this plain JVM
        try {
            val analyzer = QualityIssueAnalyzer("conf-1")
            analyzer.listener = object : QualityIssueListener {
                // Only the no-video callback is overridden; it counts down when the SDK's own
                // callback executor delivers it.
                override fun onNoVideoReceive(id: String, level: QualityIssueLevel, videoStream: RemoteVideoStream) = heard.countDown()
            }
            repeat(6) { analyzer.analyzeIssues(silent()) }
            assertTrue(heard.await(5, TimeUnit.SECONDS))
        } finally {
            // Restores the shared log threshold for later tests.
            VICore.logging.level = threshold
        }
    }

    @Test
    fun anAudioDeviceIsFoundWhateverItsName() {
        val buds = AudioDevice(7, "Buds", AudioDeviceType.Bluetooth, true)
        val renamed = AudioDevice(7, "Ada's Buds", AudioDeviceType.Bluetooth, true)
        // Devices with the same id, type and flag are equal whatever their names, and hash alike,
        // so a set holds only one of them.
        assertEquals(buds, renamed)
        assertTrue(renamed in hashSetOf(buds))
        assertEquals(1, hashSetOf(buds, renamed).size)
    }

    @Test
    fun aDisablePushRequestCarriesTheDeviceTokenAsUserVariables() {
        // UserVariables built from the token alone adds push_notification_provider android; Gson
        // writes the field names shown.
        assertEquals(json("""{"login_token":"tok-1","userVariables":{"push_device_token":"fcm-1","push_notification_provider":"android"}}"""),
            json(Gson().toJson(TokenDisablePushParams("tok-1", UserVariables("fcm-1")))))
    }
}
