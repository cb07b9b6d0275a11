/*
 * A short-lived foreground service that holds an incoming-call push until the Melbevex SDK takes
 * it. A START intent puts it in the foreground, arms a 20-second timeout and turns the push bundle
 * into a string map. The map goes to the call manager at once when a validated network is up;
 * otherwise a NetworkReconnectCallback is registered with it. The service stops on a failed
 * foreground start, an empty or unhandled push, the timeout, a STOP intent, an exception or
 * requestStop. The companion's pendingStarts and stopRequested keep a requestStop made while a
 * counted start is pending, and that start then applies it.
 */
package com.velrato.feature_second_phone_call.calls.melbevex

import app.telephony.repository.CallRepository
import app.telephony.di.TelephonyComponent
import app.telephony.repository.FallbackCallUtils
import app.telephony.repository.FallbackChannelFinder
import app.telephony.repository.NetworkReconnectCallback
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationCompat
import com.velrato.feature_second_phone_call.R
import dagger.hilt.EntryPoints
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import logging.Logger2

class MelbevexIncomingCallService : Service() {

    private val connectivityManager =
        lazy { getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager }

    private val callManager =
        lazy { EntryPoints.get(applicationContext, TelephonyComponent::class.java).getMelbevexCallManager() }

    private val notificationManager =
        lazy { CallRepository(this) }

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Stops the service if nothing else has by the time the delay posted on START runs out;
     * onDestroy removes it.
     */
    private val timeoutRunnable = Runnable { stopCallService("timeout") }

    private var networkCallback: NetworkReconnectCallback? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return try {
            val action = intent?.action
            if (intent == null || action == null) {
                stopCallService("unknown action")
                // Every branch returns START_NOT_STICKY, so the system does not recreate the
                // service after killing it.
                return START_NOT_STICKY
            }
            when (action) {
                "com.velrato.esim.melbevex.service.STOP" -> {
                    mainHandler.removeCallbacks(timeoutRunnable)
                    stopCallService("stop action")
                    START_NOT_STICKY
                }
                "com.velrato.esim.melbevex.service.START" -> {
                    val started = startForegroundSafely()
                    // Decrements without going below zero; for example 2 gives 1 (false), 1 gives
                    // 0 (true), and 0 stays 0 (true).
                    val isFirstStart = pendingStarts.updateAndGet { n -> (n - 1).coerceAtLeast(0) } == 0

                    if (!started) {
                        stopCallService("startForeground failed")
                        return START_NOT_STICKY
                    }

                    // If an incoming call showed up quickly, stop this short-lived service immediately.
                    if (isFirstStart && stopRequested.getAndSet(false)) {
                        mainHandler.removeCallbacks(timeoutRunnable)
                        stopCallService("stop requested before start")
                        return START_NOT_STICKY
                    }

                    mainHandler.removeCallbacks(timeoutRunnable)
                    // Removing before posting resets the timer, so a repeated START gets a fresh
                    // 20 seconds instead of an earlier timeout.
                    mainHandler.postDelayed(timeoutRunnable, 20_000L)

                    val bundle = intent.getBundleExtra("extra_push")
                    // Each key maps to its string value; a missing or non-string value gives ""
                    // and is filtered out, so {a="1", b=""} becomes {a="1"}.
                    val data: Map<String, String> = bundle?.let { b ->
                        b.keySet()?.associateWith { key -> b.getString(key) ?: "" }?.filterValues { it.isNotEmpty() }
                    } ?: emptyMap()

                    if (data.isEmpty()) {
                        stopCallService("push empty")
                        return START_NOT_STICKY
                    }
                    if (isNetworkAvailable()) {
                        handlePushNotification(data)
                        return START_NOT_STICKY
                    }

                    // Any earlier callback is unregistered so only one is held. If registering
                    // throws, the push is handled at once without waiting for the network.
                    unregisterNetworkCallback()
                    val cb = NetworkReconnectCallback(this, data)
                    networkCallback = cb
                    runCatching { connectivityManager.value.registerDefaultNetworkCallback(cb) }
                        .onFailure { handlePushNotification(data) }
                    START_NOT_STICKY
                }
                else -> {
                    stopCallService("unknown action")
                    START_NOT_STICKY
                }
            }
        } catch (t: Throwable) {
            Logger2.logger.exception(t, "MelbevexIncomingCallService crashed in onStartCommand")
            stopCallService("exception")
            START_NOT_STICKY
        }
    }
    
    /**
     * True only when the active network reports both internet and validated capability; a
     * connected but unvalidated network counts as unavailable.
     */
    internal fun isNetworkAvailable(): Boolean {
        val network = connectivityManager.value.activeNetwork ?: return false
        val capabilities = connectivityManager.value.getNetworkCapabilities(network) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }

    internal fun handlePushNotification(data: Map<String, String>) {
        // Any network callback is dropped first, so no callback stays registered once the push is
        // handled here; the manager gets a HashMap copy of the data.
        unregisterNetworkCallback()
        Logger2.logger.debug("Client.handlePushNotification (after network available)")
        // A push the SDK could not take ends the service at once; a taken one waits for the
        // incoming call (requestStop) or the timeout.
        callManager.value.handleIncomingPushFromService(HashMap(data)) { handled ->
            if (!handled) stopCallService("push not handled")
        }
    }

    /**
     * Uses CallRepository's notification, or buildNotification if that throws. Returns false if
     * both fail or startForeground throws, and onStartCommand then stops the service.
     */
    private fun startForegroundSafely(): Boolean {
        val notification = runCatching { notificationManager.value.createNotification() }
            .recoverCatching { buildNotification() }
            .getOrNull()
            ?: return false

        return runCatching {
            startForeground(101, notification)
        }.onFailure { t ->
            Logger2.logger.exception(t, "startForeground failed")
        }.isSuccess
    }

    private fun buildNotification(): Notification {
        // Both branches give the same icon; on API 26 and up the fallback channel is also created
        // when FallbackChannelFinder finds none.
        val icon = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val nm = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val fallback = FallbackChannelFinder.findFallbackChannel(nm)
            if (fallback == null) {
                nm.createNotificationChannel(FallbackCallUtils.createFallbackChannel())
            }
            R.drawable.ic_call_notification
        } else {
            R.drawable.ic_call_notification
        }

        return NotificationCompat.Builder(this, "MelbevexChannel_Fallback_IncomingCall")
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setSmallIcon(icon)
            .setShowWhen(false)
            .setOngoing(true)
            .setContentTitle("Incoming call")
            .setContentText("Connecting\u2026")
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .build()
    }

    /**
     * Also covers stops that skip stopCallService, such as stopService from requestStop.
     */
    override fun onDestroy() {
        mainHandler.removeCallbacks(timeoutRunnable)
        unregisterNetworkCallback()
        runCatching { stopForeground(STOP_FOREGROUND_REMOVE) }
        super.onDestroy()
    }


    /**
     * Leaves the timeout runnable in place; stopSelf leads to onDestroy, which removes it.
     */
    private fun stopCallService(reason: String) {
        Logger2.info("Stop MelbevexIncomingCallService: $reason")
        unregisterNetworkCallback()
        runCatching { stopForeground(STOP_FOREGROUND_REMOVE) }
        stopSelf()
    }

    /**
     * Unregister errors are ignored and the field is cleared in any case, so a second call does
     * nothing.
     */
    private fun unregisterNetworkCallback() {
        networkCallback?.let {
            runCatching { connectivityManager.value.unregisterNetworkCallback(it) }
        }
        networkCallback = null
    }

    companion object {
        /**
         * Shared by all instances; in this file it is only decremented, in the START branch, never
         * below zero.
         */
        val pendingStarts = AtomicInteger(0)
        private val stopRequested = AtomicBoolean(false)

        // Stops the service, or marks the stop as requested while a start is still in progress.
        fun requestStop(context: Context) {
            // While a start is counted, only the flag is set for the START branch to apply.
            // Otherwise stopService ends the running service without calling onStartCommand, so
            // the STOP action is not read here and cleanup runs in onDestroy.
            if (pendingStarts.get() > 0) {
                stopRequested.set(true)
                return
            }
            runCatching {
                context.stopService(
                    Intent(context, MelbevexIncomingCallService::class.java).apply {
                        action = "com.velrato.esim.melbevex.service.STOP"
                    }
                )
            }.onFailure { t ->
                Logger2.logger.exception(t, "Failed to stop MelbevexIncomingCallService")
            }
        }
    }
}
