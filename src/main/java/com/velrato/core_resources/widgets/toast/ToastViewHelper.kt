/*
 * Places toasts at the top of an activity's content frame and tracks them in a process-wide list.
 * show walks up from any view to the FrameLayout with id android.R.id.content and returns silently
 * if the view is null or no such ancestor exists. It then adds the toast with top gravity and the
 * given top margin. It also registers a cleanup that removes the toast from both the list and the
 * layout.
 */
package com.velrato.core_resources.widgets.toast

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

object ToastViewHelper {

    private val toasts = mutableListOf<ToastView>()


    /**
     * Recurses parent by parent; it returns null once a view has no parent, for example when it is
     * detached.
     */
    fun findContentLayout(view: View) : FrameLayout? {
        if (view.parent is FrameLayout && android.R.id.content == with(view.parent as FrameLayout) { id }) {
            return view.parent as FrameLayout
        }
        if (view.parent == null) {
            return null
        }
        return findContentLayout(view.parent as? View ?: return null)
    }

    fun show(toastView: ToastView, view: View?, topMargin: Int) {
        val contentLayout = view?.let { findContentLayout(it) } ?: return

        // The indexOf check makes cleanup a no-op if the toast was already removed from the list.
        val cleanup: () -> Unit = {
            toasts.indexOf(toastView).apply {
                if (this != -1) {
                    val ignoredView = toasts[this]
                    toasts.remove(ignoredView)
                    contentLayout.removeView(ignoredView)
                }
            }
        }
        toastView.cleanupActions.add(cleanup)
        // Because the toast sits at the top, only an upward swipe dismisses it.
        toastView.bottomSwipeEnabled = false
        toastView.topSwipeEnabled = true

        val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.apply {
            gravity = Gravity.TOP
            setMargins(0, topMargin, 0, 0)
        }
        toastView.layoutParams = layoutParams

        contentLayout.addView(toastView)
        toasts.add(toastView)
    }
}
