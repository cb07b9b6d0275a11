package jobs

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.nav.result.RouteNavigator
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core.navigation.SupportChatRoute
import com.velrato.feature_support.R
import com.velrato.feature_support.domain.GetSupportInfoUseCase
import com.velrato.feature_support.presentation.SupportEvent
import com.velrato.feature_support.presentation.SupportViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 36, support: the FAQ lists the app's questions with their answers, a question opens and closes its answer, contact support opens the chat and back leaves. */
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
        val questions = context.resources.getStringArray(R.array.support_questions).toList()
        assertEquals(listOf("How do I install an eSIM", "How do I top up", "How do I contact support"), questions.take(3))
        assertEquals(questions.zip(context.resources.getStringArray(R.array.support_answers)),
            support.currentState.items.map { it.question to it.answerHtml })

        support.handleAction(SupportEvent.OnItemClick(1))
        assertEquals(1, support.currentState.expandedItemId)
        support.handleAction(SupportEvent.OnItemClick(1))
        assertNull(support.currentState.expandedItemId)

        support.handleAction(SupportEvent.OnContactSupportClick)
        support.handleAction(SupportEvent.OnBackClick)
        assertEquals(listOf("navigate" to SupportChatRoute.SupportChat(), "navigateUp" to null), edges.calls.map { it.first to it.second.firstOrNull() })
    }
}
