/*
 * Draws a row of pinLength item views over a hidden EditText, and that EditText is what actually
 * receives the typed PIN. The constructor inflates one item per digit and keeps each item's
 * placeholder ImageView (or null) in placeholdersList at the same index. A TextWatcher enables the
 * first n placeholders for n entered characters and forwards the whole text to codeChangeListener.
 * Focus and the soft keyboard are requested once after construction and again on every touch.
 */
package com.velrato.widget_pin_code

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

@SuppressLint("ClickableViewAccessibility")
class PinCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs, 0) {

    private var pinLength: Int = 4
    private var itemLayoutId = R.layout.item_default_pin
    private var placeholderId: Int = DEFAULT_INDEX

    /**
     * Lazy because the EditText exists only once widget_pin_code has been inflated into this view
     * in init.
     */
    private val invisibleEditText by lazy { findViewById<EditText>(R.id.invisible_edit_text) }
    /**
     * Holds one entry per pin item, in item order; an entry is null when no placeholder id is
     * configured.
     */
    private lateinit var placeholdersList: ArrayList<View?>

    /**
     * Sets or retrieves the text value of the PIN code.
     * Setting this property will update the displayed PIN.
     */
    var text: String
        get() = invisibleEditText.text.toString()
        set(value) {
            invisibleEditText.setText(value)
            // Moves the cursor to the end so further keystrokes append after the value just set.
            invisibleEditText.setSelection(invisibleEditText.length())
        }

    init {
        context
            .theme
            .obtainStyledAttributes(attrs, R.styleable.PinCodeView, 0, 0)
            .apply {
                try {
                    pinLength = getInt(0, 4)
                    placeholderId = getResourceId(4, DEFAULT_INDEX)
                    itemLayoutId = getResourceId(2, itemLayoutId)
                    getResourceId(3, 0)
                } finally {
                    recycle()
                }
            }

        LayoutInflater.from(context).inflate(R.layout.widget_pin_code, this, true)

        // The argument is only the initial capacity; the loop below adds exactly pinLength
        // entries.
        placeholdersList = ArrayList(pinLength)

        // Posted to the view's message queue, so focus and the keyboard request run after the
        // constructor has finished.
        invisibleEditText.post(Runnable {
            showKeyboard(this@PinCodeView)
        })

        with(LayoutInflater.from(context)) {
            val pinCodeViewContainer = findViewById<LinearLayout>(R.id.pin_items_container)
            pinCodeViewContainer.removeAllViews()
            repeat(pinLength) {
                val pinCodeItem = inflate(itemLayoutId, pinCodeViewContainer, false)
                // With no placeholder resource (the zero fallback, DEFAULT_INDEX), null is stored
                // instead so list indices stay aligned with item positions; each found placeholder
                // starts disabled, shown as empty.
                if (placeholderId != 0) {
                    val itemPlaceholder = pinCodeItem.findViewById<ImageView>(placeholderId).also {
                        it.isEnabled = false
                    }
                    placeholdersList.add(itemPlaceholder)
                } else {
                    placeholdersList.add(null)
                }
                pinCodeViewContainer.addView(pinCodeItem)
            }
        }

        // Appends rather than replaces, so filters declared on the EditText are kept; longer text,
        // whether typed, pasted or set, is cut to pinLength characters.
        invisibleEditText.filters += arrayOf(InputFilter.LengthFilter(pinLength))
        invisibleEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                val pinSize = s?.length ?: 0
                // For example, pinLength 4 and text "12" enable placeholders 0 and 1 and disable 2
                // and 3; null slots are skipped.
                placeholdersList.forEachIndexed { index, i -> i?.isEnabled = index < pinSize }
                codeChangeListener?.invoke(invisibleEditText.text.toString())
            }
        })

        // Keeps the cursor at the end and brings up the keyboard on touch
        invisibleEditText.setOnTouchListener { _, _ ->
            showKeyboardAtEnd(this)
            // Returning true consumes the touch, so the EditText never moves the cursor itself.
            true
        }
    }

    /**
     * Receives the full current text after every change, including changes made through the text
     * property.
     */
    var codeChangeListener: ((code: String) -> Unit)? = null

    companion object {

        const val DEFAULT_INDEX = 0

        private fun showKeyboard(pinCodeView: PinCodeView) {
            pinCodeView.invisibleEditText.apply {
                requestFocus()
                val imm = pinCodeView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(pinCodeView.invisibleEditText, InputMethodManager.SHOW_IMPLICIT)
            }
        }

        /**
         * Same as showKeyboard but moves the cursor to the end first, so a touch never places it
         * inside the entered digits.
         */
        private fun showKeyboardAtEnd(pinCodeView: PinCodeView) {
            pinCodeView.invisibleEditText.apply {
                setSelection(length())
                requestFocus()
                val imm = pinCodeView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(pinCodeView.invisibleEditText, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }

}
