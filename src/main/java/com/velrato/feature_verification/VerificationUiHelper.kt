/*
 * Turns a string into a SpannableString with an asterisk appended and only that asterisk coloured
 * red.
 */
package com.velrato.feature_verification

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

internal object VerificationUiHelper {

    internal fun String.withRequiredMark(): SpannableString {
        val fullText = "$this*"
        return SpannableString(fullText).apply {
            // The span covers only the last character. For "Name" the text becomes "Name*" with
            // the span over 4..5, and an empty string yields "*" with the span over 0..1.
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from taking the red
            // colour.
            val start = fullText.length - 1
            val end = fullText.length
            setSpan(
                ForegroundColorSpan(Color.RED),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
}
