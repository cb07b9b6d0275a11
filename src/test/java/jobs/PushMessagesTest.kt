/*
 * Feeds Firebase RemoteMessage data maps straight into the push service's onMessageReceived and
 * reads what lands in Robolectric's shadow NotificationManager. Each test builds its own service.
 * A notification's content intent is unwrapped to the intent it would send, which shows the screen
 * or link the push opens.
 */
package jobs

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.velrato.app.MainActivity
import com.velrato.app.PushProcessingService
import com.velrato.feature_second_phone_call.calls.meldarex.MeldarexPushHandler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Push messages: a support push opens its thread's support deep link, one notification a thread; a web push opens its link through the main screen. (An SMS push first passes the call SDK, whose native library the host lacks.) */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushMessagesTest {

    @Test
    fun eachPushIsShownWithTheScreenItOpens() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val service = Robolectric.buildService(PushProcessingService::class.java).get()
        val shown = shadowOf(context.getSystemService(NotificationManager::class.java))
        // Builds a data-only message for a fixed sender and hands it to the service as if it had
        // been delivered.
        fun push(vararg data: Pair<String, String>) = service.onMessageReceived(RemoteMessage.Builder("app@push").setData(mapOf(*data)).build())
        // Looks up a shown notification by id and returns the intent saved in its content
        // PendingIntent.
        fun opened(id: Int) = shadowOf(shown.getNotification(id).contentIntent).savedIntent

        push("source" to "esimplus_support", "title" to "Support", "bodyText" to "We answered", "threadId" to "t-7")
        // A second support push on the same thread replaces the first, since both get the
        // notification id derived from the thread id.
        push("source" to "esimplus_support", "title" to "Support", "bodyText" to "And again", "threadId" to "t-7")
        // A thread's notification id is the thread id's String.hashCode().
        assertEquals("appesim://support?threadId=t-7", opened("t-7".hashCode()).dataString)
        assertEquals(1, shown.allNotifications.size)

        // A push with a url key and no source is handled as a web push, which the test finds under
        // id 0.
        push("url" to "https://example.com/offer", "title" to "Offer", "body" to "Open it")
        // The web notification opens the main activity with an open-web action and the link as
        // extras, not the link itself.
        assertEquals(listOf(MainActivity::class.java.name, "EXTRA_ACTION_OPEN_WEB", "https://example.com/offer"),
            opened(0).run { listOf(component?.className, getStringExtra("EXTRA_ACTION"), getStringExtra("EXTRA_OPEN_LINK")) })
    }

    @Test
    fun aSupportPushWithoutAThreadStaysBesideAWebPush() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val service = Robolectric.buildService(PushProcessingService::class.java).get()
        fun push(vararg data: Pair<String, String>) = service.onMessageReceived(RemoteMessage.Builder("app@push").setData(mapOf(*data)).build())

        // This support push has no thread id; the count of 2 shows it does not take the web push's
        // notification slot.
        push("source" to "esimplus_support", "title" to "Support", "bodyText" to "We answered")
        push("url" to "https://example.com/offer", "title" to "Offer", "body" to "Open it")
        assertEquals(2, shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.size)
    }

    @Test
    fun aMissedCallPushWithoutMetadataShowsTheMissedCall() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val service = Robolectric.buildService(PushProcessingService::class.java).get()
        // The handler is called directly with only a message field. The expected title "Missed
        // call" differs from the message text "Missed call!", so the title does not come from that
        // field.
        MeldarexPushHandler.handleMessage(service, RemoteMessage.Builder("app@push").setData(mapOf("message" to "Missed call!")).build())
        assertEquals("Missed call", shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
            .extras.getCharSequence(Notification.EXTRA_TITLE).toString())
    }
}
