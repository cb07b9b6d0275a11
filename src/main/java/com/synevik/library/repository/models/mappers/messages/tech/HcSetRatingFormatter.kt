/*
 * Turns a set-rating technical message into text by mapping its rating value to a label string and
 * putting that label into the set-rating template.
 */
package com.synevik.library.repository.models.mappers.messages.tech

import android.content.Context
import com.synevik.library.R
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.utils.extensions.formatWithCustomTypeface

internal class HcSetRatingFormatter(
    private val context: Context,
    private val message: MessageModel,
) : HcTechMessageFormatter() {

    override fun format(): CharSequence {
        // A missing rating becomes 0 and a missing type becomes 3, so absent data goes to the
        // second scale and prints "0".
        val value = message.tech?.rating ?: 0
        val type = message.tech?.ratingType ?: 3

        // Type 5 uses values in steps of ten: 30 maps to rate_5_3, while an unlisted value such as
        // 35 is shown as its number.
        val text = if (type == 5) {
            when (value) {
                10 -> context.getString(R.string.HcTechMessageFormatter_rate_5_1)
                20 -> context.getString(R.string.HcTechMessageFormatter_rate_5_2)
                30 -> context.getString(R.string.HcTechMessageFormatter_rate_5_3)
                40 -> context.getString(R.string.HcTechMessageFormatter_rate_5_4)
                50 -> context.getString(R.string.HcTechMessageFormatter_rate_5_5)
                else -> value.toString()
            }
        } else {
            // Other types map 1, 2 and 3 onto three of the five labels, so 3 shows rate_5_5.
            when (value) {
                1 -> context.getString(R.string.HcTechMessageFormatter_rate_5_2)
                2 -> context.getString(R.string.HcTechMessageFormatter_rate_5_3)
                3 -> context.getString(R.string.HcTechMessageFormatter_rate_5_5)
                else -> value.toString()
            }
        }

        return context.formatWithCustomTypeface(
            R.string.HcTechMessageFormatter_set_rating,
            text
        )
    }
}
