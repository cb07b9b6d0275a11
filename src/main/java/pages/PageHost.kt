package pages

import androidx.fragment.app.Fragment
import app.ui3.CardRemoveState
import app.ui3.ComposeFragment
import app.ui3.SlideAnimFragment

/**
 * A fragment that shows its child fragments as pages of a pager (the main tabs). A page asks it
 * whether it is the page on screen, whether it has just been arrived at, and hides or shows the
 * host's bottom bar for itself.
 *
 * It is the [CardRemoveState] parent that SlideAnimFragment.canDismiss asks: a page may act (for
 * example show a message) only while it is the current page.
 */
interface PageHost : CardRemoveState {
    fun isCurrentPage(page: SlideAnimFragment): Boolean

    /** True once for a page the user has just moved to; false until the next arrival. */
    fun consumePendingPage(page: ComposeFragment): Boolean

    fun setPageVisibility(page: SlideAnimFragment, visible: Boolean)

    override fun canDismiss(child: Fragment): Boolean = child is SlideAnimFragment && isCurrentPage(child)
}
