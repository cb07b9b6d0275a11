package navigation.hilt

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import app.navigation.ActivityDestination
import app.navigation.toBundle
import app.navigation2.NavTransition
import app.navigation2.StackNavigator
import com.velrato.core.navigation.Route
import timber.log.Timber

/**
 * The activity's fragment stack as NavigationHost drives it: the nav host's controller, whose graph holds one
 * destination per full-screen route (id = the route class's routeHashCode, see EsimNavHostFragment).
 */
class AppNavigator(
    val activity: FragmentActivity,
    val navigator: NavController,
) : StackNavigator {

    /** Destination ids of the back stack, bottom first (the graph's own entry left out). */
    override fun getHistory(): List<Int> =
        navigator.currentBackStack.value.map { it.destination }.filter { it !is NavGraph }.map { it.id }

    override fun getCurrentId(): Int? = navigator.currentDestination?.id

    /** The graph's id: popping up to it inclusively clears the whole stack (what a new root passes). */
    override fun getSize(): Int = navigator.graph.id

    /** False when the graph has no destination of that id. */
    override fun navigateTo(id: Int, route: Route, transition: NavTransition): Boolean {
        val options = NavOptions.Builder()
            .setEnterAnim(transition.enter)
            .setExitAnim(transition.exit)
            .setPopEnterAnim(transition.popEnter)
            .setPopExitAnim(transition.popExit)
        transition.popUpToDestinationId?.let { options.setPopUpTo(it, transition.popUpToInclusive) }
        return try {
            navigator.navigate(id, route.toBundle(), options.build())
            true
        } catch (e: IllegalArgumentException) {
            Timber.e(e, "AppNavigator: cannot navigate to $route")
            false
        }
    }

    /** Starts the route's activity with the route in its extras. */
    override fun navigate(destination: ActivityDestination, route: Route) {
        val intent = Intent(activity, destination.activity.java).putExtras(route.toBundle())
        @Suppress("DEPRECATION")
        activity.startActivityForResult(intent, destination.requestCode)
    }

    override fun popTo(id: Int, inclusive: Boolean): Boolean = navigator.popBackStack(id, inclusive)
}
