/*
 * Stores a Route as a Parcelable under "esim_route" and reads it back from fragment arguments or a
 * SavedStateHandle, throwing IllegalStateException when absent; the cast to R is unchecked.
 */
package app.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.velrato.core.navigation.Route
import kotlin.reflect.KClass

/**
 * Throws for classes without a qualified name, such as local or anonymous classes.
 */
fun <R : Route> KClass<out R>.routeHashCode(): Int = qualifiedName!!.hashCode()

@Suppress("UNCHECKED_CAST")
fun <R : Route> Fragment.requireRouteFromFragment(): R {
    val route = arguments?.let { BundleCompat.getParcelable(it, "esim_route", Route::class.java) }
        ?: throw IllegalStateException("Missing route argument \"esim_route\"")
    return route as R
}

@Suppress("UNCHECKED_CAST")
fun <R : Route> SavedStateHandle.requireRouteFromSavedState(): R =
    (get<Route>("esim_route") ?: throw IllegalStateException("Missing route argument \"esim_route\"")) as R

fun Route.toBundle(): Bundle = bundleOf("esim_route" to this)
