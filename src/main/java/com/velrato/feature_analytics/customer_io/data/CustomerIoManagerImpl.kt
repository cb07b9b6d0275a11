/*
 * Forwards app analytics events and the signed-in user's identity to the Customer.io SDK, and sets
 * up its in-app and push modules. Construction creates the push notification channel on Android O
 * and later. init() builds the SDK once, sets the initialized flag, then starts a coroutine on
 * appScope that turns user data into snapshots, drops repeats, and calls identify or
 * clearIdentify. accept() forwards events only after that flag is set.
 */
package com.velrato.feature_analytics.customer_io.data

import analytics.events.AnalyticsEvent
import analytics.events.ResultCallback
import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.net.toUri
import com.velrato.core.domain.repository.UserRepository
import com.velrato.feature_analytics.R
import io.customer.messaginginapp.MessagingInAppModuleConfig
import io.customer.messaginginapp.ModuleMessagingInApp
import io.customer.messaginginapp.type.InAppEventListener
import io.customer.messaginginapp.type.InAppMessage
import io.customer.messagingpush.MessagingPushModuleConfig
import io.customer.messagingpush.ModuleMessagingPushFCM
import io.customer.messagingpush.config.PushClickBehavior
import io.customer.messagingpush.data.communication.CustomerIONotificationCallback
import io.customer.messagingpush.data.model.CustomerIOParsedPushPayload
import io.customer.sdk.CustomerIO
import io.customer.sdk.CustomerIOBuilder
import io.customer.sdk.core.util.CioLogLevel
import io.customer.sdk.data.model.Region
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import logging.Logger
import app.notify.AudioChannelHelper
import app.notify.NotificationChannelLookup
import app.user.UserProfileUseCase

class CustomerIoManagerImpl(
	private val userRepository: UserRepository,
	private val getUserDataUseCase: UserProfileUseCase,
	private val application: Application,
	private val appScope: CoroutineScope,
) : ResultCallback {

	/**
	 * Volatile so that the flag written by init() is seen by accept() and by the collector
	 * coroutine, which may run on other threads.
	 */
	@Volatile
	private var initialized = false

	/**
	 * Only logs in-app message lifecycle events; the action handler parses actionValue as a URI
	 * and logs the outcome.
	 */
	private val inAppListener = object : InAppEventListener {
		override fun messageShown(message: InAppMessage) {
			Logger.info("In-App shown: ${message.messageId}")
		}
		override fun messageDismissed(message: InAppMessage) {
			Logger.info("In-App dismissed: ${message.messageId}")
		}
		override fun errorWithMessage(message: InAppMessage) {
			Logger.warning("In-App error: ${message.messageId}")
		}
		override fun messageActionTaken(message: InAppMessage, actionValue: String, actionName: String) {
			Logger.info("In-App action: $actionName -> $actionValue")
			// runCatching keeps a parse failure inside this SDK callback, where it is logged as an
			// error instead of propagating.
			runCatching { actionValue.toUri() }
				.onSuccess { uri ->
					Logger.info("Deeplink NOT handled: $actionValue")
				}
				.onFailure { t ->
					Logger.error(t, "Invalid URL in action value: $actionValue")
				}
		}
	}

	private val pushCallback = object : CustomerIONotificationCallback {
		// Uses the same channel id the init block creates, so Customer.io notifications post into
		// that high-importance channel with the app's icon and colour.
		override fun onNotificationComposed(payload: CustomerIOParsedPushPayload, builder: NotificationCompat.Builder) {
			builder
				.setChannelId("customer_io_notification_channel_id")
				.setSmallIcon(R.drawable.ic_notification)
				.setColor(application.getColor(R.color.primary_f))
		}

		// The callback itself only logs the deep link; click handling is configured in init()
		// through the push click behavior.
		override fun onNotificationClicked(payload: CustomerIOParsedPushPayload, context: Context) {
			val deeplink = payload.deepLink
			Logger.info("onNotificationClicked: deepLink=$deeplink")
		}
	}

	init {
		// Create the push notification channel once, if it does not exist yet
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			val notificationManager = application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
			// When the lookup already finds a channel, creation is skipped, so the vibration,
			// light and sound settings below are applied only the first time.
			val exists = NotificationChannelLookup.getCustomerChannel(notificationManager) != null
			if (!exists) {
				val channel = NotificationChannel(
					"customer_io_notification_channel_id",
					application.getString(R.string.notification_channel_new_messages),
					NotificationManager.IMPORTANCE_HIGH
				)

				channel.enableVibration(true)
				channel.setShowBadge(true)
				channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
				AudioChannelHelper.applyChannelLight(channel)

				// Uses the system default notification sound with notification usage and
				// sonification content attributes.
				val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
				val audioAttributes = AudioAttributes.Builder()
					.setUsage(AudioAttributes.USAGE_NOTIFICATION)
					.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
					.build()
				channel.setSound(soundUri, audioAttributes)

				notificationManager.createNotificationChannel(channel)
			}
		}
	}

	override fun accept(event: AnalyticsEvent) {
		// Events that arrive before init() are dropped, not queued.
		if (!initialized) return
		// With Map plus, keys on the right win, so an event property "platform" set to "ios" is
		// sent as "android".
		val customIoEvent = event.properties + mapOf(
			"platform" to "android"
		)
		CustomerIO.instance().track(event.eventName, customIoEvent)
	}

	override fun init() {
		// Repeat calls return early, so the SDK is built once and only one identity collector is
		// launched.
		if (initialized) return
		// Initialize CustomerIO SDK
		val cioBuilder = CustomerIOBuilder(application).apply {
			region(Region.US)
			autoTrackActivityScreens(true)
			logLevel(CioLogLevel.ERROR)
			addCustomerIOModule(
				ModuleMessagingInApp(
					config = MessagingInAppModuleConfig.Builder(
						siteId = "CUSTOMER_IO_SITE_ID",
						region = Region.US,
					)
						.setEventListener(inAppListener)
						.build(),
				),
			)

			// Register the push messaging module with push click behavior
			addCustomerIOModule(
				ModuleMessagingPushFCM(
					MessagingPushModuleConfig.Builder()
						.setNotificationCallback(pushCallback)
						.setPushClickBehavior(PushClickBehavior.ACTIVITY_PREVENT_RESTART)
						.build(),
				),
			)
		}
		cioBuilder.build()
		// Set only after build(), so accept() and the collector never reach CustomerIO.instance()
		// before the SDK exists.
		initialized = true

		appScope.launch {
			getUserDataUseCase.userRepository.getUserDataFlow()
				.map { user ->
					user
						?.let {
							CioIdentitySnapshot(
								userId = it.id,
								email = it.email,
								firstName = it.name,
								lastName = it.surname,
							)
						}
				}
				.distinctUntilChanged()
				.collect { snap ->
					if (snap != null) {
						// Identify the current user with their traits
						if (initialized) {
							val traits = buildMap<String, String> {
								// Email is left out of the traits when null, while both name
								// fields are always sent.
								if (snap.email != null) put("email", snap.email)
								put("first_name", snap.firstName)
								put("last_name", snap.lastName)
							}
							CustomerIO.instance().identify(snap.userId, traits)
						}
					} else {
						// On logout reset
						if (initialized) CustomerIO.instance().clearIdentify()
					}
				}
		}
	}

	/**
	 * Holds only the fields sent to identify, so its data-class equality decides which user
	 * emissions reach the SDK.
	 */
	data class CioIdentitySnapshot(
		val userId: String,
		val email: String?,
		val firstName: String,
		val lastName: String,
	)
}
