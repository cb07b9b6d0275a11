/*
 * Base fragment that can inflate a layout given by id and swaps four slide animation resources for
 * translation animators. onCreateAnimator maps the resource id to a SlideTransition and builds an
 * ObjectAnimator that moves the view by the parent's full width or height. Any other id returns
 * null, so no custom animator is used. getStatusBarHeight and canDismiss are helpers for
 * subclasses, and canDismiss defers to a CardRemoveState parent.
 */
package app.ui3

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import app.navigation.SlideTransition

abstract class SlideAnimFragment(
    @LayoutRes val contentLayoutId: Int? = null,
) : Fragment() {

    @JvmField
    val slideHorizontal: Boolean = true
    /** The system bars' colour while this fragment is shown; subclasses may override it. */
    @ColorInt
    open fun getScrimColor(): Int = Color.BLACK

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = contentLayoutId?.let { inflater.inflate(it, container, false) }

    @SuppressLint("InternalInsetResource")
    fun getStatusBarHeight(): Int {
        // Looks up the platform status_bar_height dimension by name. A result of 0 means it was
        // not found, hence the > 0 check.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            val rect = Rect()
            // Fallback is the top of the window's visible frame. It stays 0 if the window or decor
            // view is null, since Rect starts zeroed.
            requireActivity().window?.decorView?.getWindowVisibleDisplayFrame(rect)
            rect.top
        }
    }

    fun canDismiss(): Boolean {
        // With no CardRemoveState parent, dismissal is always allowed.
        return (parentFragment as? CardRemoveState)?.canDismiss(this) ?: true
    }

    final override fun onCreateAnimator(transit: Int, enter: Boolean, nextAnim: Int): Animator? {
        // Map the requested animation resource to a slide direction.
        val slideTransition = when (nextAnim) {
            R.anim.slide_in_left -> SlideTransition(true, true)
            R.anim.slide_in_right -> SlideTransition(true, false)
            R.anim.slide_out_left -> SlideTransition(false, true)
            R.anim.slide_out_right -> SlideTransition(false, false)
            else -> null
        }

        val animator = slideTransition?.let { transition ->
            val horizontal = transition.horizontal
            val incoming = transition.incoming
            // Use the parent container's size, falling back to the screen size.
            val parentView = view?.parent as? View
            val screenMetrics = resources.displayMetrics
            val viewSize = if (horizontal) {
                // A parent not yet laid out reports 0, so the screen size is used instead. For
                // example, a parent 1080 px wide gives a travel of 1080f.
                parentView?.width?.takeIf { it > 0 } ?: screenMetrics.widthPixels
            } else {
                parentView?.height?.takeIf { it > 0 } ?: screenMetrics.heightPixels
            }
            val dimension = viewSize.toFloat()
            val prop = if (horizontal) View.TRANSLATION_X else View.TRANSLATION_Y
            // Incoming views move from a full offset to 0, and outgoing views from 0 to a full
            // offset. For example, incoming horizontal at 1080 px animates translationX from 1080
            // to 0.
            val (start, end) = if (incoming) dimension to 0f else 0f to dimension

            // The target is left null; the fragment framework sets the fragment's view as the
            // animator target before starting it.
            ObjectAnimator.ofFloat(null, prop, start, end).apply {
                // The duration comes from an integer resource and is read as milliseconds.
                duration = resources.getInteger(2131427404).toLong()
                interpolator = AccelerateDecelerateInterpolator()
            }
        }

        return animator
    }
}
