/*
 * Base of the screens: inflates the layout id that the subclass (or its Hilt base) passes in, and
 * gives the status bar height that screens use to pad their top bars. The host activity reads the
 * screen's system bar style from it (isLayoutEnabled, isFullScreen, getBackgroundColor).
 */
package com.velrato.lib_android_base

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * When contentLayoutId is null, onCreateView returns null, so the fragment has no view unless a
 * subclass overrides it.
 */
abstract class BaseFragment @JvmOverloads constructor(
    @LayoutRes val contentLayoutId: Int? = null,
) : Fragment() {

    /** True: the content draws under a transparent status bar. */
    open val isLayoutEnabled: Boolean get() = true

    /** True: the host activity shows its bottom bar with this screen. */
    open fun isFullScreen(): Boolean = false

    /** Colour of the navigation bar under this screen. */
    open fun getBackgroundColor(): Int = Color.BLACK

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = contentLayoutId?.let { inflater.inflate(it, container, false) }

    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    fun getStatusBarHeight(): Int {
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            // Falls back to the top of the window's visible frame (0 without a decor view).
            val rect = Rect()
            requireActivity().window?.decorView?.getWindowVisibleDisplayFrame(rect)
            rect.top
        }
    }
}
