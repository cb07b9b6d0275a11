/*
 * Runs a lock-screen-capable call screen and turns button taps from the Compose CallScreen and
 * call intents into CallEvent actions on CallViewModel. Intents arrive through onCreate,
 * onNewIntent and a broadcast receiver that is registered only between onResume and onPause, and
 * handleIntent maps their actions to ringing, answering, rejecting or closing. Audio routing goes
 * through AudioSwitch, which is activated each time the view-model state turns connected.
 * Microphone permission gates answering and placing calls, and an outgoing call asked for before
 * the grant waits in the pending name and number fields until onRequestPermissionsResult.
 */
package com.velrato.feature_second_phone_call.calls.presentation

import app.alert.AlertSoundPlayer
import android.Manifest
import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.compose.ui.platform.ComposeView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.lifecycle.lifecycleScope
import app.call.ui.KeyguardDismisser
import app.call.ui.ReceiverRegistrar
import app.call.ui.ShowWhenLockedHelper
import app.call.ui.TurnScreenOnHelper
import com.velrato.core.navigation.CallRoute
import com.velrato.core.navigation.Route
import com.velrato.feature_second_phone_call.R
import com.velrato.feature_second_phone_call.calls.meldarex.LegacyCallNotificationService
import com.twilio.audioswitch.AudioDevice
import com.twilio.audioswitch.AudioSwitch
import app.dispatch4.BalanceDialogFragment
import app.locale.KeyboardUtils
import com.velrato.feature_second_phone_call.calls.presentation.ui.CallScreen
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import logging.Logger2

class CallActivity : Hilt_CallActivity() {

    /**
     * Obtained with viewModels(), so the same instance and state survive re-creation, and onCreate
     * reads that state to decide whether to handle the intent again.
     */
    private val viewModel: CallViewModel by viewModels()

    /**
     * Assigned in onCreate; endCall, selectAudioRoute and the lifecycle callbacks all rely on it
     * being set before they run.
     */
    private lateinit var audioSwitch: AudioSwitch

    // Reacts to incoming/cancelled call broadcasts while the activity is resumed
    private val incomingCallReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            // Only these two actions are forwarded: in handleIntent the first starts ringing and
            // the second stops the sound and finishes the activity.
            if (action == "ACTION_INCOMING_CALL" || action == "ACTION_CANCEL_CALL") {
                handleIntent(intent)
            }
        }
    }

    /**
     * Holds the volume stream from before onCreate switched it to STREAM_VOICE_CALL, so onDestroy
     * can put it back.
     */
    private var savedVolumeStream: Int = 0

    /**
     * Set by onMakeCall when the microphone is not granted and read in onRequestPermissionsResult
     * to place the call once it is.
     */
    private var pendingCallerName: String? = null
    private var pendingCallerNumber: String? = null

    /**
     * Enabled from the start, so system back never finishes the activity directly and always goes
     * through handleBackPress.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleBackPress()
        }
    }

    private fun handleBackPress() {
        val state = viewModel.state.value
        val isIncomingScreenVisible = state.isIncomingButtonsVisible
        
        // An active or connecting call is checked first, so a state that shows both hang-up and
        // incoming buttons ends the call instead of rejecting it.
        if (state.isHangUpVisible || state.isConnecting) {
            endCall()
        } else if (isIncomingScreenVisible) {
            AlertSoundPlayer.getInstance(this).stop()
            viewModel.handleAction(CallEvent.Reject)
        } else {
            viewModel.handleAction(CallEvent.CallClosed)
        }
    }

    private fun endCall() {
        val player = AlertSoundPlayer.getInstance(this)
        // The secondary sound plays once (loop 0, rate 1.0) only when loaded and nothing is
        // playing; playing is then left false so the end tone is not treated as ringing.
        if (player.loaded && !player.playing) {
            val volume = player.volume
            player.soundPool.play(player.secondarySoundId, volume, volume, 1, 0, 1.0f)
            player.playing = false
        }
        viewModel.handleAction(CallEvent.HangUpClick)
        // Called after the HangUpClick event so the view model sees the hang-up before audio
        // routing is released.
        audioSwitch.deactivate()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The result is judged by checking the permission again, not from grantResults or
        // requestCode; a denial rejects the call and stops the ringtone.
        if (!hasPermissions(this, Manifest.permission.RECORD_AUDIO)) {
            val message = "Microphone permissions needed. Please allow in your application settings."
            Logger2.log(message)
            Toast.makeText(this, message, Toast.LENGTH_SHORT)
                .show()
            AlertSoundPlayer.getInstance(this).stop()
            viewModel.handleAction(CallEvent.Reject)
        } else {
            // With the grant, a waiting outgoing call is placed; with no pending values, the
            // current intent is handled again, so an answer action that handleIntent skipped for
            // lack of permission now answers.
            val name = pendingCallerName
            val number = pendingCallerNumber
            if (name != null && number != null) {
                if (hasPermissions(this, Manifest.permission.RECORD_AUDIO)) {
                    viewModel.handleAction(CallEvent.MakeCall(name, number))
                } else {
                    // Still requesting or denied - keep pending values
                    pendingCallerName = name
                    pendingCallerNumber = number
                }
            } else {
                handleIntent(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From API 27 the helpers apply the lock-screen behaviour; older versions get the
        // equivalent window flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            ShowWhenLockedHelper.apply(this)
            TurnScreenOnHelper.apply(this)
            val keyguardManager = getSystemService(KEYGUARD_SERVICE) as? KeyguardManager
            keyguardManager?.let { KeyguardDismisser.dismiss(it, this) }
        } else {
            window.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
            )
        }

        // Created before the state collector and the Compose callbacks that may use it.
        audioSwitch = AudioSwitch(this)
        KeyboardUtils.setTransparentStatusBar(this)

        val rootView = FrameLayout(this)
        // Keeps the display awake for as long as the call screen is shown.
        rootView.keepScreenOn = true
        
        val composeView = ComposeView(rootView.context)
        composeView.setContent {
            CallScreen(
                viewModel = viewModel,
                onAnswerClick = ::onAnswerClick,
                onCancelClick = ::onCancelClick,
                onHangUpClick = ::endCall,
                // An error is shown as a long toast.
                onShowError = { Toast.makeText(this, it, Toast.LENGTH_LONG).show() },
                onClose = ::finish,
                onShowNoBalance = ::showNoBalanceDialog,
                onCheckPermissionAndMakeCall = ::onMakeCall,
                onToggleSpeaker = ::handleSpeakerToggle
            )
        }
        rootView.addView(
            composeView,
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )

        // Container for the map fragment
        val mapContainer = FrameLayout(rootView.context).apply {
            id = R.id.call_map_fragment_container
            setPadding(0, resources.getDimensionPixelSize(com.velrato.core.ui.R.dimen.dp24), 0, 0)
        }
        // Added after the Compose view, so in the FrameLayout the map container is drawn above the
        // call screen, offset by dp24 padding at the top.
        rootView.addView(
            mapContainer,
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )

        setContentView(rootView)

        // Must be read before the next line overwrites volumeControlStream.
        savedVolumeStream = volumeControlStream
        volumeControlStream = AudioManager.STREAM_VOICE_CALL

        // Check if we are restoring or starting new
        val state = viewModel.state.value
        val isRestoring = savedInstanceState != null
        val isCallActive = state.isHangUpVisible || state.isIncomingButtonsVisible
        // True only when re-created from saved state while a call is ringing or active, e.g. after
        // rotation mid-call, so the launching intent is not replayed to the view model.
        val skipHandlingIntent = isRestoring && isCallActive
        
        lifecycleScope.launch {
            // Maps each state to connected or not, drops repeats, and keeps only true, so
            // AudioSwitch is started and activated once per transition to connected.
            viewModel.state
                .map { it.callConnectedElapsedRealtime != null }
                .distinctUntilChanged()
                .filter { it }
                .collect {
                    audioSwitch.start { _, _ -> }
                    audioSwitch.activate()
                    if (skipHandlingIntent) {
                        // A new AudioSwitch is created on re-creation, so the speaker choice kept
                        // in the view-model state is applied to it again.
                        selectAudioRoute(viewModel.state.value.isSpeakerOn)
                    }
                }
        }

        if (skipHandlingIntent) {
            if (state.isIncomingButtonsVisible) {
                // onDestroy stopped the ringtone, so a still-ringing call restores it after
                // re-creation.
                AlertSoundPlayer.getInstance(this).play()
            }
        } else {
            // Handle an outgoing call route if present
            val route = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                IntentCompat.getParcelableExtra(
                    intent,
                    "esim_route",
                    Route::class.java
                )
            } else {
                @Suppress("DEPRECATION") intent.getParcelableExtra("esim_route") as? Route
            }
            val outgoing = route as? CallRoute.OutgoingCall
            if (outgoing != null) {
                val caller = outgoing.userNumber
                val dest = outgoing.numberToCall
                // Both numbers must be non-empty, otherwise no OutgoingCall event is sent, though
                // the intent is still handled below.
                if (caller.isNotEmpty() && dest.isNotEmpty()) {
                    viewModel.handleAction(CallEvent.OutgoingCall(caller, dest))
                }
            }
            handleIntent(intent)
        }

        if (!hasPermissions(this, Manifest.permission.RECORD_AUDIO)) {
            // Request code 1000; the answer comes back through onRequestPermissionsResult.
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.RECORD_AUDIO),
                1000
            )
        }

        onBackPressedDispatcher.addCallback(backPressedCallback)

        window.navigationBarColor = Color.BLACK
    }

    override fun onResume() {
        super.onResume()
        
        // Started again on every resume; the device-change listener ignores its arguments.
        audioSwitch.start { _, _ -> }
        
        val intentFilter = IntentFilter().apply {
            addAction("ACTION_INCOMING_CALL")
            addAction("ACTION_CANCEL_CALL")
        }
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ReceiverRegistrar.register(this, incomingCallReceiver, intentFilter)
        } else {
            // Below API 33 the receiver is registered as not exported through ContextCompat.
            ContextCompat.registerReceiver(
                this,
                incomingCallReceiver,
                intentFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with the registration in onResume, so broadcasts sent while paused are not
        // received.
        unregisterReceiver(incomingCallReceiver)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent?) {
        // Intents with no action are ignored; every other intent reaches the view model as
        // CallIntent before the action switch below.
        if (intent == null || intent.action == null) return
        
        viewModel.handleAction(CallEvent.CallIntent(intent))

        if (intent.hasExtra("ext_key_do_action")) {
            // Only the presence of the extra is checked, not its value.
            LegacyCallNotificationService.stop(this)
        }

        when (intent.action) {
            "melbevex.action.INCOMING_CALL", "open_to_reply", "ACTION_INCOMING_CALL" -> {
                AlertSoundPlayer.getInstance(this).play()
                viewModel.handleAction(CallEvent.IncomingCall)
            }
            "ACTION_ACCEPT", "answer", "melbevex.action.ANSWER" -> {
                // Without the microphone nothing happens here; the answer is retried when
                // onRequestPermissionsResult handles the intent again.
                val hasPermissions = hasPermissions(this, Manifest.permission.RECORD_AUDIO)
                if (hasPermissions) {
                    AlertSoundPlayer.getInstance(this).stop()
                    viewModel.handleAction(CallEvent.AnswerClick)
                }
            }
            "ACTION_REJECT", "reject" -> {
                AlertSoundPlayer.getInstance(this).stop()
                viewModel.handleAction(CallEvent.Reject)
            }
            "ACTION_CANCEL_CALL" -> {
                // Cancel finishes the activity without sending any event to the view model.
                AlertSoundPlayer.getInstance(this).stop()
                finish()
            }
        }
    }

    override fun onDestroy() {
        AlertSoundPlayer.getInstance(this).stop()
        audioSwitch.stop()
        // The ringtone and AudioSwitch are stopped and the volume stream restored before
        // super.onDestroy.
        volumeControlStream = savedVolumeStream
        super.onDestroy()
    }

    private fun selectAudioRoute(speakerOn: Boolean) {
        // Takes the first matching device; if none is available, the current selection is left as
        // it is.
        val device = audioSwitch.availableAudioDevices.firstOrNull {
            if (speakerOn) it is AudioDevice.Speakerphone else it is AudioDevice.Earpiece
        }
        device?.let { audioSwitch.selectDevice(it) }
    }

    private fun onAnswerClick() {
        if (hasPermissions(this, Manifest.permission.RECORD_AUDIO)) {
            AlertSoundPlayer.getInstance(this).stop()
            viewModel.handleAction(CallEvent.AnswerClick)
        }
    }

    private fun onCancelClick() {
        AlertSoundPlayer.getInstance(this).stop()
        viewModel.handleAction(CallEvent.CancelClick)
    }

    private fun showNoBalanceDialog(balance: String, requiredBalance: String) {
        // The two balance strings are passed to the dialog as arguments under these keys.
        val fragment = BalanceDialogFragment().apply {
            arguments = Bundle().apply {
                putString("ARG_BALANCE", balance)
                putString("ARG_REQUIRED_BALANCE", requiredBalance)
            }
            // Dismissing the dialog closes the call.
            this.onDismissed = {
                if (!this@CallActivity.isFinishing && !this@CallActivity.isDestroyed) this@CallActivity.finish()
                onCallClosed()
            }
            // Top up: the dialog goes without closing the call through onDismissed, the in-app
            // buy-coins link opens, and the call screen finishes.
            this.onClose = {
                this.onDismissed = null
                this.dismiss()
                this@CallActivity.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("appesim://buy-coins?source=call"))
                        .setPackage(this@CallActivity.packageName)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
                this@CallActivity.finish()
            }
        }
        // The tag names the dialog in the fragment manager.
        fragment.show(supportFragmentManager, "NoBalanceDialog")
    }

    /**
     * Closes the call when the no-balance dialog is dismissed (the dialog's onDismissed action).
     */
    fun onCallClosed() {
        // Also runs when onDismissed has just finished the activity, so the view model still
        // receives CallClosed.
        viewModel.handleAction(CallEvent.CallClosed)
    }

    private fun onMakeCall(name: String, number: String) {
        // Without the microphone the call only waits in the pending fields; the permission result
        // from onCreate's request places it.
        if (!hasPermissions(this, Manifest.permission.RECORD_AUDIO)) {
            pendingCallerName = name
            pendingCallerNumber = number
        } else {
            viewModel.handleAction(CallEvent.MakeCall(name, number))
        }
    }

    private fun handleSpeakerToggle() {
        // The toggle is based on the device AudioSwitch has actually selected; with nothing
        // selected it counts as not on speaker, so the speaker gets chosen.
        val isCurrentlyOnSpeaker = audioSwitch.selectedAudioDevice is AudioDevice.Speakerphone
        val newSpeakerState = !isCurrentlyOnSpeaker
        selectAudioRoute(newSpeakerState)
        // The view model is told the new speaker state even if selectAudioRoute found no matching
        // device.
        viewModel.handleAction(CallEvent.SpeakerChanged(newSpeakerState))
    }

    companion object {
        /**
         * Returns false at the first permission not granted, and true if all are granted or none
         * are passed.
         */
        fun hasPermissions(context: CallActivity, vararg permissions: String): Boolean {
            permissions.forEach {
                val res = ContextCompat.checkSelfPermission(context, it)
                if (res != PackageManager.PERMISSION_GRANTED) return false
            }
            return true
        }
    }
}
