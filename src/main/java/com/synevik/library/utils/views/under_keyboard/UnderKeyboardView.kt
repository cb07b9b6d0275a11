/*
 * A panel that stands in for the soft keyboard, hidden at first and never shorter than 250 dp.
 * When attached, it creates a KeyboardHeightProvider over its root view. The provider shows the
 * panel at the measured keyboard height while attachedToKeyboardEvents is true. When detached, it
 * dismisses the provider and breaks the links between the two. Every height change goes through
 * setNewHeight, which falls back to the last saved height and clamps to the minimum.
 */
package com.synevik.library.utils.views.under_keyboard

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import com.synevik.library.utils.extensions.dpToPxInt
import java.lang.ref.WeakReference

/**
 * Replacement for soft keyboard
 */
internal open class UnderKeyboardView(
        context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    private var heightProvider: KeyboardHeightProvider? = null
    private var rootLayout: View? = null
    /**
     * The last height applied. It is used when setNewHeight receives zero or less.
     */
    private var savedHeight: Int? = null

    private val defaultHeight: Int
        get() = dpToPxInt(context, 250)

    var attachedToKeyboardEvents: Boolean = true

    init {
        // Parameters supplied by a parent are kept; otherwise the panel matches the parent's
        // width.
        if (layoutParams == null)
            layoutParams = FrameLayout.LayoutParams(-1, defaultHeight)
        visibility = View.GONE
        setNewHeight(defaultHeight)
    }

    internal fun setNewHeight(newHeight: Int) {
        var height = newHeight
        // Example: 0 with a saved height of 900 gives 900; with nothing saved it gives 250 dp.
        if (height <= 0) {
            height = if (savedHeight != null) {
                savedHeight!!
            } else {
                dpToPxInt(context, 250)
            }

        }

        val defaultHeight = dpToPxInt(context, 250)
        // Example: at density 2.625, 250 dp is 656 px, so a request for 500 becomes 656.
        if (height < defaultHeight) {
            height = defaultHeight
        }

        // This compares against the measured height, which is 0 before the first layout. When it
        // returns early, savedHeight is not updated.
        if (this.height == height) {
            return
        }

        // Change height of this view
        val params = layoutParams as ViewGroup.LayoutParams
        params.height = height
        // Reassigning layoutParams makes the view request a new layout.
        layoutParams = params

        savedHeight = height
    }

    fun show() {
        visibility = View.VISIBLE
        // Before layout the height is 0, so the saved height or the default is applied.
        setNewHeight(height)
    }

    fun setRoot(chatRootLayout: View) {
        this.rootLayout = chatRootLayout

        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val heightProvider = KeyboardHeightProvider(
                context,
                windowManager,
                WeakReference(chatRootLayout),
                listener = object : KeyboardHeightProvider.KeyboardHeightListener {
                    override val owner: UnderKeyboardView
                        get() = this@UnderKeyboardView
                })
        // The first check runs from the message queue, after the current layout work.
        post {
            heightProvider.checkKeyboardHeight()
        }
        this.heightProvider = heightProvider
    }

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each attach builds a new provider over the top of the view hierarchy, and detach
        // releases it.
        setRoot(rootView)
    }

    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Dismisses the popup first, then drops the listener and references so the provider no
        // longer holds this view.
        heightProvider?.let {
            it.dismiss()
            it.contentView.get()?.viewTreeObserver?.removeOnGlobalLayoutListener(it.layoutListener)
            it.contentView.clear()
            it.layoutListener = null
            it.listener = null
        }
        heightProvider = null
    }
}
