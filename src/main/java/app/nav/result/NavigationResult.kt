/*
 * Models how a routed screen ended: with a returned parcelable value, or dismissed without one.
 */
package app.nav.result

import android.os.Parcelable
import com.velrato.core.navigation.Route

sealed interface NavigationResult {
    data class Value(
        val route: Route,
        val value: Parcelable,
    ): NavigationResult

    data class Dismissed(
        val route: Route,
    ): NavigationResult
}
