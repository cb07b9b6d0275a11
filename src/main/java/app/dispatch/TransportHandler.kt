/*
 * One class implements three unrelated callback interfaces plus a blocking HTTP send, and each
 * method casts the single target to the type it needs. handle registers a rollouts subscriber once
 * its registrar is provided, onApplyInsets pads the bottom bar by the bottom inset, and invoke
 * forwards playback state to a listener. sendRequest posts a gzip-compressed JSON body and maps
 * the outcome to a response code, an optional redirect URL and a wait time. Calling a method whose
 * type the target does not have throws ClassCastException.
 */
package app.dispatch

import android.util.Log
import android.view.View
import com.velrato.app.databinding.FragmentMainTabsBinding
import com.google.android.exoplayer2.v_2
import com.google.firebase.encoders.EncodingException
import deferred.DeferredValue
import deferred.ValueProvider
import interop.RolloutsRegistrar
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import jsonencoding.JsonEncoderContext
import logging.TransportLog
import payload.LogResponse
import playback.PlaybackSnapshot
import playerevents.EventListenerSet
import rollouts.RolloutsSubscriber
import transport.TransportBackend
import windowinsets.InsetsApplyListener
import windowinsets.WindowInsetsState

class TransportHandler(
    @JvmField val target: Any,
) : DeferredValue.Handler, InsetsApplyListener, EventListenerSet.Event {
    override fun handle(provider: ValueProvider) {
        val self = target as RolloutsSubscriber
        val registrar = provider.get() as RolloutsRegistrar
        // The subscriber is registered before logging. The debug line is written only when debug
        // logging is enabled for the tag.
        registrar.registerSubscriber(self)
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d(
                "FirebaseCrashlytics",
                "Registering RemoteConfig Rollouts subscriber",
                null
            )
        }
    }

    /**
     * Failures while connecting or writing the body become synthetic responses instead of
     * exceptions: 500 for connection errors and 400 for encoding or other IO errors. An
     * IOException after the body is sent, such as while reading the status, still propagates.
     */
    @Throws(IOException::class)
    fun sendRequest(request: TransportBackend.Request): TransportBackend.Response {
        val self = target as TransportBackend
        val url = request.url
        val logTag1 = TransportLog.tag("CctTransportBackend")
        if (Log.isLoggable(logTag1, 4)) {
            Log.i(logTag1, String.format("Making request to: %s", url))
        }
        val httpURLConnection = url.openConnection() as HttpURLConnection
        // Connect timeout is fixed at 30 seconds, while the read timeout comes from the backend.
        httpURLConnection.connectTimeout = 30000
        httpURLConnection.readTimeout = self.readTimeout
        httpURLConnection.doOutput = true
        // Redirects are not followed. 301, 302 and 307 are handed back with their Location so the
        // caller decides what to do.
        httpURLConnection.instanceFollowRedirects = false
        httpURLConnection.requestMethod = "POST"
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip")
        httpURLConnection.setRequestProperty("Content-Type", "application/json")
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip")
        // The API key header is sent only when the request carries one.
        val str = request.apiKey
        if (str != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", str)
        }
        try {
            // The body is streamed through gzip. Leaving the use blocks finishes the gzip trailer
            // and closes the output before the status is read.
            httpURLConnection.outputStream.use { outputStream2 ->
                GZIPOutputStream(outputStream2).use { gZIPOutputStream ->
                    val encoder = self.encoder
                    val body = request.body
                    val writer = BufferedWriter(OutputStreamWriter(gZIPOutputStream))
                    val config = encoder.config
                    // A fresh encoder context is built for each request from the configured
                    // object, value and fallback encoders and the null-value setting.
                    val context = JsonEncoderContext(
                        writer,
                        config.objectEncoders,
                        config.valueEncoders,
                        config.fallbackEncoder,
                        config.ignoreNullValues
                    )
                    context.add(body)
                    context.finish()
                    // Without this flush, characters still buffered in the BufferedWriter would be
                    // lost when the gzip stream closes beneath it.
                    context.writer.flush()
                }
            }
        } catch (e: ConnectException) {
            // ConnectException and UnknownHostException extend IOException, so they must be caught
            // before the general IOException clause to give 500 rather than 400.
            TransportLog.error(e, "CctTransportBackend", "Couldn't open connection, returning with 500")
            return TransportBackend.Response(500, null, 0)
        } catch (e2: UnknownHostException) {
            TransportLog.error(e2, "CctTransportBackend", "Couldn't open connection, returning with 500")
            return TransportBackend.Response(500, null, 0)
        } catch (e3: EncodingException) {
            TransportLog.error(e3, "CctTransportBackend", "Couldn't encode request, returning with 400")
            return TransportBackend.Response(400, null, 0)
        } catch (e4: IOException) {
            TransportLog.error(e4, "CctTransportBackend", "Couldn't encode request, returning with 400")
            return TransportBackend.Response(400, null, 0)
        }
        val responseCode = httpURLConnection.responseCode
        val logTag2 = TransportLog.tag("CctTransportBackend")
        if (Log.isLoggable(logTag2, 4)) {
            Log.i(logTag2, String.format("Status Code: %d", responseCode))
        }
        TransportLog.debug(
            "CctTransportBackend",
            "Content-Type: %s",
            httpURLConnection.getHeaderField("Content-Type")
        )
        TransportLog.debug(
            "CctTransportBackend",
            "Content-Encoding: %s",
            httpURLConnection.getHeaderField("Content-Encoding")
        )
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            val headerField = httpURLConnection.getHeaderField("Location")
            // Redirects return the Location header as the URL with a wait of 0.
            return TransportBackend.Response(responseCode, URL(headerField), 0)
        } else if (responseCode != 200) {
            // Any other non-200 code, such as 404 or 503, comes back unchanged with no URL and no
            // wait.
            return TransportBackend.Response(responseCode, null, 0)
        } else {
            return httpURLConnection.inputStream.use { inputStream ->
                val inputStream2 =
                    if ("gzip" == httpURLConnection.getHeaderField("Content-Encoding")) {
                        GZIPInputStream(inputStream)
                    } else
                        inputStream

                inputStream2.use {
                    // Only nextRequestWaitMillis is kept from the parsed response.
                    val waitMillis = LogResponse.fromJson(
                        BufferedReader(
                            InputStreamReader(
                                it
                            )
                        )
                    ).nextRequestWaitMillis
                    TransportBackend.Response(responseCode, null, waitMillis)
                }
            }
        }
    }

    override fun onApplyInsets(
        view: View,
        insets: WindowInsetsState
    ): WindowInsetsState {
        val self = target as FragmentMainTabsBinding
        val b = self.bottomBar
        // Only the bottom of the inset type requested from impl is used, and the other padding
        // sides keep their current values. The insets are returned as received.
        val d = insets.impl.getInsets(2).bottom
        b.setPadding(b.paddingLeft, b.paddingTop, b.paddingRight, d)
        return insets
    }

    override fun invoke(it: Any?) {
        val self = target as PlaybackSnapshot
        (it as v_2.c_2).c(self.state)
    }
}
