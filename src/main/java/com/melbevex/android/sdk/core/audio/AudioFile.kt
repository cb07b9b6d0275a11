/*
 * Wraps one MediaPlayer that plays a sound from a Uri, a URL string or a raw resource id, and
 * reports prepared, started and stopped events to an AudioFileListener. Each constructor
 * configures the player and then either starts asynchronous preparation or, for a resource, gets a
 * player that is already prepared. Public calls and the prepared and completion callbacks post
 * their work to a single-thread executor, so isReady, isReleased and shouldStart change in
 * submission order. A play() that arrives before preparation only sets shouldStart, and the
 * prepared callback then starts playback. Listener events are forwarded on
 * VICore.callbackExecutor.
 */
package com.melbevex.android.sdk.core.audio

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import com.melbevex.android.sdk.core.VICore
import com.melbevex.android.sdk.core.logging.Logger
import java.io.IOException
import java.util.concurrent.Executors

class AudioFile {
    /**
     * Single worker thread that runs the play, stop, release and start tasks and the prepared and
     * completion handling one at a time.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private lateinit var mediaPlayer: MediaPlayer
    /**
     * Events reach it through VICore.callbackExecutor, and release() sets it to null.
     */
    var listener: AudioFileListener? = null

    private val audioFileLabel: String
        get() = "AudioFile($audioFileInfo)"

    /**
     * True once the player is prepared; stop(false) clears it until preparation finishes again.
     */
    private var isReady = false
    /**
     * Set when creation fails or after release(), and play() refuses to run while it is set.
     */
    private var isReleased = false
    private var audioFileInfo = ""
    /**
     * Records a play() request made before preparation so that onPrepared can start playback.
     */
    private var shouldStart = false

    @Suppress("UNUSED")
    constructor(uri: Uri,
                audioFileUsage: AudioFileUsage) {
        // Construction fails fast with IllegalStateException when VICore is not initialized,
        // before any player exists.
        if (!VICore.isInitialized) {
            throw IllegalStateException("Melbevex SDK is not initialized")
        }
        mediaPlayer = MediaPlayer()
        // An empty uri is logged and the file is marked released, but setup still continues below.
        if (uri.toString().isEmpty()) {
            Logger.e("AudioFile: uri is empty")
            audioFileInfo = ""
            isReleased = true
        }
        // Keeps at most the last 10 characters for logs: for sounds/ring_tone.ogg (20 chars),
        // substring(10) gives g_tone.ogg, while a.mp3 is kept whole.
        audioFileInfo = uri.toString().substring(if (uri.toString().length <= 10) 0 else uri.toString().length - 10)
        setupMediaPlayerListeners(true)
        try {
            mediaPlayer.setDataSource(VICore.applicationContext, uri, null)
        } catch (e: IOException) {
            Logger.e("$audioFileLabel failed to set data source: ${e.message}")
            // Marking the file released makes play() refuse it and release() only free the player.
            isReleased = true
        }
        mediaPlayer.setAudioAttributes(
            AudioAttributes
                .Builder()
                .setUsage(audioFileUsage.toUsage())
                .setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN)
                .build()
        )
        // Preparation finishes in the background and is reported through onPreparedListener, which
        // sets isReady.
        if (!isReleased) mediaPlayer.prepareAsync()

        if (isReleased) {
            Logger.e("Failed to create $audioFileLabel")
        }
    }

    /**
     * Same setup as the Uri constructor, but any of the four exceptions from setDataSource(url)
     * marks the file released instead of propagating.
     */
    @Suppress("UNUSED")
    constructor(url: String,
                audioFileUsage: AudioFileUsage) {
        if (!VICore.isInitialized) {
            throw IllegalStateException("Melbevex SDK is not initialized")
        }
        mediaPlayer = MediaPlayer()
        if (url.isEmpty()) {
            Logger.e("AudioFile: url is empty")
            audioFileInfo = ""
            isReleased = true
        }
        audioFileInfo = url.substring(if (url.length <= 10) 0 else url.length - 10)
        setupMediaPlayerListeners(true)
        try {
            mediaPlayer.setDataSource(url)
        } catch (e: IOException ) {
            Logger.e("$audioFileLabel failed to set data source: ${e.message}")
            isReleased = true
        } catch (e: IllegalStateException) {
            Logger.e("$audioFileLabel failed to set data source: ${e.message}")
            isReleased = true
        } catch (e: IllegalArgumentException) {
            Logger.e("$audioFileLabel failed to set data source: ${e.message}")
            isReleased = true
        } catch (e: SecurityException) {
            Logger.e("$audioFileLabel failed to set data source: ${e.message}")
            isReleased = true
        }
        mediaPlayer.setAudioAttributes(
            AudioAttributes
                .Builder()
                .setUsage(audioFileUsage.toUsage())
                .setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN)
                .build()
        )
        if (!isReleased) mediaPlayer.prepareAsync()

        if (isReleased) {
            Logger.e("Failed to create $audioFileLabel")
        }
    }

    @Suppress("UNUSED")
    constructor(resId: Int,
                audioFileUsage: AudioFileUsage) {
        if (!VICore.isInitialized) {
            throw IllegalStateException("Melbevex SDK is not initialized")
        }
        mediaPlayer = MediaPlayer()
        audioFileInfo = resId.toString()
        val audioManager = VICore.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val audioSessionId = audioManager.generateAudioSessionId()
        // MediaPlayer.create builds its own player, so the one made above is released before it is
        // replaced.
        mediaPlayer.release()
        mediaPlayer = MediaPlayer.create(
            VICore.applicationContext,
            resId,
            AudioAttributes
                .Builder()
                .setUsage(audioFileUsage.toUsage())
                .setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN)
                .build(),
            audioSessionId
        )
        setupMediaPlayerListeners(true)
        // MediaPlayer.create returns an already prepared player, so onPrepared does not fire.
        isReady = true
        if (isReleased) {
            Logger.e("Failed to create $audioFileLabel")
        }
    }

    /**
     * Attaches the three handlers when set is true and detaches them otherwise; release() detaches
     * them before freeing the player.
     */
    private fun setupMediaPlayerListeners(set: Boolean) {
        mediaPlayer.setOnPreparedListener(if (set) onPreparedListener else null)
        mediaPlayer.setOnCompletionListener(if (set) onCompletionListener else null)
        mediaPlayer.setOnErrorListener(if (set) onErrorListener else null)
    }

    private val onPreparedListener = MediaPlayer.OnPreparedListener {
        Logger.i("$audioFileLabel onPrepared")
        // State changes run on the executor so that they are ordered with pending play() and
        // stop() tasks.
        executor.execute {
            isReady = true
            // A play() that arrived before preparation is honoured here.
            if (shouldStart) {
                start()
            }
            listener?.let { listener ->
                Logger.i("$audioFileLabel Invoke onPrepared")
                VICore.callbackExecutor.execute {
                    listener.onPrepared(this)
                }
            }
        }
    }

    /**
     * Fires when playback ends without looping and reports it to the listener as onStop.
     */
    private val onCompletionListener = MediaPlayer.OnCompletionListener {
        executor.execute {
            Logger.i("$audioFileLabel onCompletion: audio file has stopped playing")
            listener?.let { listener ->
                Logger.i("$audioFileLabel Invoke onStop")
                VICore.callbackExecutor.execute {
                    listener.onStop(this)
                }
            }
        }
    }

    /**
     * Runs directly rather than on the executor, and reports the error to the listener as onStop.
     */
    private val onErrorListener = MediaPlayer.OnErrorListener { _, code, extra ->
        Logger.i("$audioFileLabel onError: code: $code, extra: $extra")
        listener?.let { listener ->
            Logger.i("$audioFileLabel Invoke onStop")
            VICore.callbackExecutor.execute {
                listener.onStop(this)
            }
        }
        // The error is reported as handled, so the completion listener is not invoked
        true
    }

    /**
     * Posts a further task, so when it is called from an executor task the start happens only
     * after that task finishes.
     */
    private fun start() {
        Logger.i("$audioFileLabel start")
        executor.execute {
            try {
                mediaPlayer.start()
            } catch (e: IllegalStateException) {
                Logger.e("$audioFileLabel failed to start playing file: illegal state ${e.message}")
                // On failure shouldStart keeps its value and no onStart is sent.
                return@execute
            }
            shouldStart = false
            listener?.let { listener ->
                Logger.i("$audioFileLabel Invoke onStart")
                VICore.callbackExecutor.execute {
                    listener.onStart(this)
                }
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun AudioFileUsage.toUsage(): Int {
        // Maps each usage to an AudioAttributes usage; the when is exhaustive, so a new enum value
        // must be added here.
        return when(this) {
            AudioFileUsage.InCall -> AudioAttributes.USAGE_VOICE_COMMUNICATION_SIGNALLING
            AudioFileUsage.Ringtone -> AudioAttributes.USAGE_NOTIFICATION_RINGTONE
            AudioFileUsage.Notification -> AudioAttributes.USAGE_NOTIFICATION_COMMUNICATION_REQUEST
            AudioFileUsage.Unknown -> AudioAttributes.USAGE_UNKNOWN
        }
    }

    @Suppress("UNUSED")
    fun play(loop: Boolean = false) {
        Logger.i("$audioFileLabel play: loop: $loop")
        executor.execute {
            // Released files, including failed creations, ignore play().
            if (isReleased) {
                Logger.e("$audioFileLabel play: Unable to play released file")
                return@execute
            }
            // Looping is applied on every play() call, so play() after play(true) turns looping
            // off.
            mediaPlayer.isLooping = loop
            // If preparation is still pending, the start is deferred to onPreparedListener through
            // shouldStart.
            if (isReady) {
                start()
            } else {
                shouldStart = true
            }
        }
    }

    @Suppress("UNUSED")
    fun stop(pause: Boolean) {
        Logger.i("$audioFileLabel stop: pause: $pause")
        executor.execute {
            // Only a playing player is stopped; otherwise nothing changes and no onStop is sent.
            if (mediaPlayer.isPlaying) {
                try {
                    if (pause) {
                        // Pausing keeps the position and leaves isReady true, so a later play()
                        // resumes from that point.
                        mediaPlayer.pause()
                    } else {
                        // A full stop leaves the player unprepared, so it is prepared again and
                        // play() waits for onPrepared before starting.
                        mediaPlayer.stop()
                        isReady = false
                        mediaPlayer.prepareAsync()
                    }
                } catch (e: IllegalStateException) {
                    Logger.e("$audioFileLabel failed to stop playing file: illegal state: ${e.message}")
                    return@execute
                }
                listener?.let { listener ->
                    Logger.i("$audioFileLabel Invoke onStop")
                    VICore.callbackExecutor.execute {
                        listener.onStop(this)
                    }
                }
            } else {
                Logger.e("$audioFileLabel failed to stop playing file: MediaPlayer is not playing")
                return@execute
            }
        }
    }

    @Suppress("UNUSED")
    fun release() {
        Logger.i("$audioFileLabel release")
        executor.execute {
            // Repeated calls only log and free the player again, which has no effect. This also
            // covers files whose creation failed.
            if (isReleased) {
                Logger.e("$audioFileLabel release: is already released")
                mediaPlayer.release()
                return@execute
            }
            // Handlers are detached first so that the freed player reports nothing more through
            // this object.
            setupMediaPlayerListeners(false)
            mediaPlayer.release()
            isReleased = true
            listener = null
        }
    }
}
