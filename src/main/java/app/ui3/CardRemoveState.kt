package app.ui3

import androidx.fragment.app.Fragment

/**
 * A parent fragment that decides whether its child fragment may be dismissed now (SlideAnimFragment.canDismiss
 * asks it; a parent that is not one lets every child go).
 */
interface CardRemoveState {
    fun canDismiss(child: Fragment): Boolean
}
