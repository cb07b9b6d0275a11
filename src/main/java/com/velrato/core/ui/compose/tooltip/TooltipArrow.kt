package com.velrato.core.ui.compose.tooltip

/** The side of a tooltip bubble its arrow is drawn on: Above the text (bubble under the anchor) or Below it. */
enum class TooltipArrow {
    Above,
    Below,
}
