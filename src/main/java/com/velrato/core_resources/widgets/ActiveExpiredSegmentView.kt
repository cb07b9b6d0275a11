package com.velrato.core_resources.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The active / expired switch above the lists of numbers and plans; Tab names its two segments. */
class ActiveExpiredSegmentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    enum class Tab {
        ACTIVE,
        EXPIRED
    }
}
