/*
 * Attaches toasts to the activity's content FrameLayout and tracks them in activeToasts. show
 * queues a ToastRemoveAction on the toast, places the toast at the top with the given top margin,
 * and records it. When the toast's actions later run, that action detaches the toast and drops it
 * from the list.
 */
package app.swipe

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import kotlin.jvm.internal.Ref

@Suppress("DEPRECATION")
object ToastManager {
    val activeToasts = mutableListOf<ToastView>()

    /**
     * Walks up the parents recursively and returns null at the top of the chain or at a parent
     * that is not a View.
     */
    fun findContentLayout(base: View): FrameLayout? {
        if (base.parent is FrameLayout && android.R.id.content == (base.parent as FrameLayout).id) {
            return base.parent as FrameLayout
        }
        if (base.parent == null) {
            return null
        }
        return findContentLayout(base.parent as? View ?: return null)
    }

    fun show(
            toast: ToastView,
            base: View?,
            inflateToContent: Boolean = true,
            bottomOffset: Int = 0
    ) {
        base?.let {
            // A null base or a missing content frame leaves the toast unshown. With
            // inflateToContent false, base must itself be a FrameLayout, or the cast throws.
            val layout = (if (inflateToContent) findContentLayout(it) else it) as FrameLayout?
            if (layout != null) {
                val rootView = layout.rootView
                // Never assigned here, so the removal action skips the root view reset
                val rootRef = Ref.ObjectRef<View?>()
                toast.activeActions.add(ToastRemoveAction(rootRef, rootView, layout, toast))
                toast.bottomSwipeEnabled = false
                toast.topSwipeEnabled = true
                layout.addView(toast.also { t ->
                    t.layoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                    ).also { p -> p.gravity = Gravity.TOP
                                  p.setMargins(0, bottomOffset, 0, 0) }
                })
                activeToasts.add(toast)
            }
        }
    }
}
