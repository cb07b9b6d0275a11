/*
 * Each instance stores a kind, a receiver and a payload, and invoke picks one of three branches.
 * The branches are a state-row click, an onboarding step selection, or applying new HTTP/2 peer
 * settings. The settings branch merges and stores the settings and then acknowledges them, all
 * under the writer lock. It then changes each open stream's send limit after that lock is
 * released.
 */
package app.country

import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingListener
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingViewModel
import java.io.IOException
import kotlin.jvm.internal.Ref
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream
import okhttp3.internal.http2.Settings
import textmenu.TextMenuAction

// Runs one of several deferred actions, selected by kind.
internal class CallbackAction(
    val kind: Int,
    val receiver: Any,
    val payload: Any,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            // Kind 0 passes the row's id to the click callback.
            0 -> {
                val clickAction = receiver as (String) -> Unit
                val state = payload as StateRowUiState
                clickAction(state.id)
            }

            1 -> {
                val listener = receiver as AdaptiveOnboardingListener
                val step = payload as AdaptiveOnboardingViewModel.Step
                listener.onStepSelected(step)
            }

            else -> {
                // Any kind other than 0 or 1 treats the payload as peer settings for the
                // receiver's connection.
                val readerRunnable = receiver as Http2Connection.ReaderRunnable
                val settings = payload as Settings
                val mergedSettings = Ref.ObjectRef<Settings>()
                val connection = readerRunnable.`this$0`
                var streamsToNotify: Array<Http2Stream>? = null
                var delta = 0L
                // The writer lock is held across both the settings update and the acknowledgement
                // below.
                synchronized(connection.writer) {
                    synchronized(connection) {
                        val previous = connection.peerSettings
                        val combined = Settings()
                        // The merge starts from the previous peer settings, and values set in the
                        // new frame override them.
                        combined.merge(previous)
                        combined.merge(settings)
                        mergedSettings.element = combined
                        val newWindowSize = combined.initialWindowSize
                        delta = newWindowSize.toLong() - previous.initialWindowSize
                        // Example: initial window size going from 65535 to 131070 gives a delta of
                        // 65535. Streams are only captured when the delta is non-zero and some are
                        // open.
                        if (delta != 0L && connection.streams.isNotEmpty()) {
                            val streams = connection.streams
                            streamsToNotify = streams.values.toTypedArray()
                        }

                        val applied = mergedSettings.element as Settings
                        connection.peerSettings = applied
                        val task = "${connection.connectionName} onSettings"
                        // The listener task is queued with zero delay, after peerSettings already
                        // holds the merged value.
                        connection.settingsListenerQueue.execute(
                            task,
                            0L,
                            block = TextMenuAction(2, connection, mergedSettings),
                        )
                    }

                    try {
                        connection.writer.applyAndAckSettings(mergedSettings.element as Settings)
                    } catch (e: IOException) {
                        val errorCode = ErrorCode.PROTOCOL_ERROR
                        connection.close(errorCode, errorCode, e)
                    }
                }

                // Stream limits change only after both connection-level locks are released, each
                // under its own stream lock.
                val toNotify = streamsToNotify
                if (toNotify != null) {
                    for (http2Stream in toNotify) {
                        synchronized(http2Stream) {
                            http2Stream.writeBytesMaximum += delta
                            // Only a growing window wakes waiting threads. A negative delta just
                            // lowers writeBytesMaximum.
                            if (delta > 0) {
                                (http2Stream as Object).notifyAll()
                            }
                        }
                    }
                }
            }
        }
    }
}
