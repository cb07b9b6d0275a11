/*
 * Turns taps on a phone keypad layout into callbacks. The digit, star, hash and plus keys emit a
 * one-character string through listener, while the backspace and call keys fire their own
 * no-argument callbacks. Each key button is wired at construction to a listener holding a fixed
 * position number, and that number alone decides what the key does. It also shows a per-minute
 * cost line with a coin icon, or a dash when no cost is known.
 */
package com.velrato.feature_second_phone_call.phone_dial.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.velrato.feature_second_phone_call.R
import com.velrato.feature_second_phone_call.databinding.ViewDialKeyboardBinding

class DialKeyboardView(context: Context, attributeSet: AttributeSet): FrameLayout(context, attributeSet) {

    var listener: ((String) -> (Unit))? = null
    var backSpaceListener: (() -> (Unit))? = null
    var callListener: (() -> (Unit))? = null
    var longPressEnabled: Boolean = false
    /**
     * Positions 0 to 9 are the digits, 10 is backspace, 11 is star, 12 is hash and 13 is call;
     * only key0 also gets a long-press handler.
     */
    private val binding = ViewDialKeyboardBinding.inflate(LayoutInflater.from(context), this, true).apply {
        key0.setOnClickListener(KeypadClickListener(0))
        key0.setOnLongClickListener(MessageLongClickListener(0))
        key11.setOnClickListener(KeypadClickListener(11))
        key12.setOnClickListener(KeypadClickListener(12))
        key13.setOnClickListener(KeypadClickListener(13))

        key1.setOnClickListener(KeypadClickListener(1))
        key2.setOnClickListener(KeypadClickListener(2))
        key3.setOnClickListener(KeypadClickListener(3))
        key4.setOnClickListener(KeypadClickListener(4))
        key5.setOnClickListener(KeypadClickListener(5))
        key6.setOnClickListener(KeypadClickListener(6))
        key7.setOnClickListener(KeypadClickListener(7))
        key8.setOnClickListener(KeypadClickListener(8))
        key9.setOnClickListener(KeypadClickListener(9))
        key10.setOnClickListener(KeypadClickListener(10))
    }

    // Maps a key position to the symbol or action it triggers.
    private inner class KeypadClickListener(private val position: Int): OnClickListener {

        override fun onClick(v: View) {
            when(position) {
                0 -> listener?.invoke("0")
                1 -> listener?.invoke("1")
                2 -> listener?.invoke("2")
                3 -> listener?.invoke("3")
                4 -> listener?.invoke("4")
                5 -> listener?.invoke("5")
                6 -> listener?.invoke("6")
                7 -> listener?.invoke("7")
                8 -> listener?.invoke("8")
                9 -> listener?.invoke("9")
                10 -> backSpaceListener?.invoke()
                11 -> listener?.invoke("*")
                12 -> listener?.invoke("#")
                13 -> callListener?.invoke()
                else -> Unit
            }
        }
    }

    private inner class MessageLongClickListener(private val position: Int): OnLongClickListener{

        override fun onLongClick(view: View?): Boolean {
            // Returning false leaves the long press unconsumed, so the normal click still fires on
            // release and a plain "0" is emitted.
            if(!longPressEnabled) return false
            return when(position){
                // Consuming the long press by returning true stops the click from also emitting
                // "0", so holding zero yields just "+".
                0 -> {
                    listener?.invoke("+")
                    true
                }
                else -> false
            }
        }
    }

    fun setCostPerMinute(cost: String?) {
        // Null and empty cost are treated alike: both show a dash with no icon, and any other text
        // gets the coin drawable at its start edge.
        val text = cost.orEmpty()
        when {
            text.isEmpty() -> {
                binding.costText.text = "-"
                binding.costText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            }
            else -> {
                binding.costText.text = cost
                binding.costText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_coins, 0, 0, 0)
            }
        }
    }
}
