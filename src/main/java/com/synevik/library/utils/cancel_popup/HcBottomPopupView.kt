/*
 * A small floating popup that shows an optional icon and text, then hides itself after a delay.
 * Callers build it once and pass it to the static show(), which rounds the card's corners, fills
 * in the content, fades the view in and arms a main-thread timer that sets the view to GONE. The
 * handler and hide runnable live on the instance, so repeated show() calls on the same view share
 * one timer. Tapping the popup hides it at once and drops any pending hide.
 */
package com.synevik.library.utils.cancel_popup

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.synevik.library.R
import com.synevik.library.utils.extensions.dpToPx
import com.synevik.library.utils.extensions.fadeIn
import com.synevik.library.utils.theme_controller.ThemeController
import com.synevik.library.utils.views.optroundcardview.HcOptRoundCardView

internal class HcBottomPopupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs),
    ThemeController.Listener {

    companion object {
        const val DEFAULT_STATE = 0

        @JvmStatic
        fun show(
            popupView: HcBottomPopupView,
            @DrawableRes iconRes: Int?,
            text: String?
        ) {
            val hideRunnable = popupView.hideRunnable
            val handler = popupView.handler
            val rootView = popupView.rootView

            // All four corners get a 10dp radius on every call, so the card's shape does not
            // depend on earlier settings.
            rootView.findViewById<HcOptRoundCardView>(R.id.cvContainer)
                .apply {
                    radius = context.dpToPx(10f)
                    showCorners(true, true, true, true)
                }

            // rootView is this popup: inflate with a parent returns that parent, so the tap covers
            // the whole popup.
            rootView.setOnClickListener {
                popupView.visibility = View.GONE
                // Clearing every message, not just hideRunnable, means a hide already queued
                // cannot fire after the view is tapped away.
                popupView.handler.removeCallbacksAndMessages(null)
            }

            // With a null iconRes the old image stays set but is hidden, so the text takes the
            // freed space.
            if (iconRes != null) popupView.iconView.setImageResource(iconRes)
            popupView.iconView.visibility = if (iconRes != null) View.VISIBLE else View.GONE

            // A null text leaves whatever text the view showed last.
            if (text != null) popupView.textView.text = text

            popupView.fadeIn(100L)

            // Removing the old callback first restarts the countdown instead of stacking hides:
            // shows at 0 ms and 1500 ms with the default 2000 ms delay hide once, at 3500 ms.
            handler.removeCallbacks(hideRunnable)
            handler.postDelayed(hideRunnable, popupView.hideDelay)
        }
    }

    /**
     * Bound to the main looper, so the posted hide always runs on the UI thread whatever thread
     * calls show().
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    private val hideRunnable: Runnable = Runnable { visibility = View.GONE }
    /**
     * Declared before init and the getters, so the layout is already inflated when init and
     * findViewById run.
     */
    private val rootView = LayoutInflater.from(context).inflate(R.layout.hc_bottom_popup_layout, this)
    /**
     * Milliseconds between the fade-in and the automatic hide; it is read on each show(), so a
     * change applies to the next call.
     */
    var hideDelay: Long = 2000L

    init {
        // The popup starts hidden and only appears through show().
        visibility = View.GONE
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Looked up again on each access rather than cached.
     */
    private val iconView get() = rootView.findViewById<ImageView>(R.id.ivIcon)
    private val textView get() = rootView.findViewById<TextView>(R.id.tvText)

    fun setBackGroundColor(@ColorInt newColor: Int) {
        rootView.findViewById<HcOptRoundCardView>(R.id.cvContainer)
            .setCardBackgroundColor(newColor)
    }

    fun setIconColor(@ColorInt newColor: Int) {
        // SRC_IN keeps the icon's shape and alpha and replaces its colour, so any drawable is
        // tinted evenly.
        rootView.findViewById<ImageView>(R.id.ivIcon)
            .colorFilter = PorterDuffColorFilter(newColor, PorterDuff.Mode.SRC_IN)
    }

    fun setTextColor(@ColorInt newColor: Int) {
        rootView.findViewById<TextView>(R.id.tvText).setTextColor(newColor)
    }
}
