/*
 * Custom keypad view that inflates its own layout and reports presses through two optional
 * callbacks. Each digit key sends its one-character string to listener, and the delete key calls
 * backSpaceListener. Both callbacks can be assigned at any time after construction, and a press
 * made while one is null is dropped. setKeyboardEnabled sets the enabled flag on every direct
 * child of the inflated root and stores its inverse in locked.
 */
package com.velrato.feature_security.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.children
import com.velrato.feature_security.databinding.ViewPinKeyboardBinding

class PinKeyboardView(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {

    private val binding = ViewPinKeyboardBinding.inflate(LayoutInflater.from(context), this, true)
    var listener: ((String) -> Unit)? = null
    var backSpaceListener: (() -> Unit)? = null

    var locked = false

    init {
        binding.digit1.setOnClickListener { listener?.invoke("1") }
        binding.digit2.setOnClickListener { listener?.invoke("2") }
        binding.digit3.setOnClickListener { listener?.invoke("3") }
        binding.digit4.setOnClickListener { listener?.invoke("4") }
        binding.digit5.setOnClickListener { listener?.invoke("5") }
        binding.digit6.setOnClickListener { listener?.invoke("6") }
        binding.digit7.setOnClickListener { listener?.invoke("7") }
        binding.digit8.setOnClickListener { listener?.invoke("8") }
        binding.digit9.setOnClickListener { listener?.invoke("9") }
        binding.digit0.setOnClickListener { listener?.invoke("0") }
        binding.deleteKey.setOnClickListener { backSpaceListener?.invoke() }
    }

    fun setKeyboardEnabled(enabled: Boolean) {
        locked = !enabled
        // For example, setKeyboardEnabled(false) sets locked to true and disables each key that is
        // a direct child.
        binding.root.children.forEach { it.isEnabled = enabled }
    }

}
