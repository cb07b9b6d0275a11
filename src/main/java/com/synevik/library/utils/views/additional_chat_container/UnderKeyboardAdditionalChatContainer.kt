/*
 * Hosts extra input views below the chat keyboard area and passes their events outward. A
 * NumericKeyboard built by addNumericKeyboard reports to the override methods here, and so can a
 * date picker wired to this container. Each of those methods forwards its event unchanged to the
 * single listener, and the event is dropped when listener is null. Assign themeController before
 * calling addNumericKeyboard, because theming is applied only once, while the keyboard is built.
 */
package com.synevik.library.utils.views.additional_chat_container

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import com.synevik.library.R
import com.synevik.library.utils.theme_controller.ThemeController
import com.synevik.library.utils.views.chat_bot_views.NumericKeyboard
import com.synevik.library.utils.views.chat_bot_views.date.HcDatePicker
import com.synevik.library.utils.views.under_keyboard.UnderKeyboardView
import listeners.ButtonClickListener

@SuppressLint("ViewConstructor")
internal class UnderKeyboardAdditionalChatContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : UnderKeyboardView(context, attrs), ThemeController.Listener, NumericKeyboard.Listener,
    HcDatePicker.OnDateSelectedListener {

    /**
     * This is read only while a keyboard is being built, so setting it later does not restyle
     * keyboards already added.
     */
    var themeController: ThemeController? = null

    var listener: Listener? = null

    interface Listener {
        fun onTextSelected(selectedValue: String)
        fun onActionSelected()
        fun onDateSelected(year: Int, month: Int, day: Int)
    }

    override fun onTextSelected(value: String) {
        listener?.onTextSelected(value)
    }

    override fun onActionSelected() {
        listener?.onActionSelected()
    }

    override fun onDateSelected(year: Int, month: Int, day: Int) {
        listener?.onDateSelected(year, month, day)
    }


    /**
     * Each call builds a new keyboard and adds it as another child, so repeated calls add more
     * than one keyboard.
     */
    fun addNumericKeyboard(setActionButtonVisible: Boolean) {
        NumericKeyboard(context, null).apply {
            inflate(context, R.layout.hc_numeric_keyboard_layout, this)

            // Every direct TextView or ImageView child of the keyboard container becomes a key,
            // and children of other types get no click handler.
            findViewById<ViewGroup>(R.id.keyboard_container).children.forEach {
                if (it is TextView || it is ImageView) {
                    it.setOnClickListener(ButtonClickListener(this, 16))
                }
            }
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)

            // INVISIBLE, unlike GONE, keeps the hidden action button's space in the layout.
            findViewById<View>(R.id.keyboard_action_button).visibility =
                if (setActionButtonVisible)
                    View.VISIBLE
                else
                    View.INVISIBLE

            // This refers to the keyboard's own lateinit listener, not the container's nullable
            // listener property.
            listener = this@UnderKeyboardAdditionalChatContainer

            // When no theme controller is set, this whole block is skipped and the layout keeps
            // its own styling.
            themeController?.let {
                val tintColor = it.getTintColor(false, false)
                val textColor = it.getColor("messageArea.inputFieldTextColor")
                findViewById<ViewGroup>(R.id.keyboard_container).children.forEach { view ->
                    if (view is TextView) {
                        view.background = it.getButtonBackground()
                        view.setTextColor(textColor)
                    } else if (view is ImageView) {
                        view.background = it.getButtonBackground()
                        // SRC_IN replaces the icon's colour with the tint and keeps only the
                        // icon's alpha shape.
                        view.colorFilter = PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN)
                    }
                }
            }

        }.also(::addView)
    }


}
