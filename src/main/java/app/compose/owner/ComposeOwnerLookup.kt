/*
 * Finds the NavigationEventOwner for the current composition. A value provided through
 * LocalOwnerTag is used first. When none is provided, the lookup checks the view read from the
 * composer's Android view local, then its ancestors, for an owner stored under the backnav_owner
 * tag id.
 */
package app.compose.owner

import android.view.View
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.backnav.NavigationEventOwner
import f2.a_2
import l0.H_2

@JvmField
val LocalOwnerTag: H_2<NavigationEventOwner?> = H_2(ThreadSessionMethodFinder(0))

fun findTaggedOwner(composer: androidx.compose.runtime.a_2?): NavigationEventOwner? {
    // A null composer throws a NullPointerException here, before any lookup.
    val provided = composer!!.M(LocalOwnerTag) as NavigationEventOwner?
    if (provided == null) {
        composer.Y(950836184)
        // Walks up the view hierarchy looking for an owner stored as a view tag.
        var view: View? = composer.M(AndroidCompositionLocals_androidKt.f) as View
        var owner: NavigationEventOwner? = null
        // The first tagged owner found ends the walk; if no view in the chain has one, null is
        // returned.
        while (view != null) {
            owner = view.getTag(R.id.backnav_owner) as? NavigationEventOwner
            if (owner != null) {
                break
            }
            view = a_2.a(view) as? View
        }
        composer.S()
        return owner
    }
    composer.Y(950834231)
    composer.S()
    return provided
}
