/*
 * Drives the onboarding screens on a real activity and checks what they record. Each test builds
 * an activity, wires its view model to an EdgeRecorder, sets its content inside ThemedContent and
 * runs the main looper. It then finds nodes in the Compose semantics tree and fires their click or
 * scroll actions directly. Assertions read the view model's state, the preferences repository and
 * the recorder's ordered call list.
 */
package jobs

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.SavedStateHandle
import app.esim.theme.ThemeHost
import app.nav.result.RouteNavigator
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core.navigation.MainTab
import com.velrato.core.navigation.MainTabsRoute
import com.velrato.core.navigation.NavMode
import com.velrato.core.navigation.OnboardingRoute
import com.velrato.feature_analytics.domain.AnalyticsValue
import com.velrato.feature_onboarding.first_choice.FirstChoiceViewModel
import com.velrato.feature_onboarding.first_choice.ui.FirstChoiceScreen
import com.velrato.feature_onboarding.onboarding.OnboardingViewModel
import com.velrato.feature_onboarding.onboarding.ui.OnboardingScreen
import com.velrato.feature_onboarding.welcome.WelcomeViewModel
import com.velrato.feature_onboarding.welcome.ui.WelcomeScreen
import com.velrato.rep_user.domain.SetOnboardingStatusUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import com.velrato.feature_analytics.domain.AnalyticsManager as SpAnalytics

/** Onboarding: next goes on from the page the user swiped to; welcome opens the purchase type on get started and the second-phone screen on sign in; on the first choice an option only selects it, and continue marks onboarding done, logs the option and opens its tab as the new root. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnboardingTest {

    /**
     * Depth-first over the view tree, returning the first view that is itself a ViewRootForTest
     * (the Compose host), or null when no descendant is.
     */
    private fun View.composeRoot(): ViewRootForTest? = this as? ViewRootForTest
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).composeRoot() } }

    /**
     * Pre-order flattening: each node comes before its children, in child order, so "first" and
     * destructuring below follow on-screen tree order.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    @Test
    fun welcomeOpensThePurchaseTypeOrTheSecondPhoneScreen() {
        // setup() runs the activity through its lifecycle to resumed, so setContent below composes
        // into an attached window.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val edges = EdgeRecorder()
        val app = AppBindings(activity.application, edges.of<AnalyticsManager>(), edges.of<RouteNavigator>())
        val screen = WelcomeViewModel(app.welcomeNavigator)
        activity.setContent { ThemeHost.ThemedContent(true) { WelcomeScreen(screen, {}, Modifier) } }
        // Runs pending main-looper work so the composition exists before the semantics tree is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val buttons = activity.window.decorView.composeRoot()!!.semanticsOwner.rootSemanticsNode.all()
            .filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Button }
        // Sign in is the description text, get started the button below it.
        val (signIn, getStarted) = buttons.partition { SemanticsProperties.ContentDescription in it.config }
        // Get started is clicked before sign in, so the expected navigate calls below are in that
        // order.
        getStarted.single().config[SemanticsActions.OnClick].action!!.invoke()
        signIn.single().config[SemanticsActions.OnClick].action!!.invoke()
        // Only navigate calls are compared; any analytics calls the recorder also holds are
        // ignored.
        assertEquals(listOf("navigate" to listOf(OnboardingRoute.FirstChoice()), "navigate" to listOf(MainTabsRoute(MainTab.Numbers), NavMode.NewRoot)),
            edges.calls.filter { it.first == "navigate" })
    }

    @Test
    fun nextGoesOnFromTheSwipedToPage() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val edges = EdgeRecorder()
        val app = AppBindings(activity.application, edges.of<AnalyticsManager>(), edges.of<RouteNavigator>())
        // The view model gets the recorders directly, with an empty SavedStateHandle.
        val screen = OnboardingViewModel(edges.of<RouteNavigator>(), edges.of<SpAnalytics>(), SetOnboardingStatusUseCase(app.preferencesRepository), SavedStateHandle())
        activity.setContent { ThemeHost.ThemedContent(true) { OnboardingScreen(screen, Modifier) } }
        val looper = shadowOf(Looper.getMainLooper())
        // Advances the looper clock a second so pending effects and animations finish.
        looper.idleFor(Duration.ofSeconds(1))
        fun nodes() = activity.window.decorView.composeRoot()!!.semanticsOwner.rootSemanticsNode.all()
        // Scrolls the first node that supports ScrollToIndex (the pager) to index 2 without going
        // through the view model.
        nodes().first { SemanticsActions.ScrollToIndex in it.config }.config[SemanticsActions.ScrollToIndex].action!!.invoke(2)
        looper.idleFor(Duration.ofSeconds(1))
        val back = activity.getString(com.velrato.feature_onboarding.R.string.content_description_back)
        // The single node described by that string is clicked; the assertion expects page 3, one
        // past the scrolled-to page 2.
        nodes().single { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(back) }.config[SemanticsActions.OnClick].action!!.invoke()
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals(3, screen.currentState.currentPage)
    }

    @Test
    fun continueMarksOnboardingDoneAndOpensTheChosenTab() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val edges = EdgeRecorder()
        val app = AppBindings(activity.application, edges.of<AnalyticsManager>(), edges.of<RouteNavigator>())
        val screen = FirstChoiceViewModel(app.firstChoiceNavigator, edges.of<SpAnalytics>(), SetOnboardingStatusUseCase(app.preferencesRepository))
        // Two idle calls follow each click so state changes and recomposition land before nodes
        // are read again.
        activity.setContent { ThemeHost.ThemedContent(true) { FirstChoiceScreen(screen, Modifier, 0) } }
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofSeconds(1))
        fun nodes() = activity.window.decorView.composeRoot()!!.semanticsOwner.rootSemanticsNode.all()
        fun click(node: SemanticsNode) {
            node.config[SemanticsActions.OnClick].action!!.invoke()
            looper.idleFor(Duration.ofSeconds(1))
        }
        // Showing the screen alone logs exactly one event, before any click.
        assertEquals(listOf("logEventWithoutParams" to listOf("onboarding_options_show")), edges.calls.toList())

        // Destructuring needs at least two selectable nodes and takes the first two in tree order.
        val (mobileData, secondPhone) = nodes().filter { SemanticsProperties.Selected in it.config }
        click(mobileData)
        click(secondPhone)
        // Nodes are read again because the earlier ones are a snapshot; the same node is found by
        // id.
        assertTrue(nodes().single { it.id == secondPhone.id }.config[SemanticsProperties.Selected])
        assertFalse(app.preferencesRepository.isOnboardingShown())
        // Choosing options neither marks onboarding done nor records any further call.
        assertEquals(1, edges.calls.size)

        // Continue is the only node with the Button role.
        click(nodes().single { it.config.getOrNull(SemanticsProperties.Role) == Role.Button })
        assertTrue(app.preferencesRepository.isOnboardingShown())
        // drop(1) skips the show event; continue must log the chosen option "sp" and then open the
        // Numbers tab as the new root.
        assertEquals(listOf("logEvent" to listOf("onboarding_option_selected", mapOf("option" to AnalyticsValue.StringVal("sp"))),
            "navigate" to listOf(MainTabsRoute(MainTab.Numbers), NavMode.NewRoot)), edges.calls.drop(1))
    }
}
