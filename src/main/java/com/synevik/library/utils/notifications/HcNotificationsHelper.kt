/*
 * Builds and posts an Android notification for a push model, then plays a short sound through a
 * SoundPool created on first use. showNotification picks a notification id and a tap target (a URL
 * view, a back stack of intents, or a plain activity launch). When the push allows replies, it
 * adds an inline reply action and appends to any messaging-style notification already shown under
 * the same id. Config supplies the channel, target classes and grouping, and its lateinit fields
 * must be set before the first call. soundId, soundLoaded and lastSoundTime persist across calls
 * and are also written by the load listener.
 */
package com.synevik.library.utils.notifications

import android.Manifest
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.media.SoundPool
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.Person
import androidx.core.app.RemoteInput
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.IconCompat
import com.synevik.library.R
import com.synevik.library.repository.models.push.HCPushDataModel
import com.synevik.library.ui.models.messages.MessagePart
import com.synevik.library.utils.theme_controller.ThemeController
import kotlin.properties.Delegates

/**
 * Sound state lives in instance fields, so a new instance loads the sound again and does not know
 * when the last sound played.
 */
class HcNotificationsHelper(
    private val context: Context,
    private val themeController: ThemeController,
    soundProvider: SoundProvider,
    private val config: Config,
) {

    /**
     * channelId, broadcastReceiverClass and activityClass are lateinit, so reading any of them
     * before assignment throws UninitializedPropertyAccessException inside showNotification.
     */
    class Config {
        lateinit var channelId: String
        lateinit var broadcastReceiverClass: Class<*>
        lateinit var activityClass: Class<*>
        var broadcastAction: String? = null
        /**
         * Serves both as the shared notification id for pushes with useCommonNotificationId and as
         * the request code of the URL PendingIntent.
         */
        var baseId: Int = 0
        var groupKey: String? = null
    }

    interface SoundProvider

    private var soundLoaded = false

    /**
     * SoundPool reports status 0 on success; on any other status soundId is reset to 0 so the next
     * showNotification call tries loading again.
     */
    private val soundLoadListener = SoundPool.OnLoadCompleteListener { _, _, status ->
        soundLoaded = status == 0
        if (!soundLoaded) soundId = 0
    }

    private val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(context)

    private val soundPath: String? = "null"

    /**
     * Zero means no sound is loaded; the play branch below requires a nonzero id.
     */
    private var soundId: Int = 0
    private var soundPool: SoundPool? = null
    /**
     * Wall-clock milliseconds of the last successful play, used to skip sounds that come within
     * 500 ms of each other.
     */
    private var lastSoundTime = 0L

    /**
     * When set, these intents sit beneath the activity intent in the synthetic task, but only for
     * pushes without a URL.
     */
    private var backStackIntents: List<Intent>? = null

    /**
     * Scans the notifications this app currently shows and returns the one with a matching id, or
     * null when none matches or the list is null.
     */
    private fun findActiveNotification(number: Int): Notification? =
        notificationManager
            .activeNotifications
            ?.toList()
            .orEmpty()
            .firstOrNull { it.id == number }?.notification

    fun showNotification(context: Context, image: Bitmap?, model: HCPushDataModel, unreadCount: Int) {
        val notificationTheme = themeController.theme.notifications

        // All pushes of this kind share the configured base id, so they replace one another
        val notificationId = if (model.useCommonNotificationId) config.baseId else model.itemId

        val isBroadcast = model.isBroadcast

        // The title falls back from the theme's string resource to its literal title and then to
        // the sender name, so a theme without either shows the sender as the title.
        val channelTitle = run {
            val channelTitleRes = notificationTheme.channelTitleRes
            val channelTitle = notificationTheme.channelTitle
            when {
                channelTitleRes != null -> context.getString(channelTitleRes)
                channelTitle != null -> channelTitle
                else -> model.senderName
            }
        }

        val destinationUrl = model.url

        var contentIntent: PendingIntent? = null

        val intent = Intent(context, config.activityClass)
        intent.putExtra("id", notificationId)
        intent.putExtra("isBroadcast", isBroadcast)

        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.action = Intent.ACTION_VIEW

        // A URL takes priority: tapping opens it with whatever handles ACTION_VIEW, and the two
        // branches below are skipped.
        if (destinationUrl != null) {
            val cIntent = Intent(Intent.ACTION_VIEW, Uri.parse(destinationUrl))
            contentIntent = PendingIntent.getActivity(context, config.baseId, cIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }

        val backStackIntents = backStackIntents
        if (contentIntent == null && backStackIntents != null) {
            val stackBuilder = TaskStackBuilder.create(context)
            backStackIntents.forEach { stackBuilder.addNextIntent(it) }
            stackBuilder.addNextIntent(intent)

            contentIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }

        // The request code is the notification id, so pushes with different ids keep separate
        // PendingIntents instead of overwriting each other's extras.
        if (contentIntent == null) {
            contentIntent = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
        }

        val allowReply = model.isReplyAllowed
        // Broadcast pushes never get a reply action, even when replies are allowed.
        val showReply = allowReply && !model.isBroadcast

        val replyPendingIntent: PendingIntent? = if (showReply) {
            // The id and broadcast flag let the receiver tell which notification the reply belongs
            // to. FLAG_MUTABLE is needed so the system can add the RemoteInput text to this
            // intent.
            val replyIntent = Intent(context, config.broadcastReceiverClass)
            replyIntent.action = config.broadcastAction
            replyIntent.putExtra("HC_EXTRA_ITEM_ID", notificationId)
            replyIntent.putExtra("HC_IS_BROADCAST", isBroadcast)

            PendingIntent.getBroadcast(
                context,
                notificationId,
                replyIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            )
        } else {
            null
        }

        val notificationMessageWrapper = NotificationMessageWrapper(context, model, image)

        val style = if (replyPendingIntent != null) {
            // Re-extracting the style from the shown notification keeps earlier messages, so a
            // second push with the same id shows two messages; otherwise a fresh style is named
            // with the hc_me string.
            val messagingStyle = findActiveNotification(notificationId)?.let { notification ->
                NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(notification)
            } ?: NotificationCompat.MessagingStyle(context.getString(R.string.hc_me))

            messagingStyle.addMessage(notificationMessageWrapper.message)
        } else {
            // Without a reply action, the message text appears as the summary under the channel
            // title.
            NotificationCompat.BigTextStyle()
                .setBigContentTitle(channelTitle)
                .setSummaryText(notificationMessageWrapper.message.text)
        }

        val iconTheme = themeController.theme.notifications

        val color = if (themeController.theme.usesCustomMainColor()) {
            themeController.mainColor()
        } else {
            iconTheme.color ?: Color.GRAY
        }

        val notificationBuilder = NotificationCompat.Builder(
            context,
            config.channelId
        )
            .setContentTitle(channelTitle)
            .setContentText(notificationMessageWrapper.message.text)
            .setColor(color)
            .setSmallIcon(iconTheme.smallIcon)
            .setLargeIcon(image)
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .setStyle(style)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN)
            .setGroup(config.groupKey)

        // Zero or negative counts leave the badge number unset.
        if (unreadCount > 0) {
            notificationBuilder.setNumber(unreadCount)
        }

        if (replyPendingIntent != null) {
            // The receiver must read the typed reply from the results bundle with this same key.
            val remoteInput = RemoteInput.Builder("HC_EXTRA_TEXT_REPLY")
                .setLabel(context.getString(R.string.hc_reply_hint))
                .build()

            val action = NotificationCompat.Action.Builder(
                R.drawable.hc_ic_notification_reply,
                context.getString(R.string.hc_reply),
                replyPendingIntent
            )
                .addRemoteInput(remoteInput)
                .setSemanticAction(NotificationCompat.Action.SEMANTIC_ACTION_REPLY)
                .setAllowGeneratedReplies(true)
                .extend(NotificationCompat.Action.WearableExtender().setHintDisplayActionInline(true))
                .setShowsUserInterface(false)
                .build()

            notificationBuilder.addAction(action)
        }

        val notificationChannel = notificationBuilder.build()

        // Without the POST_NOTIFICATIONS grant nothing is posted, but the sound code below still
        // runs.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            notificationManager.notify(notificationId, notificationChannel)
        }

        // Math.abs also covers a clock set backwards; for example, a last play at 10000 and now
        // 10300 gives 300, which is not above 500, so no sound.
        val enoughTimeSinceLastPlay = Math.abs(System.currentTimeMillis() - lastSoundTime) > 500L
        val soundPath = soundPath

        if (soundPath != null && enoughTimeSinceLastPlay) {
            if (soundPool == null) {
                val builder = SoundPool.Builder()
                builder.setMaxStreams(3)
                builder.setAudioAttributes(Notification.AUDIO_ATTRIBUTES_DEFAULT)

                // SoundPool.Builder.setContext exists only from API 34.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    builder.setContext(this.context)
                }
                soundPool = builder.build()
            }

            if (soundPool != null) {
                soundPool?.setOnLoadCompleteListener(soundLoadListener)
                // Reload the sound until the pool reports a successful load
                if (soundId == 0 && soundPath != null) {
                    Log.d("NOTIFICATION_SOUND", "soundPath: $soundPath")
                    // Loading is asynchronous, so soundLoaded is still false right after this
                    // call. The push that starts the load usually falls to the else branch, and
                    // only a later push plays the sound.
                    soundId = soundPool!!.load(soundPath, 1)
                }
                if (soundId != 0 && soundLoaded) {
                    try {
                        // Full volume on both channels, priority 1, loop 0 (play once), normal
                        // rate.
                        soundPool?.play(soundId, 1f, 1f, 1, 0, 1f)
                        lastSoundTime = System.currentTimeMillis()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    Log.d("NOTIFICATION_SOUND", "failed to notification load sound")
                }
            }
        }
    }

    /**
     * Converts the push text and sender into a MessagingStyle message; message must be assigned
     * before reading, which only the secondary constructor does.
     */
    class NotificationMessageWrapper() {
        var message: NotificationCompat.MessagingStyle.Message by Delegates.notNull()

        constructor(context: Context, message: HCPushDataModel, image: Bitmap?) : this() {
            // A null push text becomes an empty string before conversion to display text.
            val text = MessagePart.Text(message.text ?: "")
                .toDisplayText(context)

            val timestamp = System.currentTimeMillis()

            // Despite its name, this Person describes the push sender, not the local user.
            val me = Person.Builder()

            me.apply {
                setName(message.senderName)
                val icon = if (image != null) {
                    IconCompat.createWithBitmap(image)
                } else {
                    IconCompat.createWithResource(context, R.drawable.hc_ic_fuchsia_profile)
                }
                setIcon(icon)
                // The key joins name, id and type, so messages from the same sender share one key
                // across pushes.
                setKey(message.senderName + message.senderId + message.senderType)
            }

            // The timestamp is the local time of building the message, not a time taken from the
            // push.
            this.message = NotificationCompat.MessagingStyle.Message(text, timestamp, me.build())
        }
    }
}
