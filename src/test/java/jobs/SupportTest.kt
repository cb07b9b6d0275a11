/*
 * Covers the support screen and its chat bridge. The first test builds the support view model from
 * AppBindings and compares its FAQ items with the question and answer resource arrays. It toggles
 * one item open and shut, then checks the recorded navigation for contact and back. The second
 * test wires a JsBridge to a WebView shown in an activity and feeds it raw page messages. Only
 * recognised messages must reach the collected actions. It then dispatches events and inspects the
 * last evaluated script, first on a page of the widget's origin and then on a foreign one.
 */
package jobs

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Looper
import android.webkit.WebView
import app.support.ui.JsBridge
import androidx.test.core.app.ApplicationProvider
import app.nav.result.RouteNavigator
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core.navigation.SupportChatRoute
import com.velrato.feature_support.R
import com.velrato.feature_support.domain.GetSupportInfoUseCase
import com.velrato.feature_support.presentation.SupportEvent
import com.velrato.feature_support.presentation.SupportViewModel
import com.velrato.feature_support_chat.internal.presentation.SupportChatAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import supportchat2.WidgetConfig
import web.messages.BridgeEvent
import web.messages.WebMessage

/** Support: the FAQ lists the app's questions with their answers, a question opens and closes its answer, contact support opens the chat and back leaves; the chat hears its page's messages and tells only a page of its own origin. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SupportTest {

    @Test
    fun theFaqOpensItsAnswersAndContactOpensTheChat() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val edges = EdgeRecorder()
        val app = AppBindings(context, edges.of<AnalyticsManager>(), edges.of<RouteNavigator>())
        val support = SupportViewModel(GetSupportInfoUseCase(app.supportFaqRepository), app.analyticsTracker, app.customerIoManagerImpl,
            app.supportChatLauncher, app.navigatorImpl)
        // Only the first three questions are pinned; the rest are compared as a whole against the
        // view model below.
        val questions = context.resources.getStringArray(R.array.support_questions).toList()
        assertEquals(listOf("How do I install an eSIM", "How do I top up", "How do I contact support"), questions.take(3))
        // zip pairs questions and answers by position and stops at the shorter array, so the items
        // must match those pairs exactly.
        assertEquals(questions.zip(context.resources.getStringArray(R.array.support_answers)),
            support.currentState.items.map { it.question to it.answerHtml })

        // Clicking item 1 twice toggles it: first it becomes the expanded id, then the same click
        // clears it to null.
        support.handleAction(SupportEvent.OnItemClick(1))
        assertEquals(1, support.currentState.expandedItemId)
        support.handleAction(SupportEvent.OnItemClick(1))
        assertNull(support.currentState.expandedItemId)

        support.handleAction(SupportEvent.OnContactSupportClick)
        support.handleAction(SupportEvent.OnBackClick)
        // Exactly two calls, in order: navigate to the chat route with default arguments, then
        // navigateUp. It passes no argument, so firstOrNull gives null.
        assertEquals(listOf("navigate" to SupportChatRoute.SupportChat(), "navigateUp" to null), edges.calls.map { it.first to it.second.firstOrNull() })
    }

    /** The chat page's messages reach the chat (unknown or malformed ones do not), and the chat tells only a page of its own origin. */
    @Test
    fun theChatHearsThePagesMessagesAndTellsOnlyItsOwnOrigin() {
        val heard = mutableListOf<SupportChatAction>()
        // Every action the bridge forwards is appended to heard, in arrival order.
        val bridge = JsBridge { heard += it }
        // the chat's web view, on screen (messages reach the chat on the view's own thread)
        val web = Robolectric.buildActivity(Activity::class.java).setup().get().let { WebView(it).also(it::setContentView) }
        bridge.webView = web
        // The page loads below are compared against this origin.
        bridge.origin = WidgetConfig.ORIGIN
        // Six inputs: the unknown "shrug" type and the non-JSON string must be dropped, leaving
        // four messages in their original order.
        listOf("""{"v":1,"type":"ready","payload":{}}""", """{"v":1,"type":"unread","payload":{"count":3}}""", """{"v":1,"type":"shrug"}""",
            "not json", """{"v":1,"type":"error","payload":{"code":"500","message":"down"}}""", """{"v":1,"type":"requestClose"}""")
            .forEach { bridge.onBridgeMessage(web, it) }
        // Runs the deliveries queued on the main looper so they land in heard before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(WebMessage.ReadyMessage, WebMessage.UnreadMessage(3), WebMessage.ErrorMessage("500", "down"), WebMessage.RequestCloseMessage)
            .map { SupportChatAction.OnWidgetMessage(it) }, heard)

        web.loadUrl(WidgetConfig.URL)
        bridge.dispatchMessage(BridgeEvent.PageEvent("setIdentity", mapOf("subjectToken" to "t-1")))
        // The event is sent as a window MessageEvent whose data is the envelope with v set to 1,
        // the type, and the payload map.
        assertEquals("window.dispatchEvent(new MessageEvent('message',{data:{\"v\":1,\"type\":\"setIdentity\",\"payload\":{\"subjectToken\":\"t-1\"}}}));",
            shadowOf(web).lastEvaluatedJavascript)
        // A page from another origin: the dispatch must not evaluate any script carrying "t-2",
        // though the earlier script may still be the last one recorded.
        web.loadUrl("https://support-tool.example.other/widget")
        bridge.dispatchMessage(BridgeEvent.PageEvent("setIdentity", mapOf("subjectToken" to "t-2")))
        assertFalse(shadowOf(web).lastEvaluatedJavascript.contains("t-2"))
    }
}
