/*
 * Measures a chat row from five slot lists and places it through ThreeRowPlacement. The slots are
 * background, leading, content, optional extra and trailing. Leading, content and extra are
 * stacked as rows below the top padding and trailing slot. Each row top comes from nextRowTop
 * applied to the row above. Content gets the width left after the horizontal padding, the trailing
 * width, the leading column and the end padding.
 */
package com.velrato.feature_second_phone_chats.details.presentation.ui

import Pl.d_2
import a1.A_2
import a1.D_2
import a1.y_2
import androidx.compose.ui.layout.MeasureScope
import app.ui.compose8.ThreeRowPlacement
import app.units2.b_2
import app.units2.c_2

internal object ChatDetailsLayoutPolicy : D_2 {

    override fun MeasureScope.e(measurables: ArrayList<List<y_2>>, constraints: Long): A_2 {
        // Slots are read by fixed position, so measurables needs at least five lists. Every slot
        // except the extra one must hold a measurable, because first() throws on an empty list.
        val backgroundMeasurables = measurables[0]
        val leadingMeasurables = measurables[1]
        val contentMeasurables = measurables[2]
        val extraMeasurables = measurables[3]
        val trailingMeasurables = measurables[4]
        val width = b_2.h(constraints)
        val background = backgroundMeasurables.first().S(c_2.b(width, width, 0, 0, 12))
        val trailing = trailingMeasurables.first().S(c_2.b(0, 0, 0, 0, 15))
        // For example, width 400 with 32 px horizontal padding and a 40 px trailing slot leaves
        // 328.
        val availableWidth = width - HorizontalPadding.roundToPx() - trailing.width
        val topPadding = TopPadding.roundToPx()
        val leading = leadingMeasurables.first().S(c_2.b(0, width, 0, 0, 13))
        val leadingSpacing = LeadingSpacing.roundToPx()
        val leadingTop = nextRowTop(topPadding, trailing.height, leading.height)
        val leadingEnd = leading.width + leadingSpacing
        val contentStart = ContentSpacing.roundToPx() + leadingEnd
        // Continuing the example, a 50 px leading slot with 10 px leading spacing and 8 px content
        // spacing gives contentStart 68. With 16 px end padding, contentWidth is 328 - 16 - 68 =
        // 244.
        var contentWidth = availableWidth - EndPadding.roundToPx() - contentStart
        // A wide leading slot on a narrow row would otherwise pass a negative width into the
        // content measure.
        if (contentWidth < 0) {
            contentWidth = 0
        }
        val content = contentMeasurables.first().S(c_2.b(contentWidth, contentWidth, 0, 0, 12))
        val contentTop = nextRowTop(leadingTop, leading.height, content.height)
        val extra = extraMeasurables.firstOrNull()?.S(c_2.b(0, width, 0, 0, 13))
        // An absent extra slot gives top 0 and height 0, so its entry in the height inputs below
        // is 0.
        val extraTop = if (extra != null) nextRowTop(contentTop, content.height, extra.height) else 0
        val backgroundHeight = background.height
        return layout(
            width,
            d_2.b(
                intArrayOf(
                    trailing.height + topPadding,
                    leading.height + leadingTop,
                    content.height + contentTop,
                    extraTop + (extra?.height ?: 0)
                ),
                backgroundHeight
            ),
            ThreeRowPlacement(
                background,
                leading,
                leadingSpacing,
                leadingTop,
                content,
                contentStart,
                contentTop,
                extra,
                extraTop,
                trailing,
                availableWidth,
                topPadding
            )
        )
    }
}
