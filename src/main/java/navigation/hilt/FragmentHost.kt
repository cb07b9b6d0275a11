package navigation.hilt

import android.os.Handler
import android.os.Looper
import androidx.core.os.BundleCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.navigation.FragmentDestination
import app.navigation.NavigationNode
import app.navigation.toBundle
import app.navigation2.OverlayHost
import com.velrato.core.navigation.Route
import timber.log.Timber

/**
 * The dialogs and bottom sheets that NavigationHost shows over the activity's stack: each one a DialogFragment of
 * the activity's fragment manager, its route in its arguments ("esim_route", as app.navigation.toBundle writes it).
 */
class FragmentHost(private val activity: FragmentActivity) : OverlayHost {
    val owner: LifecycleOwner = activity
    val fragmentManager: FragmentManager = activity.supportFragmentManager
    val handler: Handler = Handler(Looper.getMainLooper())

    /** Overlays already asked to close; each leaves the set once it is destroyed. */
    val removed: MutableSet<Fragment> = mutableSetOf()

    init {
        fragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                removed.remove(f)
            }
        }, false)
    }

    /** The dialog fragments shown, oldest first. */
    val fragments: List<DialogFragment>
        get() = fragmentManager.fragments.filterIsInstance<DialogFragment>()

    fun isPopped(fragment: Fragment): Boolean = fragment in removed || fragment.isRemoving

    override fun overlayRoutes(): List<Route> = fragments.filter { !isPopped(it) }.mapNotNull(::routeOf)

    /** Shows the route's dialog fragment; false when the state is saved or the destination is no dialog. */
    override fun showOverlay(route: Route, node: NavigationNode): Boolean {
        if (node !is FragmentDestination || fragmentManager.isStateSaved) return false
        val fragment = fragmentManager.fragmentFactory.instantiate(activity.classLoader, node.fragment.java.name)
        if (fragment !is DialogFragment) {
            Timber.i("FragmentHost: ${node.fragment.qualifiedName} is no dialog, not shown for $route")
            return false
        }
        fragment.arguments = route.toBundle()
        fragment.show(fragmentManager, route.requestKey)
        return true
    }

    /** Asks every route's overlay not yet popped to close, as a back press closes one. */
    override fun closeOverlays() {
        for (fragment in fragments.filter { !isPopped(it) && routeOf(it) != null }) {
            removed.add(fragment)
            fragment.dismissAllowingStateLoss()
        }
    }

    companion object {
        /** The route a fragment was opened for, or null. */
        fun routeOf(fragment: Fragment): Route? =
            fragment.arguments?.let { BundleCompat.getParcelable(it, "esim_route", Route::class.java) }
    }
}
