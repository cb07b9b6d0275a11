/*
 * Holds two checks on second-phone SMS chats. The first starts a LocalBackend and calls
 * pointJvmHere, saves a contact and stores an incoming message through the chats repository. It
 * then builds the chats list view model and waits until loading ends and the first chat carries a
 * contact id. It expects the error flag set alongside the locally stored chat, titled with the
 * contact's full name and marked unread, and a click that records navigation to the chat details
 * route. The second renders an attachment preview from a PNG written to the cache directory and
 * waits for an ImageView with a drawable.
 */
package jobs

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.view.children
import androidx.test.core.app.ApplicationProvider
import app.chat.ChatParticipantsEntry
import app.chat.usecase.SaveMessageUseCase
import app.hilt.fragment.MmsUiState
import app.model3.ProviderType
import app.model3.SecondPhone
import app.nav.result.RouteNavigator
import backend.LocalBackend
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core.domain.entry.NumberType
import com.velrato.core.domain.entry.PhonePaymentSourceEntry
import com.velrato.core.navigation.SecondPhoneRoute
import com.velrato.feature_second_phone_chats.details.presentation.ui.ChatDetailsAttachmentPreview
import com.velrato.feature_second_phone_chats.list.presentation.ChatsListEvent
import com.velrato.feature_second_phone_chats.list.presentation.ChatsListViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/** SMS chats: a received message lists its chat under the sender's saved name, unread, and opens that chat; a number the server does not know shows the load error; an MMS preview shows its picture. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SmsChatsTest {

    /**
     * Idles the main looper and sleeps 10 ms at least once, then repeats until done returns true
     * or five seconds pass. It returns quietly on timeout, leaving the assertions after it to
     * fail.
     */
    private fun settle(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        } while (!done() && System.currentTimeMillis() < deadline)
    }

    @Test
    fun aReceivedMessageIsListedUnderItsContactAndOpensTheChat() = LocalBackend.start().use { server ->
        server.pointJvmHere()
        val edges = EdgeRecorder()
        val app = AppBindings(ApplicationProvider.getApplicationContext<Context>(), edges.of<AnalyticsManager>(), edges.of<RouteNavigator>())
        // Positional SecondPhone with id 7. Its phone field is reused as the chat's own number, so
        // the stored message and the expected route both key on it.
        val phone = SecondPhone(7, "12025550143", "+1 202 555 0143", NumberType.LOCAL, "US", true, true, true, "2030-01-01", "2026-01-01",
            false, 0, 4.99, null, true, 499.0, "Washington", ProviderType.Twilio, false, null, null, false, false, emptyList(),
            PhonePaymentSourceEntry.BALANCE, null, true)
        // The contact's number matches the other participant of the message below, which is
        // expected to let the chat resolve to this contact.
        app.contactsRepositoryImpl.saveAppContact("Ada", "Lovelace", arrayListOf("447700900123"))
        // As the push handler stores a received SMS.
        SaveMessageUseCase(app.chatsRepositoryImpl).repository.logEvent(ChatParticipantsEntry(phone.phone, "447700900123"), 42, "hi there",
            "2026-01-02T10:00:00Z")
        val screen = with(app) {
            ChatsListViewModel(observeChatsUseCase, countChatsUseCase, deleteChatUseCase2, secondPhonesUseCase, appResourceProvider, analyticsTracker, navigatorImpl)
        }

        screen.onAction(ChatsListEvent.OnArgsReceived(phone))
        // Both conditions are needed, since the chat may already be listed before its contact id
        // has been attached.
        settle { !screen.currentState.isLoading && screen.currentState.chats.firstOrNull()?.contactId != null }
        // The server does not know this number, so the list reports an error while still showing
        // the chat stored locally.
        assertTrue(screen.currentState.isError)
        val chat = screen.currentState.chats.single()
        assertEquals(listOf("Ada Lovelace", "hi there", true), listOf(chat.title, chat.lastMessage, chat.isUnread))

        screen.onAction(ChatsListEvent.OnChatClick(chat))
        // The last recorded call is the click's navigation. Its first argument is the route, built
        // from this phone, the other participant and the resolved contact id.
        assertEquals(SecondPhoneRoute.ChatDetails(phone.phone, "447700900123", chat.contactId), edges.calls.last().second[0])
    }

    /**
     * NATIVE graphics mode makes Bitmap encoding and decoding run in real native code rather than
     * in Robolectric's default shadows.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anMmsPreviewShowsItsPicture() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val picture = File(activity.cacheDir, "mms.png").apply {
            // An 8×8 ARGB bitmap compressed to PNG at quality 100 gives the preview a real image
            // file to decode.
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        activity.setContent { ChatDetailsAttachmentPreview(MmsUiState(picture.path, false)) {} }
        // Returns the view itself if it is an ImageView, otherwise the first ImageView found among
        // a ViewGroup's children, searching depth-first.
        fun View.firstImage(): ImageView? = this as? ImageView ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.firstImage() }
        fun shown() = activity.findViewById<View>(android.R.id.content).firstImage()?.drawable
        val deadline = System.currentTimeMillis() + 5_000
        // Each pass advances the looper clock by 100 ms so delayed loading can progress, and stops
        // as soon as a drawable is set or five seconds pass.
        while (shown() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        assertNotNull(shown())
    }
}
