/*
 * Keeps one process-wide choice of audio output device for calls and routes it through a
 * version-specific activator. Add and remove events from AudioDeviceMonitoring update a locked
 * device list. A comparator then ranks the filtered devices, and the winner is either activated
 * during a call or stored and announced to listeners. start and stop move the state between
 * PREINITIALIZED and RUNNING on the main thread; without a telecom connection they also save and
 * restore the audio mode and take and release transient audio focus. While a call runs, the
 * selection follows what the activator reports as activated rather than what was requested.
 */
package com.melbevex.android.sdk.core.audio

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.telecom.Connection
import com.melbevex.android.sdk.core.VICore
import com.melbevex.android.sdk.core.logging.Logger
import java.util.concurrent.CopyOnWriteArrayList

internal object AudioDeviceManager {
    /**
     * UNINITIALIZED lasts only while the object's properties and init block run; afterwards the
     * state moves between PREINITIALIZED (idle) and RUNNING (between start and stop).
     */
    enum class AudioManagerState {
        UNINITIALIZED,
        PREINITIALIZED,
        RUNNING
    }

    /**
     * Receives every audio focus change reported to audioFocusChangeListener; it can be set here
     * directly or through audioFocusListener.
     */
    internal var clientAudioFocusListener: AudioFocusListener? = null
    /**
     * Audio mode captured by start and put back by stop; both steps happen only when no telecom
     * connection is set.
     */
    private var savedAudioMode: Int = 0
    /**
     * When non-null, start and stop leave mode and focus alone, and on Android 12 and later
     * devices are routed through the telecom activator.
     */
    private var telecomConnection: Connection? = null
    /**
     * Device the caller picked with selectAudioDevice; it is handed to the comparator as a
     * preference and cleared on stop and when that device is removed.
     */
    private var userSelectedAudioDevice: AudioDevice? = null

    /**
     * Public alias for clientAudioFocusListener; both names read and write the same field.
     */
    var audioFocusListener: AudioFocusListener?
        get() = clientAudioFocusListener
        set(value) { clientAudioFocusListener = value }

    private var state: AudioManagerState = AudioManagerState.UNINITIALIZED
    private val audioManager: AudioManager = VICore.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private val audioDeviceConnectionListener = object : AudioDeviceConnectionListener {
        override fun onAudioDeviceAdded(audioDevice: AudioDevice) {
            this@AudioDeviceManager.onAudioDeviceAdded(audioDevice)
        }

        override fun onAudioDeviceRemoved(audioDevice: AudioDevice) {
            this@AudioDeviceManager.onAudioDeviceRemoved(audioDevice)
        }
    }
    /**
     * Logs a readable name for the focus code, falling back to AUDIOFOCUS_INVALID for codes
     * outside the map, then forwards the raw code to the client listener.
     */
    private val audioFocusChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        val types = AUDIO_FOCUS_TYPES[focusChange] ?: "AUDIOFOCUS_INVALID"
        Logger.d("AudioDeviceManager::onAudioFocusChange: $types")
        clientAudioFocusListener?.onAudioFocusChanged(focusChange)
    }
    private val audioAttributes = AudioAttributes.Builder()
        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
        .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
        .build()

    /**
     * Transient focus for voice communication; stop passes this same instance to
     * abandonAudioFocusRequest so the release matches the request.
     */
    private val audioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
        .setAudioAttributes(audioAttributes)
        .setOnAudioFocusChangeListener(audioFocusChangeListener)
        .build()
    /**
     * Copy-on-write, so listeners can be added or removed from any thread while the main thread
     * iterates over them.
     */
    private val audioDeviceListeners = CopyOnWriteArrayList<AudioDeviceListener>()

    private val audioDeviceComparator = AudioDeviceComparator()
    /**
     * Main-thread handler: start, stop, selectAudioDevice, focus setup and all listener callbacks
     * run on it, in posting order.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val audioDeviceActivatorListener = object : AudioDeviceActivatorListener {
        override fun onAudioDeviceActivated(audioDevice: AudioDevice) {
            Logger.i("AudioDeviceManager::onAudioDeviceActivated: $audioDevice")
            // Adopts the activated device only if it differs from the current one and still
            // appears in the filtered list, so a report for a device hidden or removed meanwhile
            // is ignored.
            if (_selectedAudioDevice != audioDevice && getSortedAndFilteredAudioDevices().any { it == audioDevice }) {
                setSelectedAudioDevice(audioDevice)
            }
        }

        override fun onAudioDeviceDeactivated(audioDevice: AudioDevice) {
            Logger.w("AudioDeviceManager::onAudioDeviceDeactivated: $audioDevice audio is not available")
            // Only a failure of the current selection matters: the device is marked unavailable so
            // the comparator ranks it down on the next pick, then another device is chosen.
            if (_selectedAudioDevice == audioDevice) {
                audioDeviceComparator.unavailableAudioDevice = audioDevice
                preSelectAudioDevice()
            }
        }
    }
    /**
     * Built before _audioDevices so its initial device list can seed that field.
     */
    private val audioDeviceMonitoring = AudioDeviceMonitoring(
        VICore.applicationContext,
        audioDeviceConnectionListener
    )
    /**
     * Starts with no connection, so this is AudioDeviceActivator31 or AudioDeviceActivator23 until
     * setTelecomConnection replaces it.
     */
    private var audioDeviceActivator: AudioDeviceActivator = createAudioDeviceActivator(
        telecomConnection
    )
    /**
     * Raw device list, including devices the filter hides; adds, removes and the filter read it
     * under synchronized(_audioDevices).
     */
    private val _audioDevices: MutableList<AudioDevice> = audioDeviceMonitoring.getAudioDevices().toMutableList()
    /**
     * Computed while state is still UNINITIALIZED and before init runs; it depends on
     * _audioDevices, the comparator and userSelectedAudioDevice being initialized above it.
     */
    private var _selectedAudioDevice: AudioDevice? = getPriorityAudioDevice()

    init {
        if (!VICore.isInitialized) {
            throw IllegalStateException("Melbevex SDK is not initialized")
        }
        Logger.d("AudioDeviceManager::init")
        // With state still UNINITIALIZED this only assigns _selectedAudioDevice; no listener is
        // notified.
        preSelectAudioDevice()
        // Monitoring starts after the initial pick, so later add and remove events build on it.
        audioDeviceMonitoring.start()
        state = AudioManagerState.PREINITIALIZED
    }

    /**
     * Sets the telecom connection for audio management
     */
    fun setTelecomConnection(connection: Connection?) {
        // If the activator were replaced during a call, stop would call stop on the new activator
        // rather than on the one start started, so the change is refused while RUNNING.
        if (state == AudioManagerState.RUNNING) {
            Logger.e("Failed to set Telecom Connection. AudioDeviceManager is currently running")
            return
        }

        val oldConnection = telecomConnection
        Logger.i("setTelecomConnection: new=$connection, old=$oldConnection")

        telecomConnection = connection
        // Below Android 12 the connection is stored, but the activator type does not depend on it.
        audioDeviceActivator = createAudioDeviceActivator(connection)
    }

    fun start(requestAudioFocus: Boolean) {
        Logger.d("AudioDeviceManager::start")
        // The state check and change both run on the main thread, so a second start posted before
        // stop is dropped with an error log.
        handler.post {
            if (state == AudioManagerState.RUNNING) {
                Logger.e("AudioDeviceManager::AudioManager is already active")
                return@post
            }

            Logger.d("AudioDeviceManager::AudioManager starts...")
            state = AudioManagerState.RUNNING

            audioDeviceActivator.start()
            // Tells the comparator a call is active before any device is activated for it.
            audioDeviceComparator.setOnCall(true)

            // With a telecom connection, mode and focus are left untouched here and in stop.
            if (telecomConnection == null) {
                savedAudioMode = audioManager.mode
                if (requestAudioFocus) {
                    // setupAudioForCall posts again, so focus and MODE_IN_COMMUNICATION are
                    // applied after the rest of this block, including the activation below.
                    setupAudioForCall()
                }
            }

            // Only requests activation; _selectedAudioDevice changes later through
            // onAudioDeviceActivated if the activated device differs.
            _selectedAudioDevice?.also {
                setActiveDevice(it)
            }

            Logger.d("AudioDeviceManager::AudioManager started")
        }
    }

    fun stop() {
        Logger.d("AudioDeviceManager::stop")
        handler.post {
            if (state != AudioManagerState.RUNNING) {
                Logger.e("AudioDeviceManager::Trying to stop AudioManager in incorrect state: $state")
                return@post
            }

            // State drops first so that preSelectAudioDevice below stores and announces the pick
            // instead of activating it.
            state = AudioManagerState.PREINITIALIZED
            audioDeviceActivator.stop()
            audioDeviceComparator.setOnCall(false)
            // The manual choice does not carry over to the next call.
            userSelectedAudioDevice = null
            preSelectAudioDevice()

            // Mirrors the condition used in start: without a telecom connection the saved mode is
            // restored and focus is released.
            if (telecomConnection == null) {
                audioManager.mode = savedAudioMode
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    audioManager.abandonAudioFocusRequest(audioFocusRequest)
                } else {
                    @Suppress("DEPRECATION")
                    audioManager.abandonAudioFocus(audioFocusChangeListener)
                }
                Logger.d("AudioDeviceManager::Abandoned audio focus for VOICE_CALL streams")
            }

            Logger.d("AudioDeviceManager::AudioManager stopped")
        }
    }

    fun addAudioDeviceListener(listener: AudioDeviceListener) {
        audioDeviceListeners.add(listener)
    }

    fun removeAudioDeviceListener(listener: AudioDeviceListener) {
        audioDeviceListeners.remove(listener)
    }

    /**
     * Looks only in the filtered list, so a hidden type returns null, for example the earpiece
     * below Android 12 while a wired headset is connected.
     */
    fun getAudioDeviceOfType(audioDeviceType: AudioDeviceType): AudioDevice? {
        Logger.i("AudioDeviceManager::getAudioDeviceOfType: $audioDeviceType")
        return getSortedAndFilteredAudioDevices().firstOrNull { it.type == audioDeviceType }
    }

    /**
     * Returns a copy of the raw list, including devices the filter hides.
     */
    fun getAudioDevices(): List<AudioDevice> {
        return _audioDevices.toList()
    }

    /**
     * The currently selected audio device.
     */
    fun getSelectedAudioDevice(): AudioDevice? {
        return _selectedAudioDevice
    }

    fun selectAudioDevice(audioDevice: AudioDevice) {
        Logger.i("AudioDeviceManager::selectAudioDevice: name: ${audioDevice.name}, type: ${audioDevice.type}")
        handler.post {
            // Reselecting the current device is a no-op with an error log.
            if (audioDevice == _selectedAudioDevice) {
                Logger.e("AudioDeviceManager::selectAudioDevice: $audioDevice already selected")
                return@post
            }

            val availableDevices = getSortedAndFilteredAudioDevices()

            // Only devices the filter currently exposes can be chosen; others are logged and
            // dropped.
            if (availableDevices.isNotEmpty() && availableDevices.contains(audioDevice)) {
                // Recorded before activation so the comparator keeps preferring it on later picks.
                userSelectedAudioDevice = audioDevice
                when (state) {
                    AudioManagerState.RUNNING -> {
                        // During a call the selection updates only when the activator confirms
                        // through onAudioDeviceActivated.
                        setActiveDevice(audioDevice)
                    }
                    else -> {
                        Logger.e("AudioDeviceManager::selectAudioDevice: $userSelectedAudioDevice will be activated when the call starts")
                        // Outside a call the device becomes the selection at once and listeners
                        // are told; start activates it later.
                        setSelectedAudioDevice(audioDevice)
                    }
                }
            } else {
                Logger.e("AudioDeviceManager::selectAudioDevice: Can not select $audioDevice from available $availableDevices")
            }
        }
    }

    fun setDefaultAudioDeviceType(audioDeviceType: AudioDeviceType) {
        Logger.i("AudioDeviceManager::setDefaultAudioDeviceType: $audioDeviceType")

        // Only the built-in outputs can be the fallback default.
        if (audioDeviceType != AudioDeviceType.Earpiece && audioDeviceType != AudioDeviceType.Speaker) {
            Logger.e("AudioDeviceManager::setDefaultAudioDeviceType: only SPEAKER or EARPIECE can be set as the default audio device type")
            return
        }

        if (getAudioDeviceOfType(audioDeviceType) == null) {
            Logger.e("AudioDeviceManager::setDefaultAudioDeviceType: requested audio device type is not available")
            return
        }

        // A preselection runs only when the current pick is the speaker or earpiece, so a selected
        // headset, USB or Bluetooth device keeps its place.
        if (audioDeviceComparator.defaultAudioDeviceType != audioDeviceType) {
            audioDeviceComparator.defaultAudioDeviceType = audioDeviceType
            if (_selectedAudioDevice?.type == AudioDeviceType.Speaker
                || _selectedAudioDevice?.type == AudioDeviceType.Earpiece
            ) {
                preSelectAudioDevice()
            }
        }
    }

    /**
     * Gets the available audio devices in a fixed order, filtered by type
     */
    private fun getSortedAndFilteredAudioDevices(): List<AudioDevice> {
        // Example below Android 12 with speaker, earpiece, wired headset and USB connected: the
        // result is [speaker, wired headset]; on Android 12 and later it is [speaker, earpiece,
        // wired headset, USB].
        val speaker: AudioDevice?
        val earpiece: AudioDevice?
        val wiredHeadset: AudioDevice?
        val bluetooth: AudioDevice?
        val usb: AudioDevice?
        synchronized(_audioDevices) {
            // Only the first device of each type is kept, so a second Bluetooth device never
            // appears in the result; the lock is reentrant, so callers already holding it can call
            // in.
            speaker = _audioDevices.firstOrNull { it.type == AudioDeviceType.Speaker }
            earpiece = _audioDevices.firstOrNull { it.type == AudioDeviceType.Earpiece }
            wiredHeadset = _audioDevices.firstOrNull { it.type == AudioDeviceType.WiredHeadset }
            usb = _audioDevices.firstOrNull { it.type == AudioDeviceType.Usb }
            bluetooth = _audioDevices.firstOrNull { it.type == AudioDeviceType.Bluetooth }
        }
        val audioDevices = buildList {
            speaker?.let { add(it) }
            // Below Android 12 the earpiece is left out when a wired headset or USB device is
            // present.
            if (earpiece != null && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S || (wiredHeadset == null && usb == null))) {
                add(earpiece)
            }
            wiredHeadset?.let { add(it) }
            // Below Android 12 a wired headset also hides the USB device.
            if (usb != null && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S || wiredHeadset == null)) {
                add(usb)
            }
            bluetooth?.let { add(it) }
        }
        Logger.i("AudioDeviceManager::getSortedAndFilteredAudioDevices: $audioDevices")
        return audioDevices
    }

    private fun setupAudioForCall() {
        handler.post {
            val focusRequestResult = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                audioManager.requestAudioFocus(audioFocusRequest)
            } else {
                @Suppress("DEPRECATION")
                audioManager.requestAudioFocus(
                    audioFocusChangeListener,
                    AudioManager.STREAM_VOICE_CALL,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
                )
            }
            // The result is only logged; mode and microphone are set for the call whether or not
            // focus was granted.
            if (focusRequestResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                Logger.d("AudioDeviceManager::setupAudioForCall: Audio focus request granted for VOICE_CALL streams")
            } else {
                Logger.e("AudioDeviceManager::setupAudioForCall: Audio focus request failed")
            }
            // Applied after the focus request; stop puts back the mode that start saved.
            audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
            audioManager.isMicrophoneMute = false
        }
    }

    /**
     * Gets the audio device with the highest priority
     */
    private fun getPriorityAudioDevice(): AudioDevice? {
        Logger.i("AudioDeviceManager::getPriorityAudioDevice")
        // An empty filtered list returns null before the comparator is touched, so any pending new
        // or unavailable markers stay set for the next pick.
        val sortedAndFilteredAudioDevices = getSortedAndFilteredAudioDevices()
            .takeIf { it.isNotEmpty() } ?: run {
                Logger.e("AudioDeviceManager::getPriorityAudioDevice: There are no available audio devices")
                return null
            }

        // The flag reads the user choice the comparator kept from the previous pick, because that
        // value is replaced only on the next line; it can be true only during a call.
        audioDeviceComparator.setPriorityForSelectedDevice(
            state == AudioManagerState.RUNNING && audioDeviceComparator.userSelectedAudioDevice != null)
        audioDeviceComparator.userSelectedAudioDevice = userSelectedAudioDevice
        return sortedAndFilteredAudioDevices
            .sortedWith(audioDeviceComparator)
            .firstOrNull()
            .also { priorityAudioDevice ->
                priorityAudioDevice?.let {
                    // The one-shot hints are cleared after a pick so they affect just this
                    // ranking; with a non-empty list this always happens.
                    audioDeviceComparator.setPriorityForSelectedDevice(false)
                    audioDeviceComparator.newAvailableAudioDevice = null
                    audioDeviceComparator.unavailableAudioDevice = null
                    Logger.d("AudioDeviceManager::getPriorityAudioDevice: $it")
                }
            }
    }

    /**
     * Handles when a new audio device is added
     */
    private fun onAudioDeviceAdded(audioDevice: AudioDevice) {
        Logger.d("AudioDeviceManager::onAudioDeviceAdded: $audioDevice")
        synchronized(_audioDevices) {
            // A device already in the list is ignored, so duplicate add events neither notify
            // listeners nor change the pick.
            if (_audioDevices.contains(audioDevice) || !_audioDevices.add(audioDevice)) {
                return@synchronized
            }
            // Snapshot taken under the lock, so listeners get the list as it was right after this
            // add.
            val audioDevices = getSortedAndFilteredAudioDevices()
            handler.post {
                for (listener in audioDeviceListeners) {
                    Logger.i("Invoke onAudioDeviceListChanged: $audioDevices")
                    listener.onAudioDeviceListChanged(audioDevices)
                }
            }
            // Marks the new device so the next ranking can favour it; getPriorityAudioDevice
            // clears the mark.
            audioDeviceComparator.newAvailableAudioDevice = audioDevice
            preSelectAudioDevice()
        }
    }

    /**
     * Handles when an audio device is removed
     */
    private fun onAudioDeviceRemoved(audioDevice: AudioDevice) {
        Logger.d("AudioDeviceManager::onAudioDeviceRemoved: $audioDevice")
        synchronized(_audioDevices) {
            // Removing an unknown device is ignored without notifying anyone.
            if (!_audioDevices.contains(audioDevice) || !_audioDevices.remove(audioDevice)) {
                return@synchronized
            }
            val audioDevices = getSortedAndFilteredAudioDevices()
            handler.post {
                for (listener in audioDeviceListeners) {
                    Logger.i("Invoke onAudioDeviceListChanged: $audioDevices")
                    listener.onAudioDeviceListChanged(audioDevices)
                }
            }
            // The manual choice is forgotten if that device was just removed, so the comparator
            // stops preferring it.
            if (audioDevice == userSelectedAudioDevice) {
                userSelectedAudioDevice = null
            }
            // If nothing remains, getPriorityAudioDevice returns null and the previous selection
            // is kept.
            preSelectAudioDevice()
        }
    }

    /**
     * Routes the ranked pick by state: it is activated during a call, assigned silently during
     * construction, and otherwise assigned with listeners notified.
     */
    private fun preSelectAudioDevice() {
        getPriorityAudioDevice()?.let { preSelected ->
            when (state) {
                AudioManagerState.RUNNING -> setActiveDevice(preSelected)
                AudioManagerState.UNINITIALIZED -> {
                    _selectedAudioDevice = preSelected
                }
                else -> setSelectedAudioDevice(preSelected)
            }
        }
    }

    /**
     * Sets the active audio device for the call
     */
    private fun setActiveDevice(audioDevice: AudioDevice) {
        Logger.i("AudioDeviceManager::setActiveDevice: $audioDevice")
        audioDeviceActivator.activate(audioDevice)
    }

    /**
     * The field changes on the calling thread at once; listeners hear about it later on the main
     * thread.
     */
    private fun setSelectedAudioDevice(audioDevice: AudioDevice) {
        Logger.i("AudioDeviceManager::setSelectedAudioDevice: $audioDevice")
        _selectedAudioDevice = audioDevice
        handler.post {
            for (listener in audioDeviceListeners) {
                Logger.i("Invoke onAudioDeviceChanged: $audioDevice")
                listener.onAudioDeviceChanged(audioDevice)
            }
        }
    }

    /**
     * Creates appropriate audio device activator based on Android version and Telecom integration
     */
    private fun createAudioDeviceActivator(connection: Connection?): AudioDeviceActivator {
        // Telecom routing needs both Android 12 or later and a connection; without a connection
        // Android 12 uses AudioDeviceActivator31, and older versions always get
        // AudioDeviceActivator23.
        val activator = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && connection != null -> {
                AudioDeviceActivatorTelecom(
                    VICore.applicationContext,
                    audioDeviceActivatorListener,
                    connection
                )
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                AudioDeviceActivator31(
                    VICore.applicationContext,
                    audioDeviceActivatorListener
                )
            }
            else -> {
                AudioDeviceActivator23(
                    VICore.applicationContext,
                    audioDeviceActivatorListener
                )
            }
        }
        Logger.d("AudioDeviceManager::createAudioDeviceActivator: ${activator::class.simpleName}@${activator.hashCode()}")
        return activator
    }

    /**
     * Declared last, so it is filled after the init block; only the focus callback reads it.
     */
    private val AUDIO_FOCUS_TYPES = mapOf(
        AudioManager.AUDIOFOCUS_GAIN to "AUDIOFOCUS_GAIN",
        AudioManager.AUDIOFOCUS_GAIN_TRANSIENT to "AUDIOFOCUS_GAIN_TRANSIENT",
        AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE to "AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE",
        AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK to "AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK",
        AudioManager.AUDIOFOCUS_LOSS to "AUDIOFOCUS_LOSS",
        AudioManager.AUDIOFOCUS_LOSS_TRANSIENT to "AUDIOFOCUS_LOSS_TRANSIENT",
        AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK to "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK"
    )
}
