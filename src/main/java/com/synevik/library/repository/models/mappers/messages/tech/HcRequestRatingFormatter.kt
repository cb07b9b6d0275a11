/*
 * Produces the fixed rating-request technical message by formatting one string resource with
 * spans; nothing from the message is read.
 */
package com.synevik.library.repository.models.mappers.messages.tech

import android.content.Context
import com.synevik.library.R
import com.synevik.library.utils.extensions.formatWithSpans

internal class HcRequestRatingFormatter(
    private val context: Context,
) : HcTechMessageFormatter() {

    override fun format(): CharSequence =
        context.formatWithSpans(
            R.string.HcTechMessageFormatter_request_rating
        )
}
