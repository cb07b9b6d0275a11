/*
 * Inflates the in-call dial pad into this FrameLayout and reports each key tap as a one-character
 * string through listener. The layout is attached at construction, so the click handlers can be
 * bound in init.
 */
package com.velrato.feature_second_phone_call.calls.presentation.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.velrato.feature_second_phone_call.databinding.ViewCallKeyboardBinding

class CallKeyboardView(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {

    private val binding = ViewCallKeyboardBinding.inflate(LayoutInflater.from(context), this, true)

    private var enabled = false
    /**
     * Null until a caller assigns it, and taps made while it is null are dropped.
     */
    var listener: ((String) -> Unit)? = null

    init {

        binding.key1Text.setOnClickListener { listener?.invoke("1") }
        binding.key2Text.setOnClickListener { listener?.invoke("2") }
        binding.key3Text.setOnClickListener { listener?.invoke("3") }
        binding.key4Text.setOnClickListener { listener?.invoke("4") }
        binding.key5Text.setOnClickListener { listener?.invoke("5") }
        binding.key6Text.setOnClickListener { listener?.invoke("6") }
        binding.key7Text.setOnClickListener { listener?.invoke("7") }
        binding.key8Text.setOnClickListener { listener?.invoke("8") }
        binding.key9Text.setOnClickListener { listener?.invoke("9") }
        // key10 sends "0", while key12 and key11 send "*" and "#" respectively, so the key number
        // does not match the character for these three keys.
        binding.key10Text.setOnClickListener { listener?.invoke("0") }
        binding.key12Text.setOnClickListener { listener?.invoke("*") }
        binding.key11Text.setOnClickListener { listener?.invoke("#") }
    }
}
