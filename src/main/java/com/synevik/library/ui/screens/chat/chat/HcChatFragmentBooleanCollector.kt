/*
 * Turns each Boolean from a flow into the chat's typing-status line: true clears it by passing
 * null, and false shows an offline label in a faded theme color.
 */
package com.synevik.library.ui.screens.chat.chat

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import com.synevik.library.R
import com.synevik.library.utils.extensions.parseColor
import com.synevik.library.utils.extensions.withAlpha
import kotlinx.coroutines.flow.FlowCollector

class HcChatFragmentBooleanCollector(
    private val fragment: HcChatFragment
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        fragment.binding!!.typingStatus.setStatus(
            if (value) null else SpannableStringBuilder().apply {
                // The color comes from the theme's toolbarArea.backgroundColor at 70% alpha, so
                // the label always follows the toolbar theme.
                val statusColor = parseColor(
                    fragment.themeManager
                        .getColor("toolbarArea.backgroundColor")
                ).withAlpha(0.7f)
                // The start is recorded before appending so the span covers exactly the appended
                // text, which here begins at 0 because the builder is empty.
                val start = length
                append(fragment.e0(R.string.hc_status_offline))
                setSpan(ForegroundColorSpan(statusColor), start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }.let { SpannedString(it) },
        )
    }
}
