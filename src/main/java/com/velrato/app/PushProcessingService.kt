/*
 * Receives Firebase push messages and passes each one through a fixed order of handlers. Support
 * pushes become a notification, Customer.io gets the next chance, and a payload with a url, title
 * and body becomes a web notification. Call pushes then go to the Melbevex, Meldarex or Twilio
 * handlers. Only a payload that none of these claims is read as an SMS: it is logged to the chat
 * repository and, unless it was sent at low priority, shown as a new-message notification. New
 * tokens are passed on in an injected coroutine scope.
 */
package com.velrato.app

import dagger.hilt.EntryPoints
import androidx.core.app.NotificationCompat
import app.telephony.di.TelephonyComponent
import app.notifications2.TwilioPushHandler
import chat.IncomingChatMessageSaver
import app.chat.ChatParticipantsEntry
import app.message.IncomingMessage
import androidx.core.content.ContextCompat
import logging.Logger
import app.push.PushMessage
import app.user.UserAuthUseCase
import com.velrato.core.domain.provider.CallManagersList
import com.velrato.core.domain.usecase.user.RefreshMessagingTokenUseCase
import com.velrato.feature_second_phone_call.calls.meldarex.MeldarexPushHandler
import com.velrato.feature_second_phone_call.calls.melbevex.MelbevexIncomingCallService
import com.google.firebase.messaging.RemoteMessage
import com.twilio.voice.Voice
import io.customer.messagingpush.CustomerIOFirebaseMessagingService
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import androidx.core.net.toUri
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

class PushProcessingService : Hilt_PushProcessingService() {

    /**
     * Only the repository behind its save use case is used, to log incoming SMS payloads before
     * any notification is shown.
     */
    @Inject
    lateinit var secondPhonePushHandler: IncomingChatMessageSaver

    @Inject
    lateinit var appScope: CoroutineScope

    @Inject
    lateinit var refreshMessagingTokenUseCase: RefreshMessagingTokenUseCase

    @Inject
    lateinit var callManagers: CallManagersList

    /**
     * Used only for its repository's login check in onNewToken.
     */
    @Inject
    lateinit var getUserStatusUseCase: UserAuthUseCase

    override fun onCreate() {
        super.onCreate()
        // Logs the process id on each creation, so the logs show which process handled the pushes
        // that follow.
        Logger.tag("PushProcessingService").i("onCreate pid=${android.os.Process.myPid()}")
    }

    override fun onMessageReceived(msg: RemoteMessage) {
        super.onMessageReceived(msg)

        Logger.tag("PushProcessingService").i("onMessageReceived $msg")
        // Start time for the total-duration log at the end. That log is reached only on the SMS
        // path, and not after the early return for an incomplete payload.
        val startTime = System.currentTimeMillis()

        val supportData = msg.data
        // A push counts as support only when its source field equals the support channel id. A
        // missing title or body becomes an empty string, while threadId stays nullable.
        val support = if (supportData["source"] != "esimplus_support") null else PushMessage(
            supportData["title"] ?: "",
            supportData["bodyText"] ?: "",
            supportData["threadId"]
        )
        if (support != null) {
            val threadId = support.threadId
            val nm = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Recreating the channel on every push is harmless, because Android keeps an existing
            // channel with the same id and only updates its name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                nm.createNotificationChannel(
                    NotificationChannel(SUPPORT_CHANNEL_ID, getString(R.string.notification_channel_new_messages), NotificationManager.IMPORTANCE_HIGH)
                )
            }

            // For example, threadId "42" gives a deeplink ending in threadId=42, and no threadId
            // gives the bare support route.
            val deeplink = if (threadId != null)
                "appesim://support?threadId=$threadId"
            else
                "appesim://support"
            // Intents with the same deeplink share one PendingIntent, which FLAG_UPDATE_CURRENT
            // refreshes. A different threadId gives a different URI and so its own PendingIntent.
            val contentIntent = android.app.PendingIntent.getActivity(
                this,
                0,
                Intent(Intent.ACTION_VIEW, deeplink.toUri())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                android.app.PendingIntent.FLAG_UPDATE_CURRENT or
                        android.app.PendingIntent.FLAG_IMMUTABLE
            )

            // Unlike showNotification, no sound is set here.
            val notification = NotificationCompat.Builder(this, SUPPORT_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher_foreground)
                .setContentTitle(support.title)
                .setContentText(support.body)
                .setAutoCancel(true)
                .setContentIntent(contentIntent)
                .build()

            // Each thread keeps one notification that later pushes for it replace; all pushes
            // without a thread share id 0 under the support tag, apart from the untagged id 0 of
            // new-message and web notifications.
            val id = threadId?.hashCode() ?: 0
            nm.notify(if (threadId == null) SUPPORT_CHANNEL_ID else null, id, notification)
            // Support pushes stop here and never reach Customer.io or the call handlers.
            return
        }

        // Customer.io returns true when it handles the push itself; otherwise routing continues.
        if (CustomerIOFirebaseMessagingService.onMessageReceived(this, msg)) {
            Logger.i("Push notification has been handled")
            return
        }

        // All three fields must be present for a web push. A push that has only some of them falls
        // through to the call handlers.
        val webUrl: String? = msg.data["url"] as? String
        val webTitle: String? = msg.data["title"] as? String
        val webBody: String? = msg.data["body"] as? String
        if (webUrl != null && webTitle != null && webBody != null) {
            val intentOnClick = Intent(this, MainActivity::class.java).apply {
                putExtra("EXTRA_ACTION", "EXTRA_ACTION_OPEN_WEB")
                putExtra("EXTRA_OPEN_LINK", webUrl)
            }
            // Request code 5555 is shared with the SMS intent. Both intents target MainActivity
            // with no data, so they resolve to the same PendingIntent, and FLAG_UPDATE_CURRENT
            // gives it the latest push's extras.
            val pendingIntentOnClick = PendingIntent.getActivity(
                this,
                5555,
                intentOnClick,
                PendingIntent.FLAG_ONE_SHOT or
                        PendingIntent.FLAG_IMMUTABLE or
                        PendingIntent.FLAG_UPDATE_CURRENT
            )

            showNotification(webTitle, webBody, pendingIntentOnClick)
            return
        }

        Logger.tag("PushProcessingService").i("From: ${msg.from}")
        // Set by the Melbevex or Meldarex branch, or by Twilio's result; only a false value lets
        // the payload be read as an SMS.
        var isProcessedFully = false

        //melbevex push
        if (msg.getData().containsKey("melbevex")) {
            val data = msg.data
            Logger.i("MelbevexPushHandler.handleMelbevexPush: $data")
            val telephonyComponent = EntryPoints.get(
                applicationContext,
                TelephonyComponent::class.java
            )
            // If the Melbevex call manager is not initialized, nothing is started. The push is
            // still marked processed below, so it is never read as an SMS.
            if (telephonyComponent.getMelbevexCallManager().initialized) {
                // The data is copied into a Bundle of strings so it can travel to the service as
                // the extra_push extra.
                val pushData = HashMap(data)
                val extras = Bundle(pushData.size)
                for ((key, value) in pushData) {
                    extras.putString(key, value)
                }
                val incomingServiceIntent = Intent(
                    this,
                    MelbevexIncomingCallService::class.java
                ).apply {
                    action = "com.velrato.esim.melbevex.service.START"
                    putExtra("extra_push", extras)
                }
                // The counter is raised before the start call and lowered again only in the catch
                // below, when the start is refused.
                MelbevexIncomingCallService.pendingStarts.incrementAndGet()
                try {
                    // From API 26 a background start must use startForegroundService. The system
                    // can still refuse it with an IllegalStateException, which is caught below.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        ContextCompat.startForegroundService(this, incomingServiceIntent)
                    } else {
                        startService(incomingServiceIntent)
                    }
                } catch (e: IllegalStateException) {
                    MelbevexIncomingCallService.pendingStarts.decrementAndGet()
                    Logger.logError(e, "Foreground start not allowed, handling Melbevex push without the service")
                    val telephonyComponent = EntryPoints.get(applicationContext, TelephonyComponent::class.java)
                    // The fallback gives the call manager the data directly, with empty-string
                    // values removed, and ignores its completion callback.
                    val cleanPushData = pushData.filterValues { it.isNotEmpty() }
                    telephonyComponent.getMelbevexCallManager().handleIncomingPushFromService(HashMap(cleanPushData)) { }
                }
            }

            // Set for every Melbevex push, whether or not the manager was initialized.
            isProcessedFully = true
        } else {
            //meldarex push
            if (msg.getData().containsKey("metadata")) {
                // A payload with a metadata key goes to the Meldarex handler and is never read as
                // an SMS.
                MeldarexPushHandler.handleMessage(this, msg)
                isProcessedFully = true
            } else {
                //twilio push
                val checkerTime = System.currentTimeMillis()
                // Twilio returns false for payloads it does not recognise, which lets them fall
                // through to SMS handling. The call runs on this thread, and its duration is
                // logged.
                isProcessedFully =
                    Voice.handleMessage(this, msg.data, TwilioPushHandler(this))
                Logger.tag("TwilioPushHandler")
                    .i("Twilio handleMessage took ${System.currentTimeMillis() - checkerTime} ms")
            }
        }

        // Check if message contains a data payload.
        if (!isProcessedFully) {
            // An empty payload skips straight to the total-duration log.
            if (msg.data.isNotEmpty()) {
                val messageDataPayloadStartTime = System.currentTimeMillis()
                // A push without a notification block is never treated as silent. A low-priority
                // push still updates the repository but shows no notification.
                val isSilent = msg.notification?.notificationPriority == NotificationCompat.PRIORITY_LOW

                val repoStartTime = System.currentTimeMillis()
                val payload = msg.data
                // All five fields are required, and id must parse as an Int. If any field is
                // missing, or id is something like "abc", the method returns before logging or
                // notifying.
                val messageId = payload["id"]?.toIntOrNull()
                val userPhone = payload["phone"]
                val senderPhone = payload["friendPhone"]
                val messageBody = payload["body"]
                val createdAt = payload["createdAt"]
                val incomingMessage =
                    if (messageId != null && userPhone != null && senderPhone != null &&
                        messageBody != null && createdAt != null
                    ) {
                        // The message is logged before any notification decision, so silent pushes
                        // are stored too.
                        secondPhonePushHandler.saveIncomingChatMessageUseCase.repository.logEvent(
                            ChatParticipantsEntry(userPhone, senderPhone),
                            messageId,
                            messageBody,
                            createdAt
                        )
                        IncomingMessage(userPhone, senderPhone, messageBody)
                    } else {
                        null
                    }
                if (incomingMessage == null) return

                val repoEndTime = System.currentTimeMillis()
                Logger.tag("PushProcessingService")
                    .i("Repository update took ${repoEndTime - repoStartTime} ms")

                Logger.tag("PushProcessingService").i("Message data payload: ${msg.data}")

                if (!isSilent) {
                    val notificationDisplayTime = System.currentTimeMillis()
                    val messageText = incomingMessage.text
                    val myPhone = incomingMessage.userPhone
                    val friendPhone = incomingMessage.friendPhone

                    // The extras carry both phone numbers and the open-SMS action to MainActivity.
                    val intentOnClick = Intent(this, MainActivity::class.java).apply {
                        putExtra("EXTRA_MY_PHONE", myPhone)
                        putExtra("EXTRA_FRIEND_PHONE", friendPhone)
                        putExtra(
                            "EXTRA_ACTION",
                            "EXTRA_ACTION_OPEN_SMS"
                        )
                    }
                    val pendingIntentOnClick = PendingIntent.getActivity(
                        this,
                        5555,
                        intentOnClick,
                        PendingIntent.FLAG_ONE_SHOT or
                                PendingIntent.FLAG_IMMUTABLE or
                                PendingIntent.FLAG_UPDATE_CURRENT
                    )

                    // This shares notification id 0 with web pushes, so a new message replaces any
                    // web or earlier message notification still shown.
                    showNotification(
                        title = getString(R.string.notifications_new_message_title),
                        body = messageText,
                        pendingIntent = pendingIntentOnClick
                    )

                    val notificationEndTime = System.currentTimeMillis()
                    Logger.tag("PushProcessingService")
                        .i("Notification display took ${notificationEndTime - notificationDisplayTime} ms")
                }

                val messageDataPayloadEndTime = System.currentTimeMillis()
                Logger.tag("PushProcessingService").i(
                    "Data payload processing took ${messageDataPayloadEndTime - messageDataPayloadStartTime} ms"
                )
            }

            val endTime = System.currentTimeMillis()
            val duration = endTime - startTime
            Logger.tag("PushProcessingService").i("Push processing took $duration ms")
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        Logger.tag("PushProcessingService").i("new token received")

        // Runs in appScope so the work can outlive this service. The backend token and call
        // managers are touched only for a logged-in user, and the managers are told of the new token after the
        // refresh. Customer.io gets the token either way.
        appScope.launch {
            if (getUserStatusUseCase.userRepository.isLoggedIn()) {
                refreshMessagingTokenUseCase.updateIfNeeded(token)
                callManagers.managers.forEach { it.onPushTokenUpdated() }
            }

            CustomerIOFirebaseMessagingService.onNewToken(this@PushProcessingService, token)
        }
    }

    /**
     * Shared by web and SMS pushes. It makes sure the new-messages channel exists, then posts with
     * the default notification sound under id 0, so each call replaces the notification posted
     * before it.
     */
    private fun showNotification(title: String, body: String, pendingIntent: PendingIntent) {
        // Create a notification channel for Android 8.0 and higher
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName = getString(R.string.notification_channel_new_messages)
            val notificationChannel = NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_HIGH)

            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(notificationChannel)
        }

        // On API 26 and later the channel decides the sound and this setting is ignored; it takes
        // effect only on older releases.
        val notificationSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder =
            NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher_foreground)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setSound(notificationSoundUri)
                .setContentIntent(pendingIntent)

        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Build the notification and issue it.
        notificationManager.notify(0, notificationBuilder.build())
    }

    /**
     * The new-messages channel serves web and SMS pushes. The support channel id also serves as
     * the tag for support notifications that have no thread.
     */
    companion object {
        private const val NOTIFICATION_CHANNEL_ID = "NEW_MESSAGES_CHANNEL_ID"
        private const val SUPPORT_CHANNEL_ID = "esimplus_support"
    }
}
