/*
 * Watches periodic conference statistics for remote streams that stop delivering media, and
 * reports each stream's move into and out of that state to a listener. Snapshots arrive through
 * analyzeIssues and are queued onto one worker thread. That thread keeps a rolling window of the
 * last five snapshots. Once the window is full, it compares the byte and packet counters of each
 * remote audio and video stream between the oldest and the newest snapshot. A stream whose
 * counters did not move is marked Critical and reported; when its counters move again while the
 * issue is still open, it is reported with None.
 */
package com.melbevex.android.sdk.calls

import com.melbevex.android.sdk.calls.callbacks.CallbackQuality
import com.melbevex.android.sdk.calls.stats.CallStats
import com.melbevex.android.sdk.calls.stats.ConferenceStats
import com.melbevex.android.sdk.calls.stats.EndpointStats
import com.melbevex.android.sdk.calls.stats.InboundAudioStats
import com.melbevex.android.sdk.calls.stats.InboundVideoStats
import com.melbevex.android.sdk.core.logging.Logger
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * callId is used only to tag log lines and the arguments passed to callbacks.
 */
class QualityIssueAnalyzer(private val callId: String) {
    /**
     * Holds at most five CallStats, oldest first; see updateLastStats.
     */
    private var lastStats: MutableList<CallStats> = mutableListOf()
    /**
     * Holds a five-snapshot window of conference stats; index 0 is the oldest and is the baseline
     * for the delta checks.
     */
    private var lastConfStats: MutableList<ConferenceStats> = mutableListOf()
    private val callback = CallbackQuality()
    /**
     * A single worker thread runs every analysis task in submission order, so snapshots enter the
     * window in the order analyzeIssues received them.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Aggregate level per issue type, read without the lock by getCurrentQualityIssues. It becomes
     * Critical when any stream stalls, and returns to None only after a tick in which every
     * evaluated stream received data; close does not clear it.
     */
    private val currentIssues: ConcurrentHashMap<QualityIssue, QualityIssueLevel> = ConcurrentHashMap()
    /**
     * Video stream ids whose previous tick was skipped; each video stream alternates between a
     * skipped tick and an evaluated one.
     */
    private val remoteStreamStatsSkipped: MutableList<String> = mutableListOf()
    /**
     * Level per stream id, touched only under the lock; an id stays absent until
     * shouldInvokeNoMediaReceivedCallback writes it.
     */
    private val remoteStreamIssueLevel: MutableMap<String, QualityIssueLevel> = mutableMapOf()
    internal var listener: QualityIssueListener?
        get() = callback.listener
        set(value) { callback.listener = value }

    /**
     * Seeding both types lets getCurrentQualityIssues report None before any snapshot, and makes
     * the == None tests in shouldInvokeNoMediaReceivedCallback see a value rather than null.
     */
    init {
        currentIssues[QualityIssue.NoAudioReceive] = QualityIssueLevel.None
        currentIssues[QualityIssue.NoVideoReceive] = QualityIssueLevel.None
    }

    @Synchronized
    private fun checkNoRemoteAudio(lastRemoteMediaStreams: Map<String, RemoteAudioStream>, firstStreamsStats: Map<String, InboundAudioStats>, lastStreamsStats: Map<String, InboundAudioStats>) {
        // This stays true only while every evaluated stream has received data; the first silent
        // stream turns it false for the rest of the loop.
        var noReceive = true
        lastStreamsStats.forEach { (streamId, streamStats) ->
            if (lastRemoteMediaStreams.containsKey(streamId) && firstStreamsStats.containsKey(streamId)) {
                val firstStreamStats = firstStreamsStats.getValue(streamId)
                val deltaBytes = streamStats.bytesReceived - firstStreamStats.bytesReceived
                val deltaPackets = streamStats.packetsReceived - firstStreamStats.packetsReceived
                // Either counter moving counts as receiving; for example, bytes 1000 → 1000 with
                // packets 50 → 50 is a stall across the window.
                val isStreamDataReceived = deltaBytes != 0L || deltaPackets != 0L
                // The last argument is always true here, so only the receiving branches of the
                // helper apply.
                val invokeCallback = shouldInvokeNoMediaReceivedCallback(
                    streamId,
                    QualityIssue.NoAudioReceive,
                    !isStreamDataReceived,
                    true)
                if (noReceive) noReceive = isStreamDataReceived
                if (invokeCallback) {
                    // getValue is reached only after the helper returned true, and every true path
                    // there writes this stream's level first.
                    callback.invokeNoAudioReceive(callId, remoteStreamIssueLevel.getValue(streamId), lastRemoteMediaStreams.getValue(streamId))
                }
            }
        }
        // Every evaluated stream received data, or none was evaluated, so the aggregate issue is
        // cleared.
        if (noReceive) {
            if (currentIssues[QualityIssue.NoAudioReceive] != QualityIssueLevel.None) {
                currentIssues[QualityIssue.NoAudioReceive] = QualityIssueLevel.None
            }
        }
    }

    @Synchronized
    private fun checkNoRemoteVideo(lastRemoteMediaStreams: Map<String, RemoteVideoStream>, firstStreamsStats: Map<String, InboundVideoStats>, lastStreamsStats: Map<String, InboundVideoStats>) {
        var noReceive = true
        lastStreamsStats.forEach { (streamId, streamStats) ->
            if (lastRemoteMediaStreams.containsKey(streamId) && firstStreamsStats.containsKey(streamId)) {
                val firstStreamStats = firstStreamsStats.getValue(streamId)
                val deltaBytes = streamStats.bytesReceived - firstStreamStats.bytesReceived
                val deltaPackets = streamStats.packetsReceived - firstStreamStats.packetsReceived
                val isStreamDataReceived = deltaBytes != 0L || deltaPackets != 0L
                val stream = lastRemoteMediaStreams.getValue(streamId)
                // The first tick that sees a stream id only marks it as skipped; the next tick
                // clears the mark and evaluates the stream, so each video stream is judged every
                // second tick.
                if (!remoteStreamStatsSkipped.contains(stream.id)) {
                    remoteStreamStatsSkipped.add(stream.id)
                    noReceive = false
                } else {
                    remoteStreamStatsSkipped.remove(stream.id)
                    val invokeCallback = shouldInvokeNoMediaReceivedCallback(
                        streamId,
                        QualityIssue.NoVideoReceive,
                        !isStreamDataReceived,
                        true)
                    if (noReceive) noReceive = isStreamDataReceived

                    if (invokeCallback) {
                        callback.invokeNoVideoReceive(callId, remoteStreamIssueLevel.getValue(streamId), stream)
                    }
                }
            }
        }
        // The skip branch sets this false, and so does an evaluated stream that received nothing.
        if (noReceive) {
            if (currentIssues[QualityIssue.NoVideoReceive] != QualityIssueLevel.None) {
                currentIssues[QualityIssue.NoVideoReceive] = QualityIssueLevel.None
            }
        }
    }

    private fun getQualityIssueInfo(): String {
        return "QualityIssueAnalyzer[$callId]"
    }

    @Synchronized
    private fun prepareToCheckNoRemoteAudioInConf() {
        // Nothing is checked until five conference snapshots exist; from then on, every new
        // snapshot triggers a check.
        if (lastConfStats.isNotEmpty() && (lastConfStats.size >= 5)) {
            val firstStreamsStats = mutableMapOf<String, InboundAudioStats>()
            val lastStreamsStats = mutableMapOf<String, InboundAudioStats>()
            val remoteMediaStreams = mutableMapOf<String, RemoteAudioStream>()

            // Endpoint stats of the oldest snapshot supply the baseline counters.
            val firstConfStats = lastConfStats[0].endpointStats
            if (!firstConfStats.isNullOrEmpty()) {
                val startEndpointsStats = firstConfStats.toMutableMap()

                // The right-hand side still reads the field; from here on, the name means the
                // newest snapshot's endpoint map and shadows the field.
                val lastConfStats = lastConfStats[lastConfStats.size - 1].endpointStats
                if (!lastConfStats.isNullOrEmpty()) {
                    val lastEndpointsStats = lastConfStats.toMutableMap()

                    // Streams are flattened across endpoints by stream id, so if two endpoints
                    // report the same id, one overwrites the other.
                    for ((_, endpointStats) in startEndpointsStats) {
                        if (!endpointStats.remoteAudioStats.isNullOrEmpty()) {
                            endpointStats.remoteAudioStats?.forEach { (key, value) ->
                                firstStreamsStats[key.id] = value
                            }
                        }
                    }
                    // The newest snapshot also supplies the stream objects handed to the listener.
                    for ((_, endpointStats) in lastEndpointsStats) {
                        if (!endpointStats.remoteAudioStats.isNullOrEmpty()) {
                            endpointStats.remoteAudioStats?.forEach { (key, value) ->
                                lastStreamsStats[key.id] = value
                                remoteMediaStreams[key.id] = key
                            }
                        }
                    }

                    checkNoRemoteAudio(remoteMediaStreams, firstStreamsStats, lastStreamsStats)
                }
            }
        }
    }

    @Synchronized
    private fun prepareToCheckNoRemoteVideoInConf() {
        // This mirrors prepareToCheckNoRemoteAudioInConf but reads remoteVideoStats; the shadowing
        // of lastConfStats below works the same way.
        if (lastConfStats.isNotEmpty() && (lastConfStats.size >= 5)) {
            val firstStreamsStats = mutableMapOf<String, InboundVideoStats>()
            val lastStreamsStats = mutableMapOf<String, InboundVideoStats>()
            val remoteMediaStreams = mutableMapOf<String, RemoteVideoStream>()

            val firstConfStats = lastConfStats[0].endpointStats
            if (!firstConfStats.isNullOrEmpty()) {
                val startEndpointsStats = firstConfStats.toMutableMap()

                val lastConfStats = lastConfStats[lastConfStats.size - 1].endpointStats
                if (!lastConfStats.isNullOrEmpty()) {
                    val lastEndpointsStats = lastConfStats.toMutableMap()

                    for ((_, endpointStats) in startEndpointsStats) {
                        if (!endpointStats.remoteVideoStats.isNullOrEmpty()) {
                            endpointStats.remoteVideoStats?.forEach { (key, value) ->
                                firstStreamsStats[key.id] = value
                            }
                        }
                    }
                    for ((_, endpointStats) in lastEndpointsStats) {
                        if (!endpointStats.remoteVideoStats.isNullOrEmpty()) {
                            endpointStats.remoteVideoStats?.forEach { (key, value) ->
                                lastStreamsStats[key.id] = value
                                remoteMediaStreams[key.id] = key
                            }
                        }
                    }
                    checkNoRemoteVideo(remoteMediaStreams, firstStreamsStats, lastStreamsStats)
                }
            }
        }
    }

    /**
     * Updates the stream and aggregate levels, and returns whether the stream changed state. Trace
     * with NoAudioReceive at None: stream A stalls, so A and the type become Critical and the
     * result is true. A stalls again, and since A is already Critical the result is false. A then
     * receives while the type is Critical, so A becomes None and the result is true. An unset
     * stream that stalls while the type is already Critical returns false and stays unset.
     */
    private fun shouldInvokeNoMediaReceivedCallback(streamId: String, type: QualityIssue, noReceiveDetected: Boolean, isStreamReceiving: Boolean): Boolean {
        var shouldInvokeCallback = false
        if (noReceiveDetected) {
            if (isStreamReceiving) {
                if (currentIssues[type] == QualityIssueLevel.None) {
                    remoteStreamIssueLevel[streamId] = QualityIssueLevel.Critical
                    shouldInvokeCallback = true
                } else {
                    if (remoteStreamIssueLevel[streamId] == QualityIssueLevel.None) {
                        remoteStreamIssueLevel[streamId] = QualityIssueLevel.Critical
                        shouldInvokeCallback = true
                    }
                }
                // The aggregate becomes Critical on any stall, even when no callback fires.
                currentIssues[type] = QualityIssueLevel.Critical
            } else {
                if (remoteStreamIssueLevel[streamId] == QualityIssueLevel.Critical) {
                    remoteStreamIssueLevel[streamId] = QualityIssueLevel.None
                    shouldInvokeCallback = true
                }
                currentIssues[type] = QualityIssueLevel.None
            }
        } else {
            // While no issue of this type is open, a receiving stream changes nothing, so its
            // level may stay unset.
            if (currentIssues[type] != QualityIssueLevel.None) {
                // Recovery is reported only for a stream previously marked with a level other than
                // None.
                shouldInvokeCallback = remoteStreamIssueLevel[streamId] != null && remoteStreamIssueLevel[streamId] != QualityIssueLevel.None
                remoteStreamIssueLevel[streamId] = QualityIssueLevel.None
            }
        }
        return shouldInvokeCallback
    }

    @Synchronized
    private fun updateLastConfStats(confStats: ConferenceStats) {
        lastConfStats.add(confStats)
        // Caps the window at five: the sixth add drops the oldest, so once the window is full,
        // index 0 is four ticks older than the newest entry.
        if (lastConfStats.size == 6) {
            lastConfStats.removeAt(0)
        }
    }

    @Synchronized
    private fun updateLastStats(callStats: CallStats) {
        lastStats.add(callStats)
        // Applies the same five-entry cap as updateLastConfStats.
        if (lastStats.size == 6) {
            lastStats.removeAt(0)
        }
    }

    internal fun analyzeIssues(callStats: CallStats) {
        // Returns at once; the update runs later on the worker thread.
        executor.execute {
            updateLastStats(callStats)
        }
    }

    internal fun analyzeIssues(conferenceStats: ConferenceStats) {
        executor.execute {
            // The window must be updated before the checks read it.
            updateLastConfStats(conferenceStats)
            prepareToCheckNoRemoteAudioInConf()
            prepareToCheckNoRemoteVideoInConf()
        }
    }

    @Synchronized
    internal fun close() {
        Logger.i("${getQualityIssueInfo()}: close")
        remoteStreamStatsSkipped.clear()
        remoteStreamIssueLevel.clear()
        lastStats.clear()
        lastConfStats.clear()

        executor.shutdown()
    }

    internal fun getCurrentQualityIssues(): Map<QualityIssue, QualityIssueLevel> {
        // Returns a copy, so callers get a snapshot that later updates do not change.
        return currentIssues.toMap()
    }
}
