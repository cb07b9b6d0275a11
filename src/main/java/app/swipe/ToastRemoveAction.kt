/*
 * Undoes ToastManager.show. It clears the root view's insets listener only if rootRef holds a
 * view, then detaches the toast from its layout and from activeToasts.
 */
package app.swipe

import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import kotlin.jvm.internal.Ref

class ToastRemoveAction(private val rootRef: Ref.ObjectRef<View?>, private val rootView: View, private val layout: FrameLayout, private val toast: ToastView)
: () -> Unit {
    override fun invoke() {
        if (rootRef.element != null) {
            ViewCompat.setOnApplyWindowInsetsListener(rootView, null)
        }
        layout.removeView(toast)
        ToastManager.activeToasts.remove(toast)
    }
}
